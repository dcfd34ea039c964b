/*
 * Binds the layout_new_order layout and exposes its 23 child views as final fields. Callers reach
 * it through either inflate overload, or through bind when they already hold the inflated root.
 * Either way bind looks up every required id below the root, in a fixed order. It stops at the
 * first id it cannot find and reports that id by name. Because the constructor is private and only
 * bind calls it, a binding that exists always has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class LayoutNewOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoardingPoint;

  @NonNull
  public final ImageView ivCarType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGetOffPoint;

  @NonNull
  public final LinearLayout llBtnlist;

  @NonNull
  public final LinearLayout llEndPoint;

  @NonNull
  public final LinearLayout llGrabSingle;

  @NonNull
  public final LinearLayout llStartPoint;

  @NonNull
  public final RelativeLayout rlCarType;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvMenuHall;

  @NonNull
  public final TextView tv1GrabSingle;

  @NonNull
  public final TextView tv2GrabSingle;

  @NonNull
  public final TextView tvBoardingPoint;

  @NonNull
  public final TextView tvDetailReachAddress;

  @NonNull
  public final TextView tvDetailStartAddress;

  @NonNull
  public final TextView tvGetOffPoint;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvReach;

  /**
   * Typed as BLTextView, so the view under tv_reject must be that class or bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final BLTextView tvReject;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvTransforTip;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument can be null.
   */
  private LayoutNewOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoardingPoint,
      @NonNull ImageView ivCarType, @NonNull ImageView ivClose, @NonNull ImageView ivGetOffPoint,
      @NonNull LinearLayout llBtnlist, @NonNull LinearLayout llEndPoint,
      @NonNull LinearLayout llGrabSingle, @NonNull LinearLayout llStartPoint,
      @NonNull RelativeLayout rlCarType, @NonNull RecyclerView rvMenuHall,
      @NonNull TextView tv1GrabSingle, @NonNull TextView tv2GrabSingle,
      @NonNull TextView tvBoardingPoint, @NonNull TextView tvDetailReachAddress,
      @NonNull TextView tvDetailStartAddress, @NonNull TextView tvGetOffPoint,
      @NonNull TextView tvLateTime, @NonNull TextView tvReach, @NonNull BLTextView tvReject,
      @NonNull TextView tvStart, @NonNull TextView tvTime, @NonNull BLTextView tvTransforTip,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBoardingPoint = ivBoardingPoint;
    this.ivCarType = ivCarType;
    this.ivClose = ivClose;
    this.ivGetOffPoint = ivGetOffPoint;
    this.llBtnlist = llBtnlist;
    this.llEndPoint = llEndPoint;
    this.llGrabSingle = llGrabSingle;
    this.llStartPoint = llStartPoint;
    this.rlCarType = rlCarType;
    this.rvMenuHall = rvMenuHall;
    this.tv1GrabSingle = tv1GrabSingle;
    this.tv2GrabSingle = tv2GrabSingle;
    this.tvBoardingPoint = tvBoardingPoint;
    this.tvDetailReachAddress = tvDetailReachAddress;
    this.tvDetailStartAddress = tvDetailStartAddress;
    this.tvGetOffPoint = tvGetOffPoint;
    this.tvLateTime = tvLateTime;
    this.tvReach = tvReach;
    this.tvReject = tvReject;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTransforTip = tvTransforTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root gets no layout params from any container and is left
   * detached.
   */
  @NonNull
  public static LayoutNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching happens in
    // the addView below. Passing attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.layout_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure still leaves the root added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup holding all listed ids among its descendants.
   * ViewBindings.findChildViewById searches the root's children and their subtrees, not the root
   * itself.
   */
  @NonNull
  public static LayoutNewOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so when a null check breaks out of this block, id
    // holds the first view that was not found. For example, if iv_boarding_point and iv_car_type
    // exist but iv_close does not, execution skips to the code after the block and the message
    // names iv_close. Later ids are never checked.
    missingId: {
      id = R.id.iv_boarding_point;
      ImageView ivBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardingPoint == null) {
        break missingId;
      }

      id = R.id.iv_car_type;
      ImageView ivCarType = ViewBindings.findChildViewById(rootView, id);
      if (ivCarType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_get_off_point;
      ImageView ivGetOffPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivGetOffPoint == null) {
        break missingId;
      }

      id = R.id.ll_btnlist;
      LinearLayout llBtnlist = ViewBindings.findChildViewById(rootView, id);
      if (llBtnlist == null) {
        break missingId;
      }

      id = R.id.ll_end_point;
      LinearLayout llEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (llEndPoint == null) {
        break missingId;
      }

      id = R.id.ll_grab_single;
      LinearLayout llGrabSingle = ViewBindings.findChildViewById(rootView, id);
      if (llGrabSingle == null) {
        break missingId;
      }

      id = R.id.ll_start_point;
      LinearLayout llStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (llStartPoint == null) {
        break missingId;
      }

      id = R.id.rl_car_type;
      RelativeLayout rlCarType = ViewBindings.findChildViewById(rootView, id);
      if (rlCarType == null) {
        break missingId;
      }

      id = R.id.rv_menu_hall;
      RecyclerView rvMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuHall == null) {
        break missingId;
      }

      id = R.id.tv1_grab_single;
      TextView tv1GrabSingle = ViewBindings.findChildViewById(rootView, id);
      if (tv1GrabSingle == null) {
        break missingId;
      }

      id = R.id.tv2_grab_single;
      TextView tv2GrabSingle = ViewBindings.findChildViewById(rootView, id);
      if (tv2GrabSingle == null) {
        break missingId;
      }

      id = R.id.tv_boarding_point;
      TextView tvBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingPoint == null) {
        break missingId;
      }

      id = R.id.tv_detail_reach_address;
      TextView tvDetailReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailReachAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_start_address;
      TextView tvDetailStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_off_point;
      TextView tvGetOffPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOffPoint == null) {
        break missingId;
      }

      id = R.id.tv_late_time;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tv_reach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      // findChildViewById is generic and takes its type from this variable, so a view with this id
      // but a class other than BLTextView throws ClassCastException on this line.
      BLTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transfor_tip;
      BLTextView tvTransforTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransforTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all children have been found.
      return new LayoutNewOrderBinding((LinearLayout) rootView, ivBoardingPoint, ivCarType, ivClose,
          ivGetOffPoint, llBtnlist, llEndPoint, llGrabSingle, llStartPoint, rlCarType, rvMenuHall,
          tv1GrabSingle, tv2GrabSingle, tvBoardingPoint, tvDetailReachAddress, tvDetailStartAddress,
          tvGetOffPoint, tvLateTime, tvReach, tvReject, tvStart, tvTime, tvTransforTip, tvType);
    }
    // Turns the numeric id into its full resource name so that the exception message identifies
    // the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
