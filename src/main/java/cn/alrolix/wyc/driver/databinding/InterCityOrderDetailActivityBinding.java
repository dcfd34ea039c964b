/*
 * Holds typed references to every view the inter_city_order_detail_activity layout needs: a detail
 * display, a navigation map view, a voice record state view, and linear layouts and text views for
 * start point, destination, mileage, distance and time, and wait time. Callers create it with
 * inflate, or with bind when the root already exists. Both routes run bind's nineteen lookups, in
 * field order, against the LinearLayout root. If any one id is absent, construction stops at that
 * lookup and a NullPointerException names it, so every public field of a built instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.component.view.DetailDisplay;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;

/**
 * Fields are public and final, so callers read views directly; each is set once in the private
 * constructor, which takes them in the same order bind finds them.
 */
public final class InterCityOrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the view ids: snake_case ids such as tv_wait_time become tvWaitTime, while
   * detailDisplay and mVoiceRecordView keep their ids as written.
   */
  @NonNull
  public final DetailDisplay detailDisplay;

  @NonNull
  public final ImageView ivNav;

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
  public final TextView tvCenter;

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
   * Only bind calls this, after every lookup has returned non-null; the root is passed separately
   * from its children.
   */
  private InterCityOrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DetailDisplay detailDisplay, @NonNull ImageView ivNav,
      @NonNull LinearLayout llDestinationNavigation,
      @NonNull LinearLayout llDistanceTransportTime,
      @NonNull LinearLayout llStartingPointNavigation, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopTitle, @NonNull LinearLayout llWaitTime,
      @NonNull VoiceRecordStateView mVoiceRecordView, @NonNull AMapNaviView naviView,
      @NonNull TextView tvCenter, @NonNull TextView tvDestination,
      @NonNull TextView tvDestinationNavigation, @NonNull TextView tvDistanceTransportTime,
      @NonNull TextView tvMileage, @NonNull TextView tvStart, @NonNull TextView tvStartingPoint,
      @NonNull TextView tvStartingPointNavigation, @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.detailDisplay = detailDisplay;
    this.ivNav = ivNav;
    this.llDestinationNavigation = llDestinationNavigation;
    this.llDistanceTransportTime = llDistanceTransportTime;
    this.llStartingPointNavigation = llStartingPointNavigation;
    this.llTop = llTop;
    this.llTopTitle = llTopTitle;
    this.llWaitTime = llWaitTime;
    this.mVoiceRecordView = mVoiceRecordView;
    this.naviView = naviView;
    this.tvCenter = tvCenter;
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
  public static InterCityOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterCityOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, true) inflates against container, adds the root to
    // it, then binds; inflate(inflater, null, true) would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.inter_city_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterCityOrderDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below writes its id into id before searching, so a break leaves id naming
    // exactly the view that was not found.
    missingId: {
      // detailDisplay is looked up first; if both it and tv_wait_time were missing, the error
      // would name only detailDisplay.
      id = R.id.detailDisplay;
      DetailDisplay detailDisplay = ViewBindings.findChildViewById(rootView, id);
      if (detailDisplay == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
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
      // As with the other lookups, the assignment casts to the declared type, so a navi_view id on
      // a view of another class throws ClassCastException here instead of being reported as
      // missing.
      AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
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

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // class, even when all nineteen children exist.
      return new InterCityOrderDetailActivityBinding((LinearLayout) rootView, detailDisplay, ivNav,
          llDestinationNavigation, llDistanceTransportTime, llStartingPointNavigation, llTop,
          llTopTitle, llWaitTime, mVoiceRecordView, naviView, tvCenter, tvDestination,
          tvDestinationNavigation, tvDistanceTransportTime, tvMileage, tvStart, tvStartingPoint,
          tvStartingPointNavigation, tvWaitTime);
    }
    // Reached only via break; getResourceName maps the int id back to its resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
