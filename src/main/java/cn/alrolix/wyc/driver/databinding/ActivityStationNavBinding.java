/*
 * Binds the station navigation layout, whose LinearLayout root holds an AMapNaviView, the AMap
 * NextTurnTipView, DriveWayView, ZoomInIntersectionView and TrafficProgressBar, a SpeedView, and
 * text, image and container views. inflate builds the tree from R.layout.activity_station_nav and
 * hands the root to bind. bind looks up twenty children by id in field order and throws, naming
 * the first one that is absent. The binding holds only these references, and any wiring between
 * the views is done by the code that owns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.common.view.SpeedView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;

public final class ActivityStationNavBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as NextTurnTipView, the type that bind assigns the view with id arrow to.
   */
  @NonNull
  public final NextTurnTipView arrow;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final ConstraintLayout clWay;

  @NonNull
  public final TextView distanceTimeTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final LinearLayout llTopview;

  @NonNull
  public final LinearLayout lvDistance;

  @NonNull
  public final DriveWayView mDriveWayView;

  @NonNull
  public final ZoomInIntersectionView mZoomInIntersectionView;

  @NonNull
  public final TrafficProgressBar myTrafficBar;

  /**
   * AMap navigation view. bind only finds it, so its setup and lifecycle handling are left to
   * whoever holds the binding.
   */
  @NonNull
  public final AMapNaviView naviView;

  /**
   * A custom view from cn.alrolix.driver.common.view, found like the SDK views with no extra setup.
   */
  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView tailPhone;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes every view already resolved by bind. It is private, so a binding can only come from bind
   * with all twenty references non-null.
   */
  private ActivityStationNavBinding(@NonNull LinearLayout rootView, @NonNull NextTurnTipView arrow,
      @NonNull RelativeLayout bottomView, @NonNull ImageView callPhone,
      @NonNull ConstraintLayout clWay, @NonNull TextView distanceTimeTv, @NonNull ImageView ivClose,
      @NonNull ImageView ivScale, @NonNull ImageView ivTraffic, @NonNull LinearLayout llTopview,
      @NonNull LinearLayout lvDistance, @NonNull DriveWayView mDriveWayView,
      @NonNull ZoomInIntersectionView mZoomInIntersectionView,
      @NonNull TrafficProgressBar myTrafficBar, @NonNull AMapNaviView naviView,
      @NonNull SpeedView speedView, @NonNull TextView tailPhone, @NonNull RelativeLayout topView,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomView = bottomView;
    this.callPhone = callPhone;
    this.clWay = clWay;
    this.distanceTimeTv = distanceTimeTv;
    this.ivClose = ivClose;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.llTopview = llTopview;
    this.lvDistance = lvDistance;
    this.mDriveWayView = mDriveWayView;
    this.mZoomInIntersectionView = mZoomInIntersectionView;
    this.myTrafficBar = myTrafficBar;
    this.naviView = naviView;
    this.speedView = speedView;
    this.tailPhone = tailPhone;
    this.topView = topView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts. Attachment happens on the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another type throws ClassCastException here rather than breaking
      // out.
      NextTurnTipView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cl_way;
      ConstraintLayout clWay = ViewBindings.findChildViewById(rootView, id);
      if (clWay == null) {
        break missingId;
      }

      id = R.id.distance_time_tv;
      TextView distanceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The same id is used in the share map layout, but each binding searches only under its own
      // root, so the lookups never mix.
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

      id = R.id.ll_topview;
      LinearLayout llTopview = ViewBindings.findChildViewById(rootView, id);
      if (llTopview == null) {
        break missingId;
      }

      id = R.id.lv_distance;
      LinearLayout lvDistance = ViewBindings.findChildViewById(rootView, id);
      if (lvDistance == null) {
        break missingId;
      }

      id = R.id.mDriveWayView;
      DriveWayView mDriveWayView = ViewBindings.findChildViewById(rootView, id);
      if (mDriveWayView == null) {
        break missingId;
      }

      id = R.id.mZoomInIntersectionView;
      ZoomInIntersectionView mZoomInIntersectionView = ViewBindings.findChildViewById(rootView, id);
      if (mZoomInIntersectionView == null) {
        break missingId;
      }

      id = R.id.myTrafficBar;
      TrafficProgressBar myTrafficBar = ViewBindings.findChildViewById(rootView, id);
      if (myTrafficBar == null) {
        break missingId;
      }

      // Checks continue in field order. For example, if navi_view is absent, every earlier view is
      // found, the block breaks with id set to R.id.navi_view, and the message names it.
      id = R.id.navi_view;
      AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.speed_view;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tail_phone;
      TextView tailPhone = ViewBindings.findChildViewById(rootView, id);
      if (tailPhone == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast to LinearLayout throws
      // ClassCastException for a root of another type.
      return new ActivityStationNavBinding((LinearLayout) rootView, arrow, bottomView, callPhone,
          clWay, distanceTimeTv, ivClose, ivScale, ivTraffic, llTopview, lvDistance, mDriveWayView,
          mZoomInIntersectionView, myTrafficBar, naviView, speedView, tailPhone, topView, tvAddress,
          tvDistance, tvUnit);
    }
    // Converts the last id tried into its package-qualified resource name for the exception text,
    // using the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
