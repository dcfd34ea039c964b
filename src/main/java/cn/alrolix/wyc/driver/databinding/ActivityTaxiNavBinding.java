/*
 * Wraps the activity_taxi_nav layout in typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up twenty required children by id and,
 * only when every one is found, passes them with the root to the private constructor. The result
 * keeps each view in a final field, so callers reach views through the object instead of searching
 * the tree again. Instances share no state, and binding the same tree twice gives two objects over
 * the same views.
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

public final class ActivityTaxiNavBinding implements ViewBinding {

  /**
   * Holds the top view of the layout and is exposed only through getRoot; it is typed LinearLayout
   * because bind casts the given root to that class.
   */
  private final LinearLayout rootView;

  /**
   * This and every public field below is non-null on any constructed instance, because bind stops
   * before construction if any child lookup returns null.
   */
  public final NextTurnTipView arrow;

  public final RelativeLayout bottomView;

  public final ImageView callPhone;

  public final ConstraintLayout clWay;

  public final TextView distanceTimeTv;

  public final ImageView ivClose;

  public final ImageView ivScale;

  public final ImageView ivTraffic;

  public final LinearLayout llTopview;

  public final LinearLayout lvDistance;

  public final DriveWayView mDriveWayView;

  public final ZoomInIntersectionView mZoomInIntersectionView;

  public final TrafficProgressBar myTrafficBar;

  public final AMapNaviView naviView;

  public final SpeedView speedView;

  public final TextView tailPhone;

  public final RelativeLayout topView;

  public final TextView tvAddress;

  public final TextView tvDistance;

  public final TextView tvUnit;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which guarantee all
   * arguments were found under the same root.
   */
  private ActivityTaxiNavBinding(@NonNull LinearLayout rootView,
      @NonNull NextTurnTipView arrow, @NonNull RelativeLayout bottomView,
      @NonNull ImageView callPhone, @NonNull ConstraintLayout clWay,
      @NonNull TextView distanceTimeTv, @NonNull ImageView ivClose, @NonNull ImageView ivScale,
      @NonNull ImageView ivTraffic, @NonNull LinearLayout llTopview, @NonNull LinearLayout lvDistance,
      @NonNull DriveWayView mDriveWayView, @NonNull ZoomInIntersectionView mZoomInIntersectionView,
      @NonNull TrafficProgressBar myTrafficBar, @NonNull AMapNaviView naviView,
      @NonNull SpeedView speedView, @NonNull TextView tailPhone,
      @NonNull RelativeLayout topView, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvUnit) {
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
  public static ActivityTaxiNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container; use the three-argument form when the view will sit inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated, while attachToRoot stays
    // false; LayoutInflater would otherwise return the parent rather than the inflated root, and
    // bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_taxi_nav, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiNavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below; id still holds the value that failed.
    missingId: {
      // Lookups run in this fixed order, so if both iv_close and tv_unit were absent, the loop
      // stops at iv_close and only that one is reported.
      id = R.id.arrow;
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

      // The cast runs only after all twenty lookups succeed; a root that is not a LinearLayout
      // therefore fails here with a ClassCastException rather than a missing-view error.
      return new ActivityTaxiNavBinding((LinearLayout) rootView, arrow, bottomView, callPhone,
          clWay, distanceTimeTv, ivClose, ivScale, ivTraffic, llTopview, lvDistance, mDriveWayView,
          mZoomInIntersectionView, myTrafficBar, naviView, speedView, tailPhone, topView, tvAddress,
          tvDistance, tvUnit);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_unit produces a
    // message ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
