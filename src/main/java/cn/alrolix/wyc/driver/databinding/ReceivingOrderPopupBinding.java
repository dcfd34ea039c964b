/*
 * Binds the receiving_order_popup layout to a RelativeLayout root plus eighteen descendants: an
 * ImageView, three LinearLayouts, a RelativeLayout, a Button and twelve TextViews. Callers reach
 * bind either through inflate, which creates the tree from the layout, or directly with a tree
 * they already hold. bind checks every id in a fixed order and constructs the binding only when
 * all are found, so no public field is null once an instance exists. The object holds view
 * references only and keeps neither the inflater nor the parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ReceivingOrderPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final LinearLayout messageLl;

  /**
   * Same type as the root, but a separate descendant found by id beneath it, not the root itself.
   */
  @NonNull
  public final RelativeLayout nowRl;

  @NonNull
  public final Button receivingOrderBtn;

  @NonNull
  public final TextView receivingOrderTip;

  @NonNull
  public final LinearLayout siteLl;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlightLabel;

  @NonNull
  public final TextView tvFlightinfo;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPassengercount;

  @NonNull
  public final TextView tvReachname;

  @NonNull
  public final TextView tvStartname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypename;

  /**
   * Named type with no prefix, unlike the other text fields; it is looked up by R.id.type and must
   * be referred to by this exact name.
   */
  @NonNull
  public final TextView type;

  @NonNull
  public final TextView usertype;

  /**
   * Private so that only bind can construct an instance. Twelve parameters share the TextView
   * type, so the order here and in bind's final call must line up, or views would be bound to the
   * wrong fields without a compile error.
   */
  private ReceivingOrderPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImg,
      @NonNull LinearLayout messageLl, @NonNull RelativeLayout nowRl,
      @NonNull Button receivingOrderBtn, @NonNull TextView receivingOrderTip,
      @NonNull LinearLayout siteLl, @NonNull LinearLayout timeLl, @NonNull TextView tvDate,
      @NonNull TextView tvFlightLabel, @NonNull TextView tvFlightinfo, @NonNull TextView tvMark,
      @NonNull TextView tvPassengercount, @NonNull TextView tvReachname,
      @NonNull TextView tvStartname, @NonNull TextView tvTime, @NonNull TextView tvTypename,
      @NonNull TextView type, @NonNull TextView usertype) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.messageLl = messageLl;
    this.nowRl = nowRl;
    this.receivingOrderBtn = receivingOrderBtn;
    this.receivingOrderTip = receivingOrderTip;
    this.siteLl = siteLl;
    this.timeLl = timeLl;
    this.tvDate = tvDate;
    this.tvFlightLabel = tvFlightLabel;
    this.tvFlightinfo = tvFlightinfo;
    this.tvMark = tvMark;
    this.tvPassengercount = tvPassengercount;
    this.tvReachname = tvReachname;
    this.tvStartname = tvStartname;
    this.tvTime = tvTime;
    this.tvTypename = tvTypename;
    this.type = type;
    this.usertype = usertype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivingOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivingOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root. Attaching happens only in the next
    // step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.receiving_order_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ReceivingOrderPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A miss at any step breaks out of this block with id left at the failed lookup, so the report
    // names the first absent view. If cancel_img is missing, for example, none of the other
    // seventeen ids is checked.
    missingId: {
      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.message_ll;
      LinearLayout messageLl = ViewBindings.findChildViewById(rootView, id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.now_rl;
      RelativeLayout nowRl = ViewBindings.findChildViewById(rootView, id);
      if (nowRl == null) {
        break missingId;
      }

      id = R.id.receiving_order_btn;
      // The assignment casts the generic result to Button, so a view with this id of an unrelated
      // type throws ClassCastException instead of reaching the missing-view path.
      Button receivingOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (receivingOrderBtn == null) {
        break missingId;
      }

      id = R.id.receiving_order_tip;
      TextView receivingOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (receivingOrderTip == null) {
        break missingId;
      }

      id = R.id.site_ll;
      LinearLayout siteLl = ViewBindings.findChildViewById(rootView, id);
      if (siteLl == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_flight_label;
      TextView tvFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLabel == null) {
        break missingId;
      }

      id = R.id.tv_flightinfo;
      TextView tvFlightinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightinfo == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_passengercount;
      TextView tvPassengercount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengercount == null) {
        break missingId;
      }

      id = R.id.tv_reachname;
      TextView tvReachname = ViewBindings.findChildViewById(rootView, id);
      if (tvReachname == null) {
        break missingId;
      }

      id = R.id.tv_startname;
      TextView tvStartname = ViewBindings.findChildViewById(rootView, id);
      if (tvStartname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = ViewBindings.findChildViewById(rootView, id);
      if (tvTypename == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.usertype;
      TextView usertype = ViewBindings.findChildViewById(rootView, id);
      if (usertype == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class fails with ClassCastException at
      // this cast, after all lookups have passed.
      return new ReceivingOrderPopupBinding((RelativeLayout) rootView, cancelImg, messageLl, nowRl,
          receivingOrderBtn, receivingOrderTip, siteLl, timeLl, tvDate, tvFlightLabel, tvFlightinfo,
          tvMark, tvPassengercount, tvReachname, tvStartname, tvTime, tvTypename, type, usertype);
    }
    // The resource name gives a readable package:type/name form of the last id attempted, which is
    // the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
