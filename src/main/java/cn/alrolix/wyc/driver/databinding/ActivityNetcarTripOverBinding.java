/*
 * Binds the driver trip-over screen layout to typed fields so callers can reach its views without
 * repeated lookups. The inflate overloads load R.layout.activity_netcar_trip_over and hand the
 * resulting tree to bind. bind finds each required child by id in a fixed order and stops at the
 * first missing one. Only when every view is present does it call the private constructor, so a
 * returned object never holds a null field. The bottom_view child is not stored directly but
 * wrapped in its own LayoutBottomDragAndCarBinding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.TagListView;
import cn.alrolix.driver.view.AddressListLayout;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

/**
 * Instances are immutable: every reference is fixed in the constructor, and the class is final, so
 * nothing can replace a field after bind returns.
 */
public final class ActivityNetcarTripOverBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same View object that bind
     * received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding built from the bottom_view child rather than the child view itself, so the
     * included layout's contents are reached through this object.
     */
    @NonNull
    public final LayoutBottomDragAndCarBinding bottomView;

    @NonNull
    public final ConstraintLayout clCoastDetail;

    @NonNull
    public final ConstraintLayout clRiskOrder;

    @NonNull
    public final TextView detailLabel;

    /**
     * Only the lookup happens here; nothing in this class sets an adapter or layout manager on
     * this list or on rvPay, so the caller must do both before rows can appear.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AddressListLayout llAddress;

    @NonNull
    public final LinearLayout llOrderClosed;

    @NonNull
    public final LinearLayout llServiceTags;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final LinearLayout originAndDestinationLl;

    @NonNull
    public final TextView payState;

    @NonNull
    public final TextView pickerpassengerNum;

    @NonNull
    public final ImageView pickpassengerPassengerCall;

    @NonNull
    public final ImageView pickpassengerPassengerImg;

    @NonNull
    public final TextView pickpassengerPassengerPhone;

    @NonNull
    public final RecyclerView rvPay;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TagListView tlvTag;

    @NonNull
    public final TextView tvAppeal;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFeel;

    @NonNull
    public final TextView tvRisk;

    @NonNull
    public final TextView tvRiskType;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final BLTextView tvWayType;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView unit;

    /**
     * Private, so bind is the only way to get an instance; the argument order must match the call
     * in bind exactly, since many parameters share the TextView type and a swap would still
     * compile.
     */
    private ActivityNetcarTripOverBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBottomDragAndCarBinding bottomView,
            @NonNull ConstraintLayout clCoastDetail, @NonNull ConstraintLayout clRiskOrder,
            @NonNull TextView detailLabel, @NonNull RecyclerView list,
            @NonNull AddressListLayout llAddress, @NonNull LinearLayout llOrderClosed,
            @NonNull LinearLayout llServiceTags, @NonNull TextView money,
            @NonNull TextView orderType, @NonNull LinearLayout originAndDestinationLl,
            @NonNull TextView payState, @NonNull TextView pickerpassengerNum,
            @NonNull ImageView pickpassengerPassengerCall, @NonNull ImageView pickpassengerPassengerImg,
            @NonNull TextView pickpassengerPassengerPhone, @NonNull RecyclerView rvPay,
            @NonNull NestedScrollView scrollView, @NonNull TagListView tlvTag,
            @NonNull TextView tvAppeal, @NonNull TextView tvCancel, @NonNull TextView tvFeel,
            @NonNull TextView tvRisk, @NonNull TextView tvRiskType, @NonNull TextView tvStatus,
            @NonNull BLTextView tvWayType, @NonNull TextView type, @NonNull TextView unit) {
        // Stores the arguments without null checks; the @NonNull promise holds only because bind
        // rejects any missing view before reaching the constructor.
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.clCoastDetail = clCoastDetail;
        this.clRiskOrder = clRiskOrder;
        this.detailLabel = detailLabel;
        this.list = list;
        this.llAddress = llAddress;
        this.llOrderClosed = llOrderClosed;
        this.llServiceTags = llServiceTags;
        this.money = money;
        this.orderType = orderType;
        this.originAndDestinationLl = originAndDestinationLl;
        this.payState = payState;
        this.pickerpassengerNum = pickerpassengerNum;
        this.pickpassengerPassengerCall = pickpassengerPassengerCall;
        this.pickpassengerPassengerImg = pickpassengerPassengerImg;
        this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
        this.rvPay = rvPay;
        this.scrollView = scrollView;
        this.tlvTag = tlvTag;
        this.tvAppeal = tvAppeal;
        this.tvCancel = tvCancel;
        this.tvFeel = tvFeel;
        this.tvRisk = tvRisk;
        this.tvRiskType = tvRiskType;
        this.tvStatus = tvStatus;
        this.tvWayType = tvWayType;
        this.type = type;
        this.unit = unit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outermost view of the inflated layout, the one to place on screen; the other
        // fields are its descendants.
        return rootView;
    }

    @NonNull
    public static ActivityNetcarTripOverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root, so
        // its size is decided by whatever container later receives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetcarTripOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams for the root from that parent, while
        // false keeps the inflater from attaching it; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_netcar_trip_over, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before binding, so if a required child is missing the exception
        // leaves the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one from inflate, as long as it has a
     * LinearLayout root and all the ids below.
     */
    @NonNull
    public static ActivityNetcarTripOverBinding bind(@NonNull View rootView) {
        // Always holds the id most recently searched for, so after a break it names the view that
        // was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below; falling
        // off its end cannot happen because the block ends with a return.
        missingId: {
            id = R.id.bottom_view;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no match exists.
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            // The found view is passed to the nested binding's own bind before the remaining
            // lookups continue, so any failure inside it surfaces here, ahead of cl_coast_detail.
            LayoutBottomDragAndCarBinding binding_bottomView = LayoutBottomDragAndCarBinding.bind(bottomView);

            id = R.id.cl_coast_detail;
            ConstraintLayout clCoastDetail = ViewBindings.findChildViewById(rootView, id);
            if (clCoastDetail == null) {
                break missingId;
            }

            id = R.id.cl_risk_order;
            ConstraintLayout clRiskOrder = ViewBindings.findChildViewById(rootView, id);
            if (clRiskOrder == null) {
                break missingId;
            }

            id = R.id.detail_label;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_address;
            AddressListLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_order_closed;
            LinearLayout llOrderClosed = ViewBindings.findChildViewById(rootView, id);
            if (llOrderClosed == null) {
                break missingId;
            }

            id = R.id.ll_service_tags;
            LinearLayout llServiceTags = ViewBindings.findChildViewById(rootView, id);
            if (llServiceTags == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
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

            id = R.id.pay_state;
            TextView payState = ViewBindings.findChildViewById(rootView, id);
            if (payState == null) {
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
            ImageView pickpassengerPassengerImg = ViewBindings.findChildViewById(rootView, id);
            if (pickpassengerPassengerImg == null) {
                break missingId;
            }

            id = R.id.pickpassenger_passengerPhone;
            TextView pickpassengerPassengerPhone = ViewBindings.findChildViewById(rootView, id);
            if (pickpassengerPassengerPhone == null) {
                break missingId;
            }

            id = R.id.rv_pay;
            RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
            if (rvPay == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tlv_tag;
            TagListView tlvTag = ViewBindings.findChildViewById(rootView, id);
            if (tlvTag == null) {
                break missingId;
            }

            id = R.id.tv_appeal;
            TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
            if (tvAppeal == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_feel;
            TextView tvFeel = ViewBindings.findChildViewById(rootView, id);
            if (tvFeel == null) {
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

            id = R.id.tvWayType;
            BLTextView tvWayType = ViewBindings.findChildViewById(rootView, id);
            if (tvWayType == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            // The cast is reached only after every lookup succeeds; a root that is not a
            // LinearLayout throws ClassCastException here even though all children were found.
            return new ActivityNetcarTripOverBinding((LinearLayout) rootView, binding_bottomView,
                    clCoastDetail, clRiskOrder, detailLabel, list, llAddress, llOrderClosed,
                    llServiceTags, money, orderType, originAndDestinationLl, payState,
                    pickerpassengerNum, pickpassengerPassengerCall, pickpassengerPassengerImg,
                    pickpassengerPassengerPhone, rvPay, scrollView, tlvTag, tvAppeal, tvCancel,
                    tvFeel, tvRisk, tvRiskType, tvStatus, tvWayType, type, unit);
        }
        // Example: if detail_label and everything before it exist but list does not, the break at
        // list leaves id equal to R.id.list, and getResourceName returns a name of the form
        // package:id/list for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers catching only resource or cast errors will
        // not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
