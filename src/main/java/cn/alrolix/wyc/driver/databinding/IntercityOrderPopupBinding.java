/*
 * Exposes the views of the intercity_order_popup layout through typed fields. These are message,
 * site and time containers, a now_rl block, a receiving_order_btn button, and text views for date,
 * mark, order count, passenger count, reach and start names, time, type name and usertype. Every
 * path to an instance goes through bind. It looks up the fourteen ids in the order listed and
 * throws a NullPointerException naming the first one absent, so a returned binding never holds a
 * null view.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class IntercityOrderPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageLl;

  /**
   * Both nowRl and the root are RelativeLayouts, but they are different views: nowRl is a
   * descendant found by id, and rootView is the layout's root.
   */
  @NonNull
  public final RelativeLayout nowRl;

  @NonNull
  public final Button receivingOrderBtn;

  @NonNull
  public final LinearLayout siteLl;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvOrdercount;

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
   * Named directly from its id usertype, which lacks the tv_ prefix the other text fields carry.
   */
  @NonNull
  public final TextView usertype;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, and that
   * guarantees all fifteen arguments are non-null.
   */
  private IntercityOrderPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageLl, @NonNull RelativeLayout nowRl,
      @NonNull Button receivingOrderBtn, @NonNull LinearLayout siteLl, @NonNull LinearLayout timeLl,
      @NonNull TextView tvDate, @NonNull TextView tvMark, @NonNull TextView tvOrdercount,
      @NonNull TextView tvPassengercount, @NonNull TextView tvReachname,
      @NonNull TextView tvStartname, @NonNull TextView tvTime, @NonNull TextView tvTypename,
      @NonNull TextView usertype) {
    this.rootView = rootView;
    this.messageLl = messageLl;
    this.nowRl = nowRl;
    this.receivingOrderBtn = receivingOrderBtn;
    this.siteLl = siteLl;
    this.timeLl = timeLl;
    this.tvDate = tvDate;
    this.tvMark = tvMark;
    this.tvOrdercount = tvOrdercount;
    this.tvPassengercount = tvPassengercount;
    this.tvReachname = tvReachname;
    this.tvStartname = tvStartname;
    this.tvTime = tvTime;
    this.tvTypename = tvTypename;
    this.usertype = usertype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercityOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent requires attachToParent to stay false, which this overload guarantees.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercityOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.intercity_order_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercityOrderPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search and survives the break, so the code after the block knows
    // which view was missing.
    missingId: {
      id = R.id.message_ll;
      LinearLayout messageLl = ViewBindings.findChildViewById(rootView, id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.now_rl;
      // The search covers only views under rootView, so a root that itself carried the id now_rl
      // would not satisfy this lookup.
      RelativeLayout nowRl = ViewBindings.findChildViewById(rootView, id);
      if (nowRl == null) {
        break missingId;
      }

      id = R.id.receiving_order_btn;
      // A view with this id that is not a Button fails with ClassCastException at this assignment
      // instead of taking the missing-id path.
      Button receivingOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (receivingOrderBtn == null) {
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

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_ordercount;
      TextView tvOrdercount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdercount == null) {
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

      id = R.id.usertype;
      TextView usertype = ViewBindings.findChildViewById(rootView, id);
      if (usertype == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException when
      // the root is not a RelativeLayout.
      return new IntercityOrderPopupBinding((RelativeLayout) rootView, messageLl, nowRl,
          receivingOrderBtn, siteLl, timeLl, tvDate, tvMark, tvOrdercount, tvPassengercount,
          tvReachname, tvStartname, tvTime, tvTypename, usertype);
    }
    // Only the first missing id in lookup order appears in the message; later ones are never
    // checked once a break occurs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
