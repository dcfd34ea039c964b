/*
 * Binds the driver client order detail layout to typed final fields so callers reach its views
 * without repeated lookups. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and pass the new root to bind. bind looks up thirteen required child views by id
 * and builds the instance through the private constructor. If a child is absent, binding stops
 * with a NullPointerException naming it, so every field of a constructed binding is non-null. The
 * root view stays private and is reached through getRoot.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

/**
 * Instances come only from the static inflate and bind factories, because the constructor is
 * private.
 */
public final class ActivityDriverClientOrderDetailBinding implements ViewBinding {
  /**
   * This is the layout's top view; bind casts the view it receives to LinearLayout, so the layout
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAndPayment;

  @NonNull
  public final LinearLayout evaluateLl;

  @NonNull
  public final LinearLayout evaluationLl;

  @NonNull
  public final LinearLayout moneyAndServicepointsLl;

  @NonNull
  public final LinearLayout orderDetailTitle;

  @NonNull
  public final ImageView orderJiantou;

  @NonNull
  public final TextView orderMoneyAndServicepoints;

  @NonNull
  public final TextView orderPassengerInfo;

  @NonNull
  public final CircleImageView orderPassengerimg;

  @NonNull
  public final RatingBar orderRating;

  @NonNull
  public final TextView orderSendname;

  @NonNull
  public final TextView orderStartname;

  @NonNull
  public final TextView orderUnit;

  /**
   * Only assigns fields; the nullness of every argument is guaranteed by bind, which checks each
   * lookup before calling here.
   */
  private ActivityDriverClientOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAndPayment, @NonNull LinearLayout evaluateLl,
      @NonNull LinearLayout evaluationLl, @NonNull LinearLayout moneyAndServicepointsLl,
      @NonNull LinearLayout orderDetailTitle, @NonNull ImageView orderJiantou,
      @NonNull TextView orderMoneyAndServicepoints, @NonNull TextView orderPassengerInfo,
      @NonNull CircleImageView orderPassengerimg, @NonNull RatingBar orderRating,
      @NonNull TextView orderSendname, @NonNull TextView orderStartname,
      @NonNull TextView orderUnit) {
    this.rootView = rootView;
    this.cancelAndPayment = cancelAndPayment;
    this.evaluateLl = evaluateLl;
    this.evaluationLl = evaluationLl;
    this.moneyAndServicepointsLl = moneyAndServicepointsLl;
    this.orderDetailTitle = orderDetailTitle;
    this.orderJiantou = orderJiantou;
    this.orderMoneyAndServicepoints = orderMoneyAndServicepoints;
    this.orderPassengerInfo = orderPassengerInfo;
    this.orderPassengerimg = orderPassengerimg;
    this.orderRating = orderRating;
    this.orderSendname = orderSendname;
    this.orderStartname = orderStartname;
    this.orderUnit = orderUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverClientOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverClientOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; the parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_driver_client_order_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated from this layout; lookups run in field order
   * and stop at the first null.
   */
  @NonNull
  public static ActivityDriverClientOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself.
      id = R.id.cancel_and_payment;
      TextView cancelAndPayment = ViewBindings.findChildViewById(rootView, id);
      if (cancelAndPayment == null) {
        break missingId;
      }

      id = R.id.evaluate_ll;
      LinearLayout evaluateLl = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLl == null) {
        break missingId;
      }

      id = R.id.evaluation_ll;
      LinearLayout evaluationLl = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLl == null) {
        break missingId;
      }

      id = R.id.money_and_servicepoints_ll;
      LinearLayout moneyAndServicepointsLl = ViewBindings.findChildViewById(rootView, id);
      if (moneyAndServicepointsLl == null) {
        break missingId;
      }

      id = R.id.order_detail_title;
      LinearLayout orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.order_jiantou;
      ImageView orderJiantou = ViewBindings.findChildViewById(rootView, id);
      if (orderJiantou == null) {
        break missingId;
      }

      id = R.id.order_money_and_servicepoints;
      TextView orderMoneyAndServicepoints = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyAndServicepoints == null) {
        break missingId;
      }

      id = R.id.order_passengerInfo;
      TextView orderPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderPassengerInfo == null) {
        break missingId;
      }

      id = R.id.order_passengerimg;
      CircleImageView orderPassengerimg = ViewBindings.findChildViewById(rootView, id);
      if (orderPassengerimg == null) {
        break missingId;
      }

      id = R.id.order_rating;
      RatingBar orderRating = ViewBindings.findChildViewById(rootView, id);
      if (orderRating == null) {
        break missingId;
      }

      id = R.id.order_sendname;
      TextView orderSendname = ViewBindings.findChildViewById(rootView, id);
      if (orderSendname == null) {
        break missingId;
      }

      id = R.id.order_startname;
      TextView orderStartname = ViewBindings.findChildViewById(rootView, id);
      if (orderStartname == null) {
        break missingId;
      }

      id = R.id.order_unit;
      TextView orderUnit = ViewBindings.findChildViewById(rootView, id);
      if (orderUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityDriverClientOrderDetailBinding((LinearLayout) rootView, cancelAndPayment,
          evaluateLl, evaluationLl, moneyAndServicepointsLl, orderDetailTitle, orderJiantou,
          orderMoneyAndServicepoints, orderPassengerInfo, orderPassengerimg, orderRating,
          orderSendname, orderStartname, orderUnit);
    }
    // Reached only through a break, with id holding the failed lookup; for example, if
    // order_rating is absent, the nine lookups before it succeeded and the message names
    // order_rating in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
