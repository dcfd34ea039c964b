/*
 * Binds the order detail layout R.layout.activity_zdd_order_detail2 to one object: its root
 * LinearLayout plus eighteen child views, including an AMapNaviView, a RecyclerView and a
 * VoiceRecordStateView. inflate creates the view tree and passes its root to bind; callers holding
 * an inflated root can call bind directly. bind searches for each child by id in a fixed order and
 * builds the object through the private constructor only when none is missing. Nothing here sets
 * listeners, adapters or data; the class only collects references once, and the final fields keep
 * them for the lifetime of the binding.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;

/**
 * Instances are immutable holders; every public field refers to a view inside the tree returned by
 * getRoot.
 */
public final class ActivityZddOrderDetail2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final FrameLayout flChat;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivNav;

    @NonNull
    public final ImageView ivScale;

    @NonNull
    public final ImageView ivTraffic;

    /**
     * Only the RecyclerView itself is held; this binding attaches no adapter or layout manager, so
     * whoever uses the list must set those before it shows anything.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llTopTitle;

    @NonNull
    public final VoiceRecordStateView mVoiceRecordView;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final AMapNaviView naviView;

    @NonNull
    public final LinearLayout originAndDestinationLl;

    @NonNull
    public final ImageView pickpassengerPassengerCall;

    /**
     * The declared type is what findChildViewById's generic result is assigned to, so if the
     * layout placed a view of another class under this id, bind would fail with ClassCastException
     * at that lookup rather than with the missing-view error.
     */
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
     * Private so that bind is the only caller; every argument arrives already checked for null,
     * and the constructor just copies the nineteen references into final fields.
     */
    private ActivityZddOrderDetail2Binding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottomView, @NonNull FrameLayout flChat,
            @NonNull ImageView ivChat, @NonNull ImageView ivNav, @NonNull ImageView ivScale,
            @NonNull ImageView ivTraffic, @NonNull RecyclerView list,
            @NonNull LinearLayout llTopTitle, @NonNull VoiceRecordStateView mVoiceRecordView,
            @NonNull LinearLayout menuLayout, @NonNull AMapNaviView naviView,
            @NonNull LinearLayout originAndDestinationLl,
            @NonNull ImageView pickpassengerPassengerCall,
            @NonNull CircleImageView pickpassengerPassengerImg, @NonNull TextView tvCount,
            @NonNull TextView tvMileage, @NonNull TextView tvPhone, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.flChat = flChat;
        this.ivChat = ivChat;
        this.ivNav = ivNav;
        this.ivScale = ivScale;
        this.ivTraffic = ivTraffic;
        this.list = list;
        this.llTopTitle = llTopTitle;
        this.mVoiceRecordView = mVoiceRecordView;
        this.menuLayout = menuLayout;
        this.naviView = naviView;
        this.originAndDestinationLl = originAndDestinationLl;
        this.pickpassengerPassengerCall = pickpassengerPassengerCall;
        this.pickpassengerPassengerImg = pickpassengerPassengerImg;
        this.tvCount = tvCount;
        this.tvMileage = tvMileage;
        this.tvPhone = tvPhone;
        this.tvStart = tvStart;
    }

    /**
     * Returns the root stored by the constructor, typed as LinearLayout rather than View because
     * bind cast it to that type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller must add the returned
     * root to a window or container itself.
     */
    @NonNull
    public static ActivityZddOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZddOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted, because with true the inflater would
        // return the parent instead of the layout root and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_zdd_order_detail2, parent, false);
        // Attaching is done by hand after inflating; with attachToParent true and a null parent,
        // addView throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZddOrderDetail2Binding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each break out of this labeled block leaves id holding the resource that was not found,
        // which is how the error path below knows what to report.
        missingId: {
            // Lookups search beneath rootView, not rootView itself, and run in this fixed order;
            // for example, if bottom_view and fl_chat exist but iv_chat does not, the method stops
            // there and the ids after it are never checked.
            id = R.id.bottom_view;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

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

            id = R.id.iv_traffic;
            ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
            if (ivTraffic == null) {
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

            id = R.id.mVoiceRecordView;
            VoiceRecordStateView mVoiceRecordView = ViewBindings.findChildViewById(rootView, id);
            if (mVoiceRecordView == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.navi_view;
            AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
            if (naviView == null) {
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
            // Found like the other views, but typed as CircleImageView; any change of view class
            // in the layout must be matched here and in the field.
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

            // Reached only when all eighteen lookups succeeded; the cast of rootView throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityZddOrderDetail2Binding((LinearLayout) rootView, bottomView, flChat,
                    ivChat, ivNav, ivScale, ivTraffic, list, llTopTitle, mVoiceRecordView, menuLayout,
                    naviView, originAndDestinationLl, pickpassengerPassengerCall,
                    pickpassengerPassengerImg, tvCount, tvMileage, tvPhone, tvStart);
        }
        // getResourceName turns the int id into a readable name, for example one ending in
        // id/tv_start when that view is the one missing, so the message points at the layout entry
        // to fix.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name is thrown instead of returning null, so no
        // caller ever holds a binding with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
