/*
 * Binds the item_group_booking layout, a LinearLayout root with two ImageViews, to typed fields.
 * Both inflate overloads end in bind, which resolves iv_circle and then iv_line by ID and only
 * builds the object when both exist. A missing view ends in a NullPointerException whose message
 * carries that view's resource name.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemGroupBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLine;

  private ItemGroupBookingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached view without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBookingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that could not be
    // found.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type in the layout throws
      // ClassCastException.
      return new ItemGroupBookingBinding((LinearLayout) rootView, ivCircle, ivLine);
    }
    // The numeric ID is resolved to its resource name purely for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
