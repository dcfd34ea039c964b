/*
 * Holds typed references to the views of the activity_trip_over layout, so callers reach each
 * child without looking it up again. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves every required child id in a fixed order, wraps the bottom_view child in
 * its own LayoutBottomDragAndCarBinding, and only then builds an instance. All fields are final
 * and set once in the private constructor, so a binding never changes which views it points to,
 * and an absent id makes bind throw rather than return a partial binding.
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

import cn.alrolix.driver.view.AddressListLayout;
import cn.alrolix.wyc.driver.R;

public final class ActivityTripOverBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
     * root to that type before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields this is a nested binding rather than a View, so the included bottom
     * layout's views are reached through that binding's own fields.
     */
    @NonNull
    public final LayoutBottomDragAndCarBinding bottomView;

    @NonNull
    public final ConstraintLayout clCoastDetail;

    @NonNull
    public final ConstraintLayout clRiskOrder;

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AddressListLayout llAddress;

    @NonNull
    public final LinearLayout llOrderClosed;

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
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFeel;

    @NonNull
    public final TextView tvRisk;

    @NonNull
    public final TextView tvRiskType;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null under the same root.
     */
    private ActivityTripOverBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBottomDragAndCarBinding bottomView,
            @NonNull ConstraintLayout clCoastDetail, @NonNull ConstraintLayout clRiskOrder,
            @NonNull TextView detailLabel, @NonNull RecyclerView list,
            @NonNull AddressListLayout llAddress, @NonNull LinearLayout llOrderClosed,
            @NonNull TextView money, @NonNull TextView orderType,
            @NonNull LinearLayout originAndDestinationLl, @NonNull TextView payState,
            @NonNull TextView pickerpassengerNum, @NonNull ImageView pickpassengerPassengerCall,
            @NonNull ImageView pickpassengerPassengerImg,
            @NonNull TextView pickpassengerPassengerPhone, @NonNull TextView tvCancel,
            @NonNull TextView tvFeel, @NonNull TextView tvRisk, @NonNull TextView tvRiskType,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.clCoastDetail = clCoastDetail;
        this.clRiskOrder = clRiskOrder;
        this.detailLabel = detailLabel;
        this.list = list;
        this.llAddress = llAddress;
        this.llOrderClosed = llOrderClosed;
        this.money = money;
        this.orderType = orderType;
        this.originAndDestinationLl = originAndDestinationLl;
        this.payState = payState;
        this.pickerpassengerNum = pickerpassengerNum;
        this.pickpassengerPassengerCall = pickpassengerPassengerCall;
        this.pickpassengerPassengerImg = pickpassengerPassengerImg;
        this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
        this.tvCancel = tvCancel;
        this.tvFeel = tvFeel;
        this.tvRisk = tvRisk;
        this.tvRiskType = tvRiskType;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns exactly the LinearLayout that bind received, not a new or re-inflated view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so that inflate returns the layout's own root rather than
        // the parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_trip_over, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; the root is appended
            // as the parent's last child before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripOverBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            // The nested bind runs immediately, so any failure inside the included layout surfaces
            // before the remaining ids in this method are checked.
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

            // Reached only when all twenty lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityTripOverBinding((LinearLayout) rootView, binding_bottomView,
                    clCoastDetail, clRiskOrder, detailLabel, list, llAddress, llOrderClosed, money, orderType,
                    originAndDestinationLl, payState, pickerpassengerNum, pickpassengerPassengerCall,
                    pickpassengerPassengerImg, pickpassengerPassengerPhone, tvCancel, tvFeel, tvRisk,
                    tvRiskType, tvStatus);
        }
        // id still holds the value assigned just before the break; for example, if tv_feel is
        // absent it holds R.id.tv_feel, which getResourceName turns into the full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull promise on bind, so callers never
        // receive a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
