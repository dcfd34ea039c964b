/*
 * Binds the receiving_new_order_popup layout, holding typed references to its LinearLayout root
 * and sixteen descendant views: containers, a button, a PercentView, a divider and nine text
 * views. Either inflate overload produces a detached or attached tree and passes it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind checks the sixteen ids one
 * after another and builds the instance only when all are present, so every public field is
 * non-null for the life of the binding. Fields are final and set once, so a binding stays tied to
 * the one view tree it was built from.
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

import cn.alrolix.driver.view.PercentView;
import cn.alrolix.wyc.driver.R;

public final class ReceivingNewOrderPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted and no cast is applied when it
   * is looked up.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button ignoreBtn;

  @NonNull
  public final LinearLayout messageLl;

  @NonNull
  public final RelativeLayout nowRl;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final LinearLayout siteLl;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvCustomerNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReachname;

  @NonNull
  public final TextView tvStartname;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind. The argument order must match the call at the
   * end of bind, because many parameters share the TextView type and a swap would still compile.
   */
  private ReceivingNewOrderPopupBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Button ignoreBtn, @NonNull LinearLayout messageLl, @NonNull RelativeLayout nowRl,
      @NonNull PercentView percentView, @NonNull LinearLayout siteLl, @NonNull LinearLayout timeLl,
      @NonNull TextView tvBusinessType, @NonNull TextView tvCustomerNum,
      @NonNull TextView tvDistance, @NonNull TextView tvMark, @NonNull TextView tvMileage,
      @NonNull TextView tvPrice, @NonNull TextView tvReachname, @NonNull TextView tvStartname,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.ignoreBtn = ignoreBtn;
    this.messageLl = messageLl;
    this.nowRl = nowRl;
    this.percentView = percentView;
    this.siteLl = siteLl;
    this.timeLl = timeLl;
    this.tvBusinessType = tvBusinessType;
    this.tvCustomerNum = tvCustomerNum;
    this.tvDistance = tvDistance;
    this.tvMark = tvMark;
    this.tvMileage = tvMileage;
    this.tvPrice = tvPrice;
    this.tvReachname = tvReachname;
    this.tvStartname = tvStartname;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivingNewOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivingNewOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    // Passing false to the inflater keeps attachment to that one explicit step.
    View root = inflater.inflate(R.layout.receiving_new_order_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ReceivingNewOrderPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and each miss breaks out with id set to that view's id. For
    // instance, if divider and ignore_btn are present but message_ll is absent, the exception
    // names message_ll and no later id is checked.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches beneath rootView, so a view found here is a descendant of the
      // root, not the root itself.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ignore_btn;
      Button ignoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBtn == null) {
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

      id = R.id.percent_view;
      // The generic lookup is cast to the assigned type, so a view with this id that is not a
      // PercentView fails with ClassCastException rather than with the missing-view exception.
      PercentView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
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

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_customer_num;
      TextView tvCustomerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded. The root must be a LinearLayout,
      // or this cast throws.
      return new ReceivingNewOrderPopupBinding((LinearLayout) rootView, divider, ignoreBtn,
          messageLl, nowRl, percentView, siteLl, timeLl, tvBusinessType, tvCustomerNum, tvDistance,
          tvMark, tvMileage, tvPrice, tvReachname, tvStartname, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
