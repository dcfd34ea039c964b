/*
 * Binds the station order detail layout, whose root is a LinearLayout, to typed fields for its map
 * navigation view, voice record view, detail display, header, address rows and text fields.
 * Callers either call inflate, which builds the view tree and passes it to bind, or call bind
 * directly on a tree they already inflated. bind looks up every required child by id and builds an
 * instance only when all of them exist, so every public field is non-null for the binding's whole
 * life. getRoot returns the top view, which callers typically set as the screen content.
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
 * Holds references only: every field is final and set once in the constructor, so the binding
 * never changes which views it points to.
 */
public final class ActivityStationOrderDetail2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the LinearLayout type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final DetailDisplay detailDisplay;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivNav;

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
  public final LinearLayout llTopTitle;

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
  public final TextView pickerpassengerNum;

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

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDestinationNavigation;

  @NonNull
  public final TextView tvDistanceTransportTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartingPoint;

  @NonNull
  public final TextView tvStartingPointNavigation;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Private, so instances come only from bind. Many parameters share a type (fourteen TextViews,
   * nine LinearLayouts), so swapping two arguments here or in the call at the end of bind still
   * compiles but binds a field to the wrong view. The parameter order, the field assignments and
   * that call must stay in the same order.
   */
  private ActivityStationOrderDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull DetailDisplay detailDisplay,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView ivNav, @NonNull ImageView ivScale,
      @NonNull ImageView ivTraffic, @NonNull LinearLayout llDestinationNavigation,
      @NonNull LinearLayout llDistanceTransportTime, @NonNull LinearLayout llStartingPointNavigation,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopTitle,
      @NonNull LinearLayout llWaitTime, @NonNull VoiceRecordStateView mVoiceRecordView,
      @NonNull AMapNaviView naviView, @NonNull TextView orderType,
      @NonNull LinearLayout originAndDestinationLl, @NonNull TextView pickerpassengerNum,
      @NonNull ImageView pickpassengerPassengerCall, @NonNull ImageView pickpassengerPassengerImg,
      @NonNull TextView pickpassengerPassengerPhone, @NonNull TextView pickpassengerSendName,
      @NonNull TextView pickpassengerStartName, @NonNull TextView tvCenter, @NonNull TextView tvDate,
      @NonNull TextView tvDestination, @NonNull TextView tvDestinationNavigation,
      @NonNull TextView tvDistanceTransportTime, @NonNull TextView tvMileage,
      @NonNull TextView tvStart, @NonNull TextView tvStartingPoint,
      @NonNull TextView tvStartingPointNavigation, @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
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
    this.pickerpassengerNum = pickerpassengerNum;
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
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityStationOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root's own layout_ attributes get no LayoutParams and whatever container the caller later
    // adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The inflater still uses the parent to build
    // LayoutParams, and it returns the inflated root rather than the parent, which is the tree
    // bind must search.
    View root = inflater.inflate(R.layout.activity_station_order_detail2, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent at this point, so if bind throws, the incomplete
    // view stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStationOrderDetail2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block with its id left in place.
    int id;
    // The block ends in a return, so the code after it runs only through a break, and id then
    // holds the missing view's id.
    missingId: {
      // findChildViewById searches the descendants of rootView. Its result type comes from the
      // variable it is assigned to, so a view of a different class under this id causes a
      // ClassCastException at this assignment, not a null result.
      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and the first missing one stops the search. For example,
      // if address_layout is found but detailDisplay is missing, id holds R.id.detailDisplay when
      // the break runs, so the error names detailDisplay even if later views are missing too.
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

      // Each step sets id before it searches, so a break always reports the id of the lookup that
      // failed, not the one before it.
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

      // The map view is checked the same way as plain widgets: a layout without navi_view makes
      // binding fail rather than leave naviView null.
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

      // The id spellings pickerpassenger and pickpassenger differ, and each lookup must use the id
      // exactly as the layout defines it.
      id = R.id.pickerpassenger_num;
      TextView pickerpassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (pickerpassengerNum == null) {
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

      // Views the screen may hide at run time are still required here: a view with visibility set
      // to gone is still in the tree and is found, but a view missing from the layout is not.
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

      // This is the last required lookup. Reaching the return below means all thirty-two children
      // were found.
      id = R.id.tv_wait_time;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout. That
      // check comes only after all the child lookups have succeeded.
      return new ActivityStationOrderDetail2Binding((LinearLayout) rootView, addressLayout,
          detailDisplay, headerLayout, ivNav, ivScale, ivTraffic, llDestinationNavigation,
          llDistanceTransportTime, llStartingPointNavigation, llTop, llTopTitle, llWaitTime,
          mVoiceRecordView, naviView, orderType, originAndDestinationLl, pickerpassengerNum,
          pickpassengerPassengerCall, pickpassengerPassengerImg, pickpassengerPassengerPhone,
          pickpassengerSendName, pickpassengerStartName, tvCenter, tvDate, tvDestination,
          tvDestinationNavigation, tvDistanceTransportTime, tvMileage, tvStart, tvStartingPoint,
          tvStartingPointNavigation, tvWaitTime);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the layout id. An id unknown to these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the id name, not as a null field,
    // so a layout that does not match this class fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
