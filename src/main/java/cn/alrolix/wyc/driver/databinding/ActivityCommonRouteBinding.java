/*
 * Wraps the activity_common_route layout, a RelativeLayout root holding a required Button,
 * ImageView and RecyclerView. inflate builds the tree, optionally adds it to a non-null parent,
 * and passes it to bind. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first ID that is absent. Otherwise it returns an immutable
 * binding whose getRoot is the same root.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityCommonRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * The RecyclerView has no adapter or layout manager set here. Anything it displays depends on
   * what callers attach through this field.
   */
  @NonNull
  public final RecyclerView list;

  private ActivityCommonRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own RelativeLayout, so the cast in
    // bind holds. Passing attachToParent true with a null parent reaches parent.addView on null.
    View root = inflater.inflate(R.layout.activity_common_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRouteBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The lookups run in the order btn_confirm, iv_close, list. With btn_confirm and list both
      // missing, only btn_confirm is named in the exception.
      return new ActivityCommonRouteBinding((RelativeLayout) rootView, btnConfirm, ivClose, list);
    }
    // id holds the ID of the lookup that broke out of the block, because every lookup assigns it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
