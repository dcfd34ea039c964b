/*
 * Holds direct references to the views of the activity_nav layout, where an AMapNaviView sits
 * alongside turn, lane, intersection, traffic-bar, speed and voice-record views plus ordinary
 * buttons, images and labels. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child by id, stops at the first one absent and throws with its resource
 * name, and otherwise hands all twenty-four references to the private constructor. The root is a
 * LinearLayout that is also exposed as llParentNav, so two references point at one object. Fields
 * are final and set once, so callers only read them.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;

public final class ActivityNavBinding implements ViewBinding {
  /**
   * Same View that bind received; it must be a LinearLayout because bind casts it before building
   * this object.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Button fab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTraffic;

  /**
   * Not found by id lookup: bind assigns the root itself here, so this is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llParentNav;

  @NonNull
  public final LinearLayout llTopview;

  @NonNull
  public final LinearLayout lvDistance;

  @NonNull
  public final DriveWayView mDriveWayView;

  @NonNull
  public final VoiceRecordStateView mVoiceRecordView;

  @NonNull
  public final ZoomInIntersectionView mZoomInIntersectionView;

  @NonNull
  public final TrafficProgressBar myTrafficBar;

  /**
   * Located by the same id lookup as the plain views; this class does no further setup on it, so
   * any lifecycle calls it needs fall to the code holding the binding.
   */
  @NonNull
  public final AMapNaviView naviView;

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

  @NonNull
  public final TextView tvWayType;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null; the NonNull annotations on the public fields rest on that.
   */
  private ActivityNavBinding(@NonNull LinearLayout rootView, @NonNull NextTurnTipView arrow,
      @NonNull RelativeLayout bottomView, @NonNull ImageView callPhone,
      @NonNull ConstraintLayout clWay, @NonNull TextView distanceTimeTv, @NonNull Button fab,
      @NonNull ImageView ivClose, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
      @NonNull LinearLayout llParentNav, @NonNull LinearLayout llTopview,
      @NonNull LinearLayout lvDistance, @NonNull DriveWayView mDriveWayView,
      @NonNull VoiceRecordStateView mVoiceRecordView,
      @NonNull ZoomInIntersectionView mZoomInIntersectionView, @NonNull TrafficProgressBar myTrafficBar,
      @NonNull AMapNaviView naviView, @NonNull SpeedView speedView, @NonNull TextView tailPhone,
      @NonNull RelativeLayout topView, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvUnit, @NonNull TextView tvWayType) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomView = bottomView;
    this.callPhone = callPhone;
    this.clWay = clWay;
    this.distanceTimeTv = distanceTimeTv;
    this.fab = fab;
    this.ivClose = ivClose;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.llParentNav = llParentNav;
    this.llTopview = llTopview;
    this.lvDistance = lvDistance;
    this.mDriveWayView = mDriveWayView;
    this.mVoiceRecordView = mVoiceRecordView;
    this.mZoomInIntersectionView = mZoomInIntersectionView;
    this.myTrafficBar = myTrafficBar;
    this.naviView = naviView;
    this.speedView = speedView;
    this.tailPhone = tailPhone;
    this.topView = topView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvUnit = tvUnit;
    this.tvWayType = tvWayType;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use LinearLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree stays detached and its root's layout parameters
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it; attaching
    // happens in the next step, so false here avoids adding the tree twice.
    View root = inflater.inflate(R.layout.activity_nav, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed; the first missing id ends the search and is the only one
   * reported, even when later ids are missing too.
   */
  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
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

      id = R.id.fab;
      Button fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      // findChildViewById skips the view it is given, so the root is taken directly by cast
      // instead of being searched for; a non-LinearLayout root throws ClassCastException here,
      // before any later lookup. id still holds iv_traffic at this point, which cannot be
      // reported, because the next step overwrites it before any break.
      LinearLayout llParentNav = (LinearLayout) rootView;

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

      id = R.id.mVoiceRecordView;
      VoiceRecordStateView mVoiceRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceRecordView == null) {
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

      id = R.id.tvWayType;
      TextView tvWayType = ViewBindings.findChildViewById(rootView, id);
      if (tvWayType == null) {
        break missingId;
      }

      // The same cast as for llParentNav, so rootView and llParentNav end up as the same object in
      // the new binding.
      return new ActivityNavBinding((LinearLayout) rootView, arrow, bottomView, callPhone, clWay,
          distanceTimeTv, fab, ivClose, ivScale, ivTraffic, llParentNav, llTopview, lvDistance,
          mDriveWayView, mVoiceRecordView, mZoomInIntersectionView, myTrafficBar, naviView,
          speedView, tailPhone, topView, tvAddress, tvDistance, tvUnit, tvWayType);
    }
    // id is the lookup that failed, converted by getResourceName to its package:type/entry form;
    // for example, a missing tv_unit is reported by its full resource name ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
