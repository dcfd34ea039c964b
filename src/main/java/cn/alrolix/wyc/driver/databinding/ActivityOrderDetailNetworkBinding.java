/*
 * Binds the activity_order_detail_network layout: a RelativeLayout root with 32 required child
 * views, which include TextViews, ImageViews, LinearLayout containers, a DetailDisplay, a
 * VoiceRecordStateView and an AMapNaviView. The inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id in a fixed order and hands the results to the private
 * constructor. Every field is final and set once there, so a binding is always complete; a layout
 * lacking any of these ids produces no binding, and bind throws instead.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.component.view.DetailDisplay;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;

/**
 * Instances come only from bind, since the constructor is private; each one keeps references to
 * all these views for as long as the binding itself is kept.
 */
public final class ActivityOrderDetailNetworkBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind passes its root argument for both this field and the public
   * rootView field, cast twice, so both refer to the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView carType;

  @NonNull
  public final DetailDisplay detailDisplay;

  @NonNull
  public final LinearLayout distanceAndBillingLl;

  @NonNull
  public final TextView feelLabel;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final LinearLayout llDestinationNavigation;

  @NonNull
  public final LinearLayout llDistanceTransportTime;

  @NonNull
  public final LinearLayout llStartingPointNavigation;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWaitTime;

  @NonNull
  public final VoiceRecordStateView mVoiceRecordView;

  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final LinearLayout originAndDestinationLl;

  @NonNull
  public final ImageView pickpassengerPassengerCall;

  @NonNull
  public final ImageView pickpassengerPassengerImg;

  @NonNull
  public final TextView pickpassengerPassengerPhone;

  @NonNull
  public final TextView pickpassengerSendName;

  @NonNull
  public final TextView pickpassengerStartName;

  /**
   * A public alias of the root: bind casts the same root view into rootView2 and passes it here,
   * so rootView == rootView_ after construction and either may be used.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView travelJourney;

  @NonNull
  public final TextView travelMoney;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDestinationNavigation;

  @NonNull
  public final TextView tvDistanceTransportTime;

  @NonNull
  public final TextView tvFlight;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvStartingPoint;

  @NonNull
  public final TextView tvStartingPointNavigation;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Parameter order must match the argument order in bind's return statement: the root comes
   * first, and rootView2 sits between pickpassengerStartName and travelJourney. Many parameters
   * share a type, so swapping two TextViews would still compile but bind the wrong views.
   */
  private ActivityOrderDetailNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView carType,
      @NonNull DetailDisplay detailDisplay, @NonNull LinearLayout distanceAndBillingLl,
      @NonNull TextView feelLabel, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
      @NonNull LinearLayout llDestinationNavigation, @NonNull LinearLayout llDistanceTransportTime,
      @NonNull LinearLayout llStartingPointNavigation, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llWaitTime, @NonNull VoiceRecordStateView mVoiceRecordView,
      @NonNull AMapNaviView naviView, @NonNull TextView orderType,
      @NonNull LinearLayout originAndDestinationLl,
      @NonNull ImageView pickpassengerPassengerCall, @NonNull ImageView pickpassengerPassengerImg,
      @NonNull TextView pickpassengerPassengerPhone, @NonNull TextView pickpassengerSendName,
      @NonNull TextView pickpassengerStartName, @NonNull RelativeLayout rootView2,
      @NonNull TextView travelJourney, @NonNull TextView travelMoney, @NonNull TextView tvDate,
      @NonNull TextView tvDestination, @NonNull TextView tvDestinationNavigation,
      @NonNull TextView tvDistanceTransportTime, @NonNull TextView tvFlight,
      @NonNull TextView tvLateTime, @NonNull TextView tvStartingPoint,
      @NonNull TextView tvStartingPointNavigation, @NonNull TextView tvWaitTime) {
    this.rootView_ = rootView;
    this.bottomLl = bottomLl;
    this.carType = carType;
    this.detailDisplay = detailDisplay;
    this.distanceAndBillingLl = distanceAndBillingLl;
    this.feelLabel = feelLabel;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.llDestinationNavigation = llDestinationNavigation;
    this.llDistanceTransportTime = llDistanceTransportTime;
    this.llStartingPointNavigation = llStartingPointNavigation;
    this.llTop = llTop;
    this.llWaitTime = llWaitTime;
    this.mVoiceRecordView = mVoiceRecordView;
    this.naviView = naviView;
    this.orderType = orderType;
    this.originAndDestinationLl = originAndDestinationLl;
    this.pickpassengerPassengerCall = pickpassengerPassengerCall;
    this.pickpassengerPassengerImg = pickpassengerPassengerImg;
    this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
    this.pickpassengerSendName = pickpassengerSendName;
    this.pickpassengerStartName = pickpassengerStartName;
    this.rootView = rootView2;
    this.travelJourney = travelJourney;
    this.travelMoney = travelMoney;
    this.tvDate = tvDate;
    this.tvDestination = tvDestination;
    this.tvDestinationNavigation = tvDestinationNavigation;
    this.tvDistanceTransportTime = tvDistanceTransportTime;
    this.tvFlight = tvFlight;
    this.tvLateTime = tvLateTime;
    this.tvStartingPoint = tvStartingPoint;
    this.tvStartingPointNavigation = tvStartingPointNavigation;
    this.tvWaitTime = tvWaitTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast; it returns
   * rootView_.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityOrderDetailNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned root is the layout's RelativeLayout. With
    // attachToParent true, parent must be non-null because parent.addView is then called on it.
    View root = inflater.inflate(R.layout.activity_order_detail_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, tv_flight is the
    // 28th of 32 lookups: if it is absent, the 27 before it have run and the last four never do.
    // The message then names tv_flight even if later ids are also missing.
    missingId: {
      id = R.id.bottom_ll;
      // Assigning the generic result to a typed local inserts a cast. An id that exists but
      // belongs to a view of another class therefore throws ClassCastException here instead of
      // breaking out.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.detailDisplay;
      DetailDisplay detailDisplay = ViewBindings.findChildViewById(rootView, id);
      if (detailDisplay == null) {
        break missingId;
      }

      id = R.id.distance_and_billing_ll;
      LinearLayout distanceAndBillingLl = ViewBindings.findChildViewById(rootView, id);
      if (distanceAndBillingLl == null) {
        break missingId;
      }

      id = R.id.feel_label;
      TextView feelLabel = ViewBindings.findChildViewById(rootView, id);
      if (feelLabel == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.ll_destination_navigation;
      LinearLayout llDestinationNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationNavigation == null) {
        break missingId;
      }

      id = R.id.ll_distance_transport_time;
      LinearLayout llDistanceTransportTime = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceTransportTime == null) {
        break missingId;
      }

      id = R.id.ll_starting_point_navigation;
      LinearLayout llStartingPointNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llStartingPointNavigation == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_wait_time;
      LinearLayout llWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (llWaitTime == null) {
        break missingId;
      }

      id = R.id.mVoiceRecordView;
      VoiceRecordStateView mVoiceRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceRecordView == null) {
        break missingId;
      }

      id = R.id.navi_view;
      // The navigation view is only located here; nothing in this binding calls any of its
      // methods, so any setup is left to code that uses naviView.
      AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.origin_and_destination_ll;
      LinearLayout originAndDestinationLl = ViewBindings.findChildViewById(rootView, id);
      if (originAndDestinationLl == null) {
        break missingId;
      }

      // The id mixes underscore and camel case, and the field name drops the underscore and
      // capitalizes the next word: pickpassenger_passengerCall becomes pickpassengerPassengerCall.
      // Search by the id form when editing the layout.
      id = R.id.pickpassenger_passengerCall;
      ImageView pickpassengerPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerCall == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerImg;
      ImageView pickpassengerPassengerImg = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerImg == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerPhone;
      TextView pickpassengerPassengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerPhone == null) {
        break missingId;
      }

      id = R.id.pickpassenger_sendName;
      TextView pickpassengerSendName = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerSendName == null) {
        break missingId;
      }

      id = R.id.pickpassenger_startName;
      TextView pickpassengerStartName = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerStartName == null) {
        break missingId;
      }

      // This cast sits between the pickpassenger and travel lookups. A root that is not a
      // RelativeLayout passes the first 21 lookups and then fails here with ClassCastException,
      // before any of the remaining 11 ids are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.travel_journey;
      // Later lookups still search from rootView, not rootView2; both are the same view, so the
      // results are identical.
      TextView travelJourney = ViewBindings.findChildViewById(rootView, id);
      if (travelJourney == null) {
        break missingId;
      }

      id = R.id.travel_money;
      TextView travelMoney = ViewBindings.findChildViewById(rootView, id);
      if (travelMoney == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_destination_navigation;
      TextView tvDestinationNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationNavigation == null) {
        break missingId;
      }

      id = R.id.tv_distance_transport_time;
      TextView tvDistanceTransportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTransportTime == null) {
        break missingId;
      }

      id = R.id.tv_flight;
      TextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.tv_late_time;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tv_starting_point;
      TextView tvStartingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPoint == null) {
        break missingId;
      }

      id = R.id.tv_starting_point_navigation;
      TextView tvStartingPointNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPointNavigation == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The root is cast again for the first argument,
      // giving the same object as rootView2.
      return new ActivityOrderDetailNetworkBinding((RelativeLayout) rootView, bottomLl, carType,
          detailDisplay, distanceAndBillingLl, feelLabel, ivScale, ivTraffic,
          llDestinationNavigation, llDistanceTransportTime, llStartingPointNavigation, llTop,
          llWaitTime, mVoiceRecordView, naviView, orderType, originAndDestinationLl,
          pickpassengerPassengerCall, pickpassengerPassengerImg, pickpassengerPassengerPhone,
          pickpassengerSendName, pickpassengerStartName, rootView2, travelJourney, travelMoney,
          tvDate, tvDestination, tvDestinationNavigation, tvDistanceTransportTime, tvFlight,
          tvLateTime, tvStartingPoint, tvStartingPointNavigation, tvWaitTime);
    }
    // Runs only after a break, when id holds the failed lookup's id. getResourceName turns it into
    // the package:type/entry form; for example, the text ends in id/tv_wait_time when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
