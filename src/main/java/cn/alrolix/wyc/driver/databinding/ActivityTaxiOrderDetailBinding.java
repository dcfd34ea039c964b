/*
 * Holds typed references to the views of the activity_taxi_order_detail layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which can also be called on a tree that already exists. bind looks up sixteen child views
 * by ID and hands them to the private constructor, so every field is set once and never null. A
 * missing view makes bind throw instead of returning a partly filled object. The instance keeps no
 * other state.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityTaxiOrderDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carType;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final LinearLayout originAndDestinationLl;

  @NonNull
  public final ImageView pickpassengerPassengerCall;

  @NonNull
  public final ImageView pickpassengerPassengerImg;

  @NonNull
  public final TextView pickpassengerPassengerPhone;

  @NonNull
  public final TextView pickpassengerSendName;

  @NonNull
  public final TextView pickpassengerStartName;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvStart;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityTaxiOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView carType,
      @NonNull ImageView ivNav, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
      @NonNull LinearLayout llTopTitle, @NonNull TextView orderType,
      @NonNull LinearLayout originAndDestinationLl, @NonNull ImageView pickpassengerPassengerCall,
      @NonNull ImageView pickpassengerPassengerImg, @NonNull TextView pickpassengerPassengerPhone,
      @NonNull TextView pickpassengerSendName, @NonNull TextView pickpassengerStartName,
      @NonNull TextView tvCenter, @NonNull TextView tvDate, @NonNull TextView tvMileage,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.carType = carType;
    this.ivNav = ivNav;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.llTopTitle = llTopTitle;
    this.orderType = orderType;
    this.originAndDestinationLl = originAndDestinationLl;
    this.pickpassengerPassengerCall = pickpassengerPassengerCall;
    this.pickpassengerPassengerImg = pickpassengerPassengerImg;
    this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
    this.pickpassengerSendName = pickpassengerSendName;
    this.pickpassengerStartName = pickpassengerStartName;
    this.tvCenter = tvCenter;
    this.tvDate = tvDate;
    this.tvMileage = tvMileage;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is left detached and the XML root's layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityTaxiOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTaxiOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here even when the caller wants attachment: the inflater still uses
    // parent to build layout params, but returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_taxi_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view; for example, if car_type is
   * found but iv_nav is not, the block is left with id equal to R.id.iv_nav and the exception
   * names that entry.
   */
  @NonNull
  public static ActivityTaxiOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.car_type;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing with the ID is found.
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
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

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.origin_and_destination_ll;
      LinearLayout originAndDestinationLl = ViewBindings.findChildViewById(rootView, id);
      if (originAndDestinationLl == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerCall;
      ImageView pickpassengerPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerCall == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerImg;
      ImageView pickpassengerPassengerImg = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerImg == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerPhone;
      TextView pickpassengerPassengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerPhone == null) {
        break missingId;
      }

      id = R.id.pickpassenger_sendName;
      TextView pickpassengerSendName = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerSendName == null) {
        break missingId;
      }

      id = R.id.pickpassenger_startName;
      TextView pickpassengerStartName = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerStartName == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTaxiOrderDetailBinding((LinearLayout) rootView, carType, ivNav, ivScale,
          ivTraffic, llTopTitle, orderType, originAndDestinationLl, pickpassengerPassengerCall,
          pickpassengerPassengerImg, pickpassengerPassengerPhone, pickpassengerSendName,
          pickpassengerStartName, tvCenter, tvDate, tvMileage, tvStart);
    }
    // Each step assigns id before its lookup, so id here is always the ID whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name in the package:type/entry form that getResourceName returns,
    // which points to the exact layout entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
