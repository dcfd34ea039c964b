/*
 * Binds the order detail layout R.layout.activity_zdd_order_detail to one object holding its root
 * LinearLayout, fourteen child views and one nested binding for an included layout. inflate builds
 * the view tree and hands its root to bind; bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find. The included layout, found under R.id.pick_up_rl, is
 * handed to LayoutBottomDragMenuBinding.bind, so this object exposes that part of the screen as a
 * binding rather than a plain view. Instances are created only through the private constructor,
 * after every lookup has succeeded.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.CustomMapView;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

/**
 * All fields are final and set once, so a binding always describes the single view tree it was
 * built from.
 */
public final class ActivityZddOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flChat;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivNav;

    @NonNull
    public final ImageView ivScale;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llTopTitle;

    /**
     * Held as the CustomMapView class the layout declares; the binding only stores the reference
     * and does not start or configure the map.
     */
    @NonNull
    public final CustomMapView map;

    @NonNull
    public final LinearLayout originAndDestinationLl;

    /**
     * Unlike the other fields this is a binding, not a view; its own fields give access to the
     * views inside the included layout.
     */
    @NonNull
    public final LayoutBottomDragMenuBinding pickUpRl;

    @NonNull
    public final ImageView pickpassengerPassengerCall;

    @NonNull
    public final CircleImageView pickpassengerPassengerImg;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvStart;

    /**
     * Private so that bind alone creates instances; arguments are already non-null there, and the
     * constructor only stores them.
     */
    private ActivityZddOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flChat, @NonNull ImageView ivChat, @NonNull ImageView ivNav,
            @NonNull ImageView ivScale, @NonNull RecyclerView list,
            @NonNull LinearLayout llTopTitle, @NonNull CustomMapView map,
            @NonNull LinearLayout originAndDestinationLl, @NonNull LayoutBottomDragMenuBinding pickUpRl,
            @NonNull ImageView pickpassengerPassengerCall,
            @NonNull CircleImageView pickpassengerPassengerImg, @NonNull TextView tvCount,
            @NonNull TextView tvMileage, @NonNull TextView tvPhone, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.flChat = flChat;
        this.ivChat = ivChat;
        this.ivNav = ivNav;
        this.ivScale = ivScale;
        this.list = list;
        this.llTopTitle = llTopTitle;
        this.map = map;
        this.originAndDestinationLl = originAndDestinationLl;
        this.pickUpRl = pickUpRl;
        this.pickpassengerPassengerCall = pickpassengerPassengerCall;
        this.pickpassengerPassengerImg = pickpassengerPassengerImg;
        this.tvCount = tvCount;
        this.tvMileage = tvMileage;
        this.tvPhone = tvPhone;
        this.tvStart = tvStart;
    }

    /**
     * Returns the stored root as LinearLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller is responsible for placing the
     * returned root.
     */
    @NonNull
    public static ActivityZddOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and from returning the parent, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_zdd_order_detail, parent, false);
        // Manual attach step; attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZddOrderDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each break from this labeled block carries the id that was being searched for down to
        // the error path; success returns from inside the block.
        missingId: {
            id = R.id.fl_chat;
            FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
            if (flChat == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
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

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_top_title;
            LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitle == null) {
                break missingId;
            }

            // The generic lookup assigns its result to CustomMapView, so a view of another class
            // under R.id.map would throw ClassCastException here rather than the missing-view
            // error.
            id = R.id.map;
            CustomMapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.origin_and_destination_ll;
            LinearLayout originAndDestinationLl = ViewBindings.findChildViewById(rootView, id);
            if (originAndDestinationLl == null) {
                break missingId;
            }

            // Fetched as a plain View because only its presence is checked here; its type is
            // checked by the nested bind on the next step.
            id = R.id.pick_up_rl;
            View pickUpRl = ViewBindings.findChildViewById(rootView, id);
            if (pickUpRl == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the sequence, so if it throws, the lookups
            // below are never reached and the failure comes from that call, not from this method's
            // error path.
            LayoutBottomDragMenuBinding binding_pickUpRl = LayoutBottomDragMenuBinding.bind(pickUpRl);

            id = R.id.pickpassenger_passengerCall;
            ImageView pickpassengerPassengerCall = ViewBindings.findChildViewById(rootView, id);
            if (pickpassengerPassengerCall == null) {
                break missingId;
            }

            id = R.id.pickpassenger_passengerImg;
            CircleImageView pickpassengerPassengerImg = ViewBindings.findChildViewById(rootView, id);
            if (pickpassengerPassengerImg == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_mileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw included view, so callers reach those views
            // through pickUpRl; the cast throws ClassCastException if the layout root is not a
            // LinearLayout.
            return new ActivityZddOrderDetailBinding((LinearLayout) rootView, flChat, ivChat, ivNav,
                    ivScale, list, llTopTitle, map, originAndDestinationLl, binding_pickUpRl,
                    pickpassengerPassengerCall, pickpassengerPassengerImg, tvCount, tvMileage, tvPhone,
                    tvStart);
        }
        // getResourceName maps the int id to a readable name; for example, if only tv_phone is
        // absent, the message ends with its id/tv_phone name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so no caller ever sees a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
