/*
 * Binds one layout whose root is a RelativeLayout holding a banner, two RecyclerViews and a set of
 * image, text and container views. inflate creates the tree from R.layout.activity_zdd_index,
 * optionally attaches it to a parent, then passes the root to bind. bind resolves thirty-six
 * children by id in a fixed order and only after all succeed builds the binding through the
 * private constructor. The result is immutable: callers read views from its public final fields
 * and getRoot, and nothing here sets text, adapters or listeners.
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
import com.youth.banner.Banner;

public final class ActivityZddIndexBinding implements ViewBinding {
  /**
   * Root the lookups searched under and the value getRoot returns; it is the object bind received,
   * cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Holds only the Banner view; its data and image loading are left to whoever uses the binding.
   */
  public final Banner banner;

  public final TextView cancelTripTv;

  /**
   * No adapter or layout manager is set here, so this RecyclerView shows nothing until a caller
   * supplies both.
   */
  public final RecyclerView historyList;

  public final ImageView ivReach;

  public final ImageView ivStart;

  public final ImageView ivWaiting;

  /**
   * Same as historyList: a bare RecyclerView that the caller must configure.
   */
  public final RecyclerView listRoute;

  public final LinearLayout llCreateGroup;

  public final LinearLayout llInvite;

  public final LinearLayout llMenu;

  public final LinearLayout llQuick;

  public final LinearLayout llRoute;

  public final LinearLayout llTime;

  public final TextView relationDeployTv;

  public final ImageView replaceIv;

  public final RelativeLayout rlGoing;

  public final RelativeLayout rlParentGoing;

  public final TextView tvCreateGrop;

  public final TextView tvEnterGroup;

  /**
   * Typed as BLTextView, so a view with id tv_invite of another class fails in bind with
   * ClassCastException rather than with the missing-view error.
   */
  public final BLTextView tvInvite;

  public final TextView tvMine;

  public final TextView tvMore;

  public final TextView tvMoreGroup;

  public final TextView tvPassengerNum;

  public final TextView tvPublish;

  public final TextView tvReach;

  public final TextView tvReachAddress;

  public final TextView tvRouteQr;

  public final TextView tvSeatNum;

  public final TextView tvSelectTrip;

  public final TextView tvStart;

  public final TextView tvStartAddress;

  public final TextView tvStatus;

  public final TextView tvTime;

  public final TextView tvWaitingforservicingnum;

  /**
   * Declared as plain View, so a view of any class carrying view_start satisfies the lookup.
   */
  public final View viewStart;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument, so no
   * field needs a null check.
   */
  private ActivityZddIndexBinding(RelativeLayout rootView, Banner banner, TextView cancelTripTv,
      RecyclerView historyList, ImageView ivReach, ImageView ivStart, ImageView ivWaiting,
      RecyclerView listRoute, LinearLayout llCreateGroup, LinearLayout llInvite,
      LinearLayout llMenu, LinearLayout llQuick, LinearLayout llRoute, LinearLayout llTime,
      TextView relationDeployTv, ImageView replaceIv, RelativeLayout rlGoing,
      RelativeLayout rlParentGoing, TextView tvCreateGrop, TextView tvEnterGroup,
      BLTextView tvInvite, TextView tvMine, TextView tvMore, TextView tvMoreGroup,
      TextView tvPassengerNum, TextView tvPublish, TextView tvReach, TextView tvReachAddress,
      TextView tvRouteQr, TextView tvSeatNum, TextView tvSelectTrip, TextView tvStart,
      TextView tvStartAddress, TextView tvStatus, TextView tvTime, TextView tvWaitingforservicingnum,
      View viewStart) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancelTripTv = cancelTripTv;
    this.historyList = historyList;
    this.ivReach = ivReach;
    this.ivStart = ivStart;
    this.ivWaiting = ivWaiting;
    this.listRoute = listRoute;
    this.llCreateGroup = llCreateGroup;
    this.llInvite = llInvite;
    this.llMenu = llMenu;
    this.llQuick = llQuick;
    this.llRoute = llRoute;
    this.llTime = llTime;
    this.relationDeployTv = relationDeployTv;
    this.replaceIv = replaceIv;
    this.rlGoing = rlGoing;
    this.rlParentGoing = rlParentGoing;
    this.tvCreateGrop = tvCreateGrop;
    this.tvEnterGroup = tvEnterGroup;
    this.tvInvite = tvInvite;
    this.tvMine = tvMine;
    this.tvMore = tvMore;
    this.tvMoreGroup = tvMoreGroup;
    this.tvPassengerNum = tvPassengerNum;
    this.tvPublish = tvPublish;
    this.tvReach = tvReach;
    this.tvReachAddress = tvReachAddress;
    this.tvRouteQr = tvRouteQr;
    this.tvSeatNum = tvSeatNum;
    this.tvSelectTrip = tvSelectTrip;
    this.tvStart = tvStart;
    this.tvStartAddress = tvStartAddress;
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
  public static ActivityZddIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent supplies layout params and the root is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZddIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; a non-null
    // parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.activity_zdd_index, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException; the root is added
    // before bind, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZddIndexBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id, which the error below reports.
    int id;
    // Every lookup searches only below rootView: findChildViewById returns null for a root that is
    // not a ViewGroup, so banner is then reported missing, and otherwise calls findViewById on
    // each child in order, so where an id occurs twice the first child subtree holding it supplies
    // the view.
    missingId: {
      id = R.id.banner;
      // The generic result is cast to the declared type on assignment, so a view with the right id
      // but the wrong class throws ClassCastException here instead of reaching the missing-view
      // error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cancel_trip_tv;
      TextView cancelTripTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripTv == null) {
        break missingId;
      }

      // Both RecyclerViews are required; an absent history_list stops bind before list_route is
      // ever looked up.
      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.iv_reach;
      ImageView ivReach = ViewBindings.findChildViewById(rootView, id);
      if (ivReach == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_waiting;
      ImageView ivWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.list_route;
      RecyclerView listRoute = ViewBindings.findChildViewById(rootView, id);
      if (listRoute == null) {
        break missingId;
      }

      id = R.id.ll_create_group;
      LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_quick;
      LinearLayout llQuick = ViewBindings.findChildViewById(rootView, id);
      if (llQuick == null) {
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

      id = R.id.replace_iv;
      ImageView replaceIv = ViewBindings.findChildViewById(rootView, id);
      if (replaceIv == null) {
        break missingId;
      }

      // rl_going and rl_parent_going are separate lookups, and each must be found on its own for
      // bind to continue.
      id = R.id.rl_going;
      RelativeLayout rlGoing = ViewBindings.findChildViewById(rootView, id);
      if (rlGoing == null) {
        break missingId;
      }

      id = R.id.rl_parent_going;
      RelativeLayout rlParentGoing = ViewBindings.findChildViewById(rootView, id);
      if (rlParentGoing == null) {
        break missingId;
      }

      id = R.id.tv_create_grop;
      TextView tvCreateGrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGrop == null) {
        break missingId;
      }

      id = R.id.tv_enter_group;
      TextView tvEnterGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterGroup == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      BLTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_group;
      TextView tvMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGroup == null) {
        break missingId;
      }

      // Order only affects reporting: with banner through tv_more_group present and
      // tv_passenger_num absent, the exception names tv_passenger_num and no later id is looked
      // up.
      id = R.id.tv_passenger_num;
      TextView tvPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNum == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_reach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tv_reach_address;
      TextView tvReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReachAddress == null) {
        break missingId;
      }

      id = R.id.tv_route_qr;
      TextView tvRouteQr = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteQr == null) {
        break missingId;
      }

      id = R.id.tv_seat_num;
      TextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNum == null) {
        break missingId;
      }

      // Each remaining lookup follows the same pattern: set id first so a break leaves it naming
      // the view that was not found.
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

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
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

      // Last lookup; getting past it means all thirty-six children were found.
      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup: a ViewGroup root of another type passes
      // all thirty-six lookups and then throws ClassCastException.
      return new ActivityZddIndexBinding((RelativeLayout) rootView, banner, cancelTripTv,
          historyList, ivReach, ivStart, ivWaiting, listRoute, llCreateGroup, llInvite, llMenu,
          llQuick, llRoute, llTime, relationDeployTv, replaceIv, rlGoing, rlParentGoing,
          tvCreateGrop, tvEnterGroup, tvInvite, tvMine, tvMore, tvMoreGroup, tvPassengerNum,
          tvPublish, tvReach, tvReachAddress, tvRouteQr, tvSeatNum, tvSelectTrip, tvStart,
          tvStartAddress, tvStatus, tvTime, tvWaitingforservicingnum, viewStart);
    }
    // Reached only through a break, with id naming the first view not found; getResourceName
    // returns the package:type/entry form, so an absent banner is reported with a name ending in
    // id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
