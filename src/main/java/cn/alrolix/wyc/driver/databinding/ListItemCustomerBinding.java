/*
 * Wraps the list_item_customer layout, a FrameLayout root with two ImageViews, iv_head and
 * iv_status, in typed fields. Every construction path ends in bind, so any instance a caller holds
 * has both image views resolved.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ListItemCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStatus;

  private ListItemCustomerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps the inflated root, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.list_item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which id is reported. iv_head is tried first, so a layout lacking
    // both views reports iv_head.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ListItemCustomerBinding((FrameLayout) rootView, ivHead, ivStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
