/*
 * Binds the new_list_item_group layout, which has a RelativeLayout root, to typed fields for 17 of
 * its views. inflate builds the tree and passes it to bind. bind looks up each id in a fixed order
 * and stops at the first one it cannot find, naming that id in a NullPointerException. rlGoing
 * differs from the other fields: it is not looked up but is the root itself, so it and getRoot
 * return the same object. Instances exist only after every lookup has succeeded.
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

import cn.alrolix.wyc.driver.R;

public final class NewListItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTripTv;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView relationDeployTv;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final RelativeLayout rlGoing;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvPassengerNum;

  @NonNull
  public final TextView tvReach;

  @NonNull
  public final TextView tvSeatNum;

  @NonNull
  public final TextView tvSelectTrip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaitingforservicingnum;

  /**
   * Typed as plain View, so bind accepts any view class with id view_start without a cast failure.
   */
  @NonNull
  public final View viewStart;

  /**
   * Private and reached only from bind. rootView and rlGoing always arrive as the same instance.
   */
  private NewListItemGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTripTv, @NonNull ImageView ivWaiting, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llRoute, @NonNull LinearLayout llTime,
      @NonNull TextView relationDeployTv, @NonNull RelativeLayout rlGoing, @NonNull TextView tvInvite,
      @NonNull TextView tvPassengerNum, @NonNull TextView tvReach, @NonNull TextView tvSeatNum,
      @NonNull TextView tvSelectTrip, @NonNull TextView tvStart, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvWaitingforservicingnum, @NonNull View viewStart) {
    this.rootView = rootView;
    this.cancelTripTv = cancelTripTv;
    this.ivWaiting = ivWaiting;
    this.llInvite = llInvite;
    this.llRoute = llRoute;
    this.llTime = llTime;
    this.relationDeployTv = relationDeployTv;
    this.rlGoing = rlGoing;
    this.tvInvite = tvInvite;
    this.tvPassengerNum = tvPassengerNum;
    this.tvReach = tvReach;
    this.tvSeatNum = tvSeatNum;
    this.tvSelectTrip = tvSelectTrip;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWaitingforservicingnum = tvWaitingforservicingnum;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the LayoutParams,
    // and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.new_list_item_group, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a bind failure leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static NewListItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // The first missing id in this order is the one reported.
      id = R.id.cancel_trip_tv;
      TextView cancelTripTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripTv == null) {
        break missingId;
      }

      id = R.id.iv_waiting;
      ImageView ivWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.relation_deploy_tv;
      TextView relationDeployTv = ViewBindings.findChildViewById(rootView, id);
      if (relationDeployTv == null) {
        break missingId;
      }

      // Not searched for and not null-checked: it is the root cast to RelativeLayout. If the root
      // is some other class, ClassCastException is thrown here, before the remaining ids are
      // checked.
      RelativeLayout rlGoing = (RelativeLayout) rootView;

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_passenger_num;
      TextView tvPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNum == null) {
        break missingId;
      }

      id = R.id.tv_reach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tv_seat_num;
      TextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNum == null) {
        break missingId;
      }

      id = R.id.tv_select_trip;
      TextView tvSelectTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTrip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_waitingforservicingnum;
      TextView tvWaitingforservicingnum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingforservicingnum == null) {
        break missingId;
      }

      // Last lookup. If it passes, every field is known to be non-null.
      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same instance already
      // stored as rlGoing.
      return new NewListItemGroupBinding((RelativeLayout) rootView, cancelTripTv, ivWaiting,
          llInvite, llRoute, llTime, relationDeployTv, rlGoing, tvInvite, tvPassengerNum, tvReach,
          tvSeatNum, tvSelectTrip, tvStart, tvStatus, tvTime, tvWaitingforservicingnum, viewStart);
    }
    // Converts the failing id into its resource name for the message. The message then names the
    // absent view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
