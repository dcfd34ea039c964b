/*
 * Holds typed references to the views of the airport_receiving_order_popup layout, whose root is a
 * RelativeLayout. Both inflate overloads build the layout and hand its root to bind. bind looks up
 * twelve child views by id in a fixed order and calls the private constructor only after all of
 * them are found, so every public field is non-null once a binding exists. If any child is absent,
 * bind throws a NullPointerException naming that resource, and no partial binding is ever
 * returned.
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

public final class AirportReceivingOrderPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final LinearLayout messageLl;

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
  public final TextView tvReachname;

  @NonNull
  public final TextView tvStartname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView usertype;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the views are stored as
   * given with no further checks.
   */
  private AirportReceivingOrderPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelImg, @NonNull LinearLayout messageLl, @NonNull RelativeLayout nowRl,
      @NonNull Button receivingOrderBtn, @NonNull TextView receivingOrderTip,
      @NonNull LinearLayout siteLl, @NonNull LinearLayout timeLl, @NonNull TextView tvDate,
      @NonNull TextView tvReachname, @NonNull TextView tvStartname, @NonNull TextView tvTime,
      @NonNull TextView usertype) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.messageLl = messageLl;
    this.nowRl = nowRl;
    this.receivingOrderBtn = receivingOrderBtn;
    this.receivingOrderTip = receivingOrderTip;
    this.siteLl = siteLl;
    this.timeLl = timeLl;
    this.tvDate = tvDate;
    this.tvReachname = tvReachname;
    this.tvStartname = tvStartname;
    this.tvTime = tvTime;
    this.usertype = usertype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a container; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AirportReceivingOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportReceivingOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent; that root is what bind needs, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.airport_receiving_order_popup, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportReceivingOrderPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. id is assigned
    // before each search, so at the break it holds the id that failed. For example, if cancel_img
    // is found but message_ll is not, id is left at R.id.message_ll and the message names that
    // resource.
    missingId: {
      // The lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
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

      id = R.id.usertype;
      TextView usertype = ViewBindings.findChildViewById(rootView, id);
      if (usertype == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new AirportReceivingOrderPopupBinding((RelativeLayout) rootView, cancelImg, messageLl,
          nowRl, receivingOrderBtn, receivingOrderTip, siteLl, timeLl, tvDate, tvReachname,
          tvStartname, tvTime, usertype);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
