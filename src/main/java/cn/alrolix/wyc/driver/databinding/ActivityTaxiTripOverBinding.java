/*
 * Holds typed references to the views of the activity_taxi_trip_over layout, including an included
 * layout exposed as its own binding object. inflate builds the tree and passes its root to bind,
 * which can also wrap an existing tree. bind finds the included view first and binds it with
 * LayoutBottomDragAndCarBinding. It then finds sixteen further child views by ID and passes
 * everything to the private constructor. If any view is missing, bind throws and names it, so a
 * returned instance always has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityTaxiTripOverBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the view it receives to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view: it is whatever LayoutBottomDragAndCarBinding.bind returns
   * for the view found under R.id.bottom_view.
   */
  @NonNull
  public final LayoutBottomDragAndCarBinding bottomView;

  @NonNull
  public final ConstraintLayout clRiskOrder;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; code using the binding
   * supplies them.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llOrderClosed;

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
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final TextView tvRiskType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances only come from bind, after every argument has been checked for null.
   */
  private ActivityTaxiTripOverBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomDragAndCarBinding bottomView, @NonNull ConstraintLayout clRiskOrder,
      @NonNull RecyclerView list, @NonNull LinearLayout llOrderClosed,
      @NonNull TextView orderType, @NonNull LinearLayout originAndDestinationLl,
      @NonNull ImageView pickpassengerPassengerCall, @NonNull ImageView pickpassengerPassengerImg,
      @NonNull TextView pickpassengerPassengerPhone, @NonNull TextView pickpassengerSendName,
      @NonNull TextView pickpassengerStartName, @NonNull TextView tvAppeal,
      @NonNull TextView tvBusinessType, @NonNull TextView tvReason, @NonNull TextView tvRisk,
      @NonNull TextView tvRiskType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clRiskOrder = clRiskOrder;
    this.list = list;
    this.llOrderClosed = llOrderClosed;
    this.orderType = orderType;
    this.originAndDestinationLl = originAndDestinationLl;
    this.pickpassengerPassengerCall = pickpassengerPassengerCall;
    this.pickpassengerPassengerImg = pickpassengerPassengerImg;
    this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
    this.pickpassengerSendName = pickpassengerSendName;
    this.pickpassengerStartName = pickpassengerStartName;
    this.tvAppeal = tvAppeal;
    this.tvBusinessType = tvBusinessType;
    this.tvReason = tvReason;
    this.tvRisk = tvRisk;
    this.tvRiskType = tvRiskType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view stays detached and its root layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityTaxiTripOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityTaxiTripOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root instead of parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_taxi_trip_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view; for example, if everything through tv_risk is found but
   * tv_risk_type is not, the block is left with id equal to R.id.tv_risk_type and that name is
   * reported.
   */
  @NonNull
  public static ActivityTaxiTripOverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // The included layout is found as a plain View, because its content is wrapped by its own
      // binding class below.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Bound right after it is found; if the nested bind throws, the exception leaves this method
      // directly and the report below is never reached.
      LayoutBottomDragAndCarBinding bindingBottomView = LayoutBottomDragAndCarBinding.bind(bottomView);

      id = R.id.cl_risk_order;
      ConstraintLayout clRiskOrder = ViewBindings.findChildViewById(rootView, id);
      if (clRiskOrder == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_order_closed;
      LinearLayout llOrderClosed = ViewBindings.findChildViewById(rootView, id);
      if (llOrderClosed == null) {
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

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_risk_type;
      TextView tvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when the included view and all sixteen other lookups succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityTaxiTripOverBinding((LinearLayout) rootView, bindingBottomView,
          clRiskOrder, list, llOrderClosed, orderType, originAndDestinationLl,
          pickpassengerPassengerCall, pickpassengerPassengerImg, pickpassengerPassengerPhone,
          pickpassengerSendName, pickpassengerStartName, tvAppeal, tvBusinessType, tvReason, tvRisk,
          tvRiskType, tvStatus);
    }
    // id was assigned just before the failed lookup, so it names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the package:type/entry name from getResourceName, so the
    // exact absent entry can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
