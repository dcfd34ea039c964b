/*
 * Wraps the booking-info layout, a LinearLayout root holding a RecyclerView and four TextViews,
 * and gives callers typed references to those views. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree that already exists. bind looks
 * up each child by ID and builds an instance only when every one is found, so a binding it returns
 * never holds a null view.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ViewGroupBookingInfoBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it already typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvArriveTime;

    @NonNull
    public final TextView tvDepartTime;

    @NonNull
    public final TextView tvInfo;

    private ViewGroupBookingInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvList, @NonNull TextView tvAmount,
            @NonNull TextView tvArriveTime, @NonNull TextView tvDepartTime,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvAmount = tvAmount;
        this.tvArriveTime = tvArriveTime;
        this.tvDepartTime = tvDepartTime;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGroupBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
        // but leaves adding the view to the caller. Passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.view_group_booking_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGroupBookingInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the first missing
        // view. For example, if rv_list is found but tv_amount is not, the three later views are
        // never searched and the error reports tv_amount.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_arrive_time;
            TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTime == null) {
                break missingId;
            }

            id = R.id.tv_depart_time;
            TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even if all
            // five children were found.
            return new ViewGroupBookingInfoBinding((LinearLayout) rootView, rvList, tvAmount,
                    tvArriveTime, tvDepartTime, tvInfo);
        }
        // getResourceName turns the int ID into its full resource name, so the message names the
        // view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
