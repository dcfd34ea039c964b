/*
 * Binds the children of the activity_inter_city_tirp_over layout to typed, final fields so callers
 * reach each view once, with no repeated lookups. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent themselves, and then call bind. bind finds
 * each required child by id in a fixed order, wraps the bottom_view child in a
 * LayoutBottomDragAndCarBinding, and constructs the object only when every lookup has succeeded.
 * If any id is absent, it throws a NullPointerException that names that id, so callers never
 * receive a binding with null fields.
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

import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

/**
 * Implements ViewBinding, so getRoot is the only way to reach the root view from outside.
 */
public final class ActivityInterCityTirpOverBinding implements ViewBinding {
  /**
   * Set to the view that bind received, after it is cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View. The bottom_view child is that binding's getRoot, and its
   * own children are fields of that binding.
   */
  @NonNull
  public final LayoutBottomDragAndCarBinding bottomView;

  @NonNull
  public final ConstraintLayout clCoastDetail;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final LinearLayout llOrderClosed;

  @NonNull
  public final LinearLayout llOriginAndDestination;

  @NonNull
  public final LinearLayout llRiskOrder;

  @NonNull
  public final RecyclerView orderHeadRv;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView pickerpassengerNum;

  @NonNull
  public final ImageView pickpassengerPassengerCall;

  @NonNull
  public final CircleImageView pickpassengerPassengerImg;

  @NonNull
  public final TextView pickpassengerPassengerPhone;

  @NonNull
  public final TextView pickpassengerSendName;

  @NonNull
  public final TextView pickpassengerStartName;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView unit;

  /**
   * Private, so the only way to obtain an instance is through bind, which checks every argument
   * for null before calling this. It only stores references.
   */
  private ActivityInterCityTirpOverBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomDragAndCarBinding bottomView,
      @NonNull ConstraintLayout clCoastDetail, @NonNull TextView detailLabel,
      @NonNull LinearLayout llOrderClosed, @NonNull LinearLayout llOriginAndDestination,
      @NonNull LinearLayout llRiskOrder, @NonNull RecyclerView orderHeadRv,
      @NonNull TextView orderType, @NonNull TextView payStatus,
      @NonNull TextView pickerpassengerNum, @NonNull ImageView pickpassengerPassengerCall,
      @NonNull CircleImageView pickpassengerPassengerImg, @NonNull TextView pickpassengerPassengerPhone,
      @NonNull TextView pickpassengerSendName, @NonNull TextView pickpassengerStartName,
      @NonNull RecyclerView rvPay, @NonNull TextView tvPayPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clCoastDetail = clCoastDetail;
    this.detailLabel = detailLabel;
    this.llOrderClosed = llOrderClosed;
    this.llOriginAndDestination = llOriginAndDestination;
    this.llRiskOrder = llRiskOrder;
    this.orderHeadRv = orderHeadRv;
    this.orderType = orderType;
    this.payStatus = payStatus;
    this.pickerpassengerNum = pickerpassengerNum;
    this.pickpassengerPassengerCall = pickpassengerPassengerCall;
    this.pickpassengerPassengerImg = pickpassengerPassengerImg;
    this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
    this.pickpassengerSendName = pickpassengerSendName;
    this.pickpassengerStartName = pickpassengerStartName;
    this.rvPay = rvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the same LinearLayout that was bound, never a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityInterCityTirpOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container is involved and the caller must add the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterCityTirpOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given. The parent only supplies layout parameters, and
    // inflate therefore returns the layout's own root, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_inter_city_tirp_over, parent, false);
    // Attaching here, after inflation, keeps bind working on the layout root. A true flag with a
    // null parent fails with a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent from the inflated layout, the exception from bind propagates out
    // of inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityInterCityTirpOverBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Only the return at the end of this block produces a binding. Each lookup runs in sequence,
    // so with several ids missing, the earliest in this order is the one reported. If both
    // cl_coast_detail and unit are absent, only cl_coast_detail is named.
    missingId: {
      id = R.id.bottom_view;
      // Fetched as a plain View, since its concrete type matters only to the nested binding that
      // wraps it.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Runs before the rest of the lookups, so a failure inside
      // LayoutBottomDragAndCarBinding.bind surfaces from this line before cl_coast_detail is even
      // checked.
      LayoutBottomDragAndCarBinding binding_bottomView = LayoutBottomDragAndCarBinding.bind(bottomView);

      id = R.id.cl_coast_detail;
      ConstraintLayout clCoastDetail = ViewBindings.findChildViewById(rootView, id);
      if (clCoastDetail == null) {
        break missingId;
      }

      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.ll_order_closed;
      LinearLayout llOrderClosed = ViewBindings.findChildViewById(rootView, id);
      if (llOrderClosed == null) {
        break missingId;
      }

      id = R.id.ll_origin_and_destination;
      LinearLayout llOriginAndDestination = ViewBindings.findChildViewById(rootView, id);
      if (llOriginAndDestination == null) {
        break missingId;
      }

      id = R.id.ll_risk_order;
      LinearLayout llRiskOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRiskOrder == null) {
        break missingId;
      }

      id = R.id.order_head_rv;
      RecyclerView orderHeadRv = ViewBindings.findChildViewById(rootView, id);
      if (orderHeadRv == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.pay_status;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.pickerpassenger_num;
      TextView pickerpassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (pickerpassengerNum == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerCall;
      ImageView pickpassengerPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerCall == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerImg;
      // The generic result of findChildViewById is inferred from this declared type. A view under
      // this id that is not a CircleImageView causes a ClassCastException at this assignment
      // rather than a null check failure.
      CircleImageView pickpassengerPassengerImg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root element to be of that type. Another root
      // class throws ClassCastException here even after every child was found.
      return new ActivityInterCityTirpOverBinding((LinearLayout) rootView, binding_bottomView,
          clCoastDetail, detailLabel, llOrderClosed, llOriginAndDestination, llRiskOrder, orderHeadRv,
          orderType, payStatus, pickerpassengerNum, pickpassengerPassengerCall, pickpassengerPassengerImg,
          pickpassengerPassengerPhone, pickpassengerSendName, pickpassengerStartName, rvPay,
          tvPayPrice, tvPrice, tvPriceLabel, tvReason, tvStatus, unit);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
