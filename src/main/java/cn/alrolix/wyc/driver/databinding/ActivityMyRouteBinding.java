/*
 * Holds direct references to the views of the activity_my_route layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, once all thirteen are found,
 * passes them with the root to the private constructor. The object then keeps the same root and
 * children for its lifetime, and getRoot returns the root that bind received.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityMyRouteBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every public view field below is a descendant of this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivShareRouteCenter;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvPrePrice;

  @NonNull
  public final TextView tvQuickGroup;

  @NonNull
  public final TextView tvReachAddress;

  @NonNull
  public final TextView tvSelectRoute;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind reaches this call only after every lookup
   * returned non-null; that is what makes the NonNull fields hold.
   */
  private ActivityMyRouteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivChange, @NonNull ImageView ivQr, @NonNull ImageView ivShareRouteCenter,
      @NonNull LinearLayout llRoute, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvPrePrice, @NonNull TextView tvQuickGroup, @NonNull TextView tvReachAddress,
      @NonNull TextView tvSelectRoute, @NonNull TextView tvStartAddress, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivChange = ivChange;
    this.ivQr = ivQr;
    this.ivShareRouteCenter = ivShareRouteCenter;
    this.llRoute = llRoute;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPrePrice = tvPrePrice;
    this.tvQuickGroup = tvQuickGroup;
    this.tvReachAddress = tvReachAddress;
    this.tvSelectRoute = tvSelectRoute;
    this.tvStartAddress = tvStartAddress;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is never attached and its root's layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityMyRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are built for it; attaching is left
    // to the next step, so false here keeps the tree from being added twice.
    View root = inflater.inflate(R.layout.activity_my_route, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is tried in the order listed, and the first absent one ends the search, so only that
   * one is reported even when several are missing.
   */
  @NonNull
  public static ActivityMyRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_share_route_center;
      ImageView ivShareRouteCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRouteCenter == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_pre_price;
      TextView tvPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePrice == null) {
        break missingId;
      }

      id = R.id.tv_quick_group;
      TextView tvQuickGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickGroup == null) {
        break missingId;
      }

      id = R.id.tv_reach_address;
      TextView tvReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReachAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_route;
      TextView tvSelectRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoute == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityMyRouteBinding((ConstraintLayout) rootView, ivCar, ivChange, ivQr,
          ivShareRouteCenter, llRoute, tvCurrentPrice, tvPrePrice, tvQuickGroup, tvReachAddress,
          tvSelectRoute, tvStartAddress, tvTip, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry
    // form; for example, a missing tv_tip is reported by its full resource name ending in
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
