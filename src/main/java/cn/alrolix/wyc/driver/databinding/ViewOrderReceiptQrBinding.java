/*
 * Binds the receipt QR layout: a LinearLayout root holding an ImageView, three TextViews and a
 * SegmentControl, and exposes each as a typed field. inflate builds the view tree, optionally adds
 * it to a parent, and passes it to bind. bind looks the children up in a fixed order and returns
 * an instance only when all five exist, otherwise it throws with the first missing ID.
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

import cn.alrolix.driver.app.view.nav.SegmentControl;
import cn.alrolix.wyc.driver.R;

public final class ViewOrderReceiptQrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView payMoney;

    @NonNull
    public final TextView payType;

    /**
     * If the view carrying segment_bottom is not a SegmentControl, the assignment in bind throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SegmentControl segmentBottom;

    private ViewOrderReceiptQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
            @NonNull TextView orderNoTv, @NonNull TextView payMoney, @NonNull TextView payType,
            @NonNull SegmentControl segmentBottom) {
        this.rootView = rootView;
        this.ivQr = ivQr;
        this.orderNoTv = orderNoTv;
        this.payMoney = payMoney;
        this.payType = payType;
        this.segmentBottom = segmentBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderReceiptQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderReceiptQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent set layout parameters while
        // leaving the add to the code below. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_order_receipt_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderReceiptQrBinding bind(@NonNull View rootView) {
        int id;
        // The order is iv_qr, order_no_tv, pay_money, pay_type, segment_bottom. If only pay_type
        // is missing, segment_bottom is never searched and the message names pay_type.
        missingId: {
            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.order_no_tv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.pay_money;
            TextView payMoney = ViewBindings.findChildViewById(rootView, id);
            if (payMoney == null) {
                break missingId;
            }

            id = R.id.pay_type;
            TextView payType = ViewBindings.findChildViewById(rootView, id);
            if (payType == null) {
                break missingId;
            }

            id = R.id.segment_bottom;
            SegmentControl segmentBottom = ViewBindings.findChildViewById(rootView, id);
            if (segmentBottom == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even after every
            // child was found.
            return new ViewOrderReceiptQrBinding((LinearLayout) rootView, ivQr, orderNoTv, payMoney,
                    payType, segmentBottom);
        }
        // Only reached after a break, so id is always the ID that was not found. Its resource name
        // makes the exception readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
