/*
 * Binds the confirm-bill layout, a LinearLayout root holding seven TextViews for order time, order
 * number, passenger count, price, route start and end times and driving start time. inflate
 * creates the layout detached and attaches it when asked, and bind looks up each TextView by id in
 * field order. A missing view ends binding with a NullPointerException naming its resource, so any
 * returned binding has all seven fields set.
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

/**
 * 跨市确认账单
 */
public final class ActivityInterCityConfirmBillBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so the layout must use one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateOrderTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPassengerNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRouteEndTime;

  @NonNull
  public final TextView tvRouteStartTime;

  @NonNull
  public final TextView tvStartDrivingTime;

  /**
   * Only stores references that bind has already checked for null.
   */
  private ActivityInterCityConfirmBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateOrderTime, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPassengerNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRouteEndTime, @NonNull TextView tvRouteStartTime,
      @NonNull TextView tvStartDrivingTime) {
    this.rootView = rootView;
    this.tvCreateOrderTime = tvCreateOrderTime;
    this.tvOrderNum = tvOrderNum;
    this.tvPassengerNum = tvPassengerNum;
    this.tvPrice = tvPrice;
    this.tvRouteEndTime = tvRouteEndTime;
    this.tvRouteStartTime = tvRouteStartTime;
    this.tvStartDrivingTime = tvStartDrivingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterCityConfirmBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, leaving the caller to place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterCityConfirmBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // the parent; the parent only lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.activity_inter_city_confirm_bill, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers descendants of rootView and never matches rootView itself, so each id must
   * belong to a child view.
   */
  @NonNull
  public static ActivityInterCityConfirmBillBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break it still holds the id that
      // failed.
      id = R.id.tv_create_order_time;
      TextView tvCreateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_passenger_num;
      TextView tvPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_route_end_time;
      TextView tvRouteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteEndTime == null) {
        break missingId;
      }

      id = R.id.tv_route_start_time;
      TextView tvRouteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_driving_time;
      TextView tvStartDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDrivingTime == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityInterCityConfirmBillBinding((LinearLayout) rootView, tvCreateOrderTime,
          tvOrderNum, tvPassengerNum, tvPrice, tvRouteEndTime, tvRouteStartTime, tvStartDrivingTime);
    }
    // For example, if tv_price is absent, the three lookups before it succeeded, and the message
    // names tv_price in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
