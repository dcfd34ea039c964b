/*
 * Wraps the activity_taxi_order_detail2 layout in typed references for thirty-two required child
 * views plus the root. Callers either inflate the layout resource through one of the two inflate
 * methods or hand an existing tree to bind directly. Either way, bind searches the tree once for
 * each id in a fixed order and builds the object through the private constructor only if all of
 * them are present. The result exposes each child as a public final field and the root through
 * getRoot. A single absent id aborts the whole binding with an unchecked exception naming it, so
 * there is never a partly filled instance.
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

public final class ActivityTaxiOrderDetail2Binding implements ViewBinding {

  /**
   * Kept private and returned by getRoot; its declared type is LinearLayout because bind casts the
   * incoming root to that class before construction.
   */
  private final LinearLayout rootView;

  /**
   * This field and all the public fields after it are final and never null on a constructed
   * instance, since bind returns early through the exception path whenever a lookup yields null.
   */
  public final LinearLayout addressLayout;

  public final TextView carType;

  public final DetailDisplay detailDisplay;

  public final RelativeLayout headerLayout;

  public final ImageView ivNav;

  public final ImageView ivScale;

  public final ImageView ivTraffic;

  public final LinearLayout llDestinationNavigation;

  public final LinearLayout llDistanceTransportTime;

  public final LinearLayout llStartingPointNavigation;

  public final LinearLayout llTop;

  public final LinearLayout llTopTitle;

  public final LinearLayout llWaitTime;

  public final VoiceRecordStateView mVoiceRecordView;

  public final AMapNaviView naviView;

  public final TextView orderType;

  public final LinearLayout originAndDestinationLl;

  public final ImageView pickpassengerPassengerCall;

  public final ImageView pickpassengerPassengerImg;

  public final TextView pickpassengerPassengerPhone;

  public final TextView pickpassengerSendName;

  public final TextView pickpassengerStartName;

  public final TextView tvCenter;

  public final TextView tvDate;

  public final TextView tvDestination;

  public final TextView tvDestinationNavigation;

  public final TextView tvDistanceTransportTime;

  public final TextView tvMileage;

  public final TextView tvStart;

  public final TextView tvStartingPoint;

  public final TextView tvStartingPointNavigation;

  public final TextView tvWaitTime;

  /**
   * Private, so instances come only from bind or inflate; the argument order matches the lookup
   * order in bind, and swapping two same-typed arguments such as TextViews would compile but bind
   * the wrong views.
   */
  private ActivityTaxiOrderDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextView carType,
      @NonNull DetailDisplay detailDisplay, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView ivNav, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
      @NonNull LinearLayout llDestinationNavigation, @NonNull LinearLayout llDistanceTransportTime,
      @NonNull LinearLayout llStartingPointNavigation, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopTitle, @NonNull LinearLayout llWaitTime,
      @NonNull VoiceRecordStateView mVoiceRecordView, @NonNull AMapNaviView naviView,
      @NonNull TextView orderType, @NonNull LinearLayout originAndDestinationLl,
      @NonNull ImageView pickpassengerPassengerCall, @NonNull ImageView pickpassengerPassengerImg,
      @NonNull TextView pickpassengerPassengerPhone, @NonNull TextView pickpassengerSendName,
      @NonNull TextView pickpassengerStartName, @NonNull TextView tvCenter,
      @NonNull TextView tvDate, @NonNull TextView tvDestination,
      @NonNull TextView tvDestinationNavigation, @NonNull TextView tvDistanceTransportTime,
      @NonNull TextView tvMileage, @NonNull TextView tvStart, @NonNull TextView tvStartingPoint,
      @NonNull TextView tvStartingPointNavigation, @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.carType = carType;
    this.detailDisplay = detailDisplay;
    this.headerLayout = headerLayout;
    this.ivNav = ivNav;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.llDestinationNavigation = llDestinationNavigation;
    this.llDistanceTransportTime = llDistanceTransportTime;
    this.llStartingPointNavigation = llStartingPointNavigation;
    this.llTop = llTop;
    this.llTopTitle = llTopTitle;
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
    this.tvCenter = tvCenter;
    this.tvDate = tvDate;
    this.tvDestination = tvDestination;
    this.tvDestinationNavigation = tvDestinationNavigation;
    this.tvDistanceTransportTime = tvDistanceTransportTime;
    this.tvMileage = tvMileage;
    this.tvStart = tvStart;
    this.tvStartingPoint = tvStartingPoint;
    this.tvStartingPointNavigation = tvStartingPointNavigation;
    this.tvWaitTime = tvWaitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout parameters from the layout file
    // are not resolved against any container; the three-argument form is needed when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because LayoutInflater would then return
    // the parent rather than the inflated root; the parent still supplies layout parameters, and
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_taxi_order_detail2, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException here, since
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiOrderDetail2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every lookup that returns null breaks out of this labeled block, which skips the return and
    // lands on the exception code after it, with id left holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first gap, so if tv_date and tv_wait_time
      // were both absent only tv_date would be named in the error.
      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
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

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      // iv_scale, iv_traffic and navi_view are the same id names that other layouts use as well;
      // the search here is limited to this root, so only the views inside this tree are bound.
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

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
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

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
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

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      // The LinearLayout cast happens only once all thirty-two lookups have succeeded, so a root
      // of another class fails with a ClassCastException instead of the missing-view message.
      return new ActivityTaxiOrderDetail2Binding((LinearLayout) rootView, addressLayout, carType,
          detailDisplay, headerLayout, ivNav, ivScale, ivTraffic, llDestinationNavigation,
          llDistanceTransportTime, llStartingPointNavigation, llTop, llTopTitle, llWaitTime,
          mVoiceRecordView, naviView, orderType, originAndDestinationLl, pickpassengerPassengerCall,
          pickpassengerPassengerImg, pickpassengerPassengerPhone, pickpassengerSendName,
          pickpassengerStartName, tvCenter, tvDate, tvDestination, tvDestinationNavigation,
          tvDistanceTransportTime, tvMileage, tvStart, tvStartingPoint, tvStartingPointNavigation,
          tvWaitTime);
    }
    // getResourceName returns the full package:type/entry name for the failed id, so a missing
    // tv_wait_time yields a message ending in id/tv_wait_time.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it, and a mismatched layout surfaces at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
