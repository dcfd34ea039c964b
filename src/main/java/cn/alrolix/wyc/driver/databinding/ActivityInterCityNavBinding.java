/*
 * Binds the children of the activity_inter_city_nav layout to typed, final fields so callers can
 * use them without looking up views again. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated root straight to bind. bind looks up
 * every required child by id in a fixed order and wraps the drag_layout_view child in its own
 * nested binding. It constructs the object only after all lookups succeed, so a partly filled
 * binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.common.view.SpeedView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot.
 */
public final class ActivityInterCityNavBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is assigned once by the private constructor, and bind has
   * already checked each one for null.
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

  /**
   * Holds a nested binding, not a View. The drag_layout_view child itself is reached through this
   * binding's getRoot.
   */
  @NonNull
  public final LayoutBottomDragViewBinding dragLayoutView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final RecyclerView listHead;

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

  /**
   * Private, so instances come only from bind after every argument has been found. The constructor
   * only stores references and does no lookups or checks of its own.
   */
  private ActivityInterCityNavBinding(@NonNull LinearLayout rootView, @NonNull NextTurnTipView arrow,
      @NonNull RelativeLayout bottomView, @NonNull ImageView callPhone,
      @NonNull ConstraintLayout clWay, @NonNull TextView distanceTimeTv,
      @NonNull LayoutBottomDragViewBinding dragLayoutView, @NonNull ImageView ivClose,
      @NonNull ImageView ivScale, @NonNull ImageView ivTraffic, @NonNull RecyclerView listHead,
      @NonNull LinearLayout llTopview, @NonNull LinearLayout lvDistance,
      @NonNull DriveWayView mDriveWayView, @NonNull ZoomInIntersectionView mZoomInIntersectionView,
      @NonNull TrafficProgressBar myTrafficBar, @NonNull AMapNaviView naviView,
      @NonNull SpeedView speedView, @NonNull TextView tailPhone, @NonNull RelativeLayout topView,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomView = bottomView;
    this.callPhone = callPhone;
    this.clWay = clWay;
    this.distanceTimeTv = distanceTimeTv;
    this.dragLayoutView = dragLayoutView;
    this.ivClose = ivClose;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.listHead = listHead;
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
  public static ActivityInterCityNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterCityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attach is
    // always false, so inflate returns the layout root itself rather than the parent, and bind
    // then searches the right view.
    View root = inflater.inflate(R.layout.activity_inter_city_nav, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityInterCityNavBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // The order of the checks decides which id is reported. If both arrow and tv_unit are absent,
    // only arrow is named, because its check runs first.
    missingId: {
      id = R.id.arrow;
      // findChildViewById returns a generic type that is inferred from the variable, so a view of
      // a different class under this id fails with ClassCastException at this assignment.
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

      id = R.id.drag_layout_view;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View dragLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dragLayoutView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before iv_close and the ids after
      // it are checked.
      LayoutBottomDragViewBinding binding_dragLayoutView = LayoutBottomDragViewBinding.bind(dragLayoutView);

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

      id = R.id.list_head;
      RecyclerView listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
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

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here even though every child was found.
      return new ActivityInterCityNavBinding((LinearLayout) rootView, arrow, bottomView, callPhone,
          clWay, distanceTimeTv, binding_dragLayoutView, ivClose, ivScale, ivTraffic, listHead,
          llTopview, lvDistance, mDriveWayView, mZoomInIntersectionView, myTrafficBar, naviView,
          speedView, tailPhone, topView, tvAddress, tvDistance, tvUnit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
