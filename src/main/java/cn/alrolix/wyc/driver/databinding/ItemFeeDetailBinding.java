/*
 * Binds the item_fee_detail layout, a LinearLayout root with two TextViews, to typed fields. The
 * inflate overloads inflate the layout, optionally add it to a parent, then hand the root to bind.
 * bind finds both TextViews by ID and throws NullPointerException naming the first one not found,
 * so a returned object never holds a null field.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemFeeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeeDetail1;

  @NonNull
  public final TextView tvFeeDetail2;

  private ItemFeeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFeeDetail1,
      @NonNull TextView tvFeeDetail2) {
    this.rootView = rootView;
    this.tvFeeDetail1 = tvFeeDetail1;
    this.tvFeeDetail2 = tvFeeDetail2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added through addView
    // instead, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeDetailBinding bind(@NonNull View rootView) {
    int id;
    // tv_fee_detail1 is checked before tv_fee_detail2, so when both are absent the error names
    // tv_fee_detail1.
    missingId: {
      id = R.id.tv_fee_detail1;
      TextView tvFeeDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_fee_detail2;
      TextView tvFeeDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDetail2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemFeeDetailBinding((LinearLayout) rootView, tvFeeDetail1, tvFeeDetail2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
