/*
 * Wraps the list_item_driver_client_cjpc_unfinish_order layout, a ConstraintLayout root with a
 * plain View named line and eight TextViews, in typed fields. Callers get a binding from an
 * inflate overload or from bind on an existing view. bind resolves the nine children in
 * declaration order and throws on the first missing one. The root is reachable both through
 * getRoot and through the public vUnfinishedOrder field, which hold the same ConstraintLayout.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ListItemDriverClientCjpcUnfinishOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView orderType1;

  @NonNull
  public final TextView orderType2;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReachAddress;

  @NonNull
  public final TextView tvRoutePrice;

  @NonNull
  public final TextView tvStartAddress;

  /**
   * Same object as getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout vUnfinishedOrder;

  private ListItemDriverClientCjpcUnfinishOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView orderType1, @NonNull TextView orderType2,
      @NonNull TextView tvCenter, @NonNull TextView tvName, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvReachAddress, @NonNull TextView tvRoutePrice,
      @NonNull TextView tvStartAddress, @NonNull ConstraintLayout vUnfinishedOrder) {
    this.rootView = rootView;
    this.line = line;
    this.orderType1 = orderType1;
    this.orderType2 = orderType2;
    this.tvCenter = tvCenter;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReachAddress = tvReachAddress;
    this.tvRoutePrice = tvRoutePrice;
    this.tvStartAddress = tvStartAddress;
    this.vUnfinishedOrder = vUnfinishedOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDriverClientCjpcUnfinishOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it starts detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDriverClientCjpcUnfinishOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only lends its layout params. The root is added below by hand so
    // that the inflated root, not the parent, is what bind receives; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_driver_client_cjpc_unfinish_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDriverClientCjpcUnfinishOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged by a break, so the message below names the
    // missing child. For example, a layout that has line through tv_reach_address but lacks
    // tv_route_price reports ":id/tv_route_price".
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_type_1;
      TextView orderType1 = ViewBindings.findChildViewById(rootView, id);
      if (orderType1 == null) {
        break missingId;
      }

      id = R.id.order_type_2;
      TextView orderType2 = ViewBindings.findChildViewById(rootView, id);
      if (orderType2 == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_reach_address;
      TextView tvReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReachAddress == null) {
        break missingId;
      }

      id = R.id.tv_route_price;
      TextView tvRoutePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePrice == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      // The root itself fills vUnfinishedOrder, so it needs no lookup and no null check. Only the
      // cast remains, and it throws if the root is not a ConstraintLayout.
      ConstraintLayout vUnfinishedOrder = (ConstraintLayout) rootView;

      return new ListItemDriverClientCjpcUnfinishOrderBinding((ConstraintLayout) rootView, line,
          orderType1, orderType2, tvCenter, tvName, tvOrderStatus, tvReachAddress, tvRoutePrice,
          tvStartAddress, vUnfinishedOrder);
    }
    // Reachable only via break. getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
