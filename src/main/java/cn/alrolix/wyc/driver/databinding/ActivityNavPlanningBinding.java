/*
 * Gives typed, ready-made access to every identified view in the activity_nav_planning layout,
 * whose root must be a ConstraintLayout. The views are an AMap navigation view, a RecyclerView, a
 * Flexbox container and address texts, plus six families of numbered views, each with suffixes 1,
 * 2 and 3. Either inflate method inflates the layout, attaches it to a parent if asked, and passes
 * the root to bind. bind can also be called directly on an already inflated view. bind resolves
 * each id under the root and builds the instance through the private constructor. It either finds
 * every view or throws a NullPointerException naming the first id it could not find.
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

import com.amap.api.navi.AMapNaviView;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLLinearLayout;

/**
 * Instances are immutable holders: every field is final, is set once by the constructor and is
 * never null, because bind refuses to build an instance while any view is missing.
 */
public final class ActivityNavPlanningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BLLinearLayout blPlanning1;
    @NonNull
    public final BLLinearLayout blPlanning2;
    @NonNull
    public final BLLinearLayout blPlanning3;
    @NonNull
    public final TextView distance1;
    @NonNull
    public final TextView distance2;
    @NonNull
    public final TextView distance3;
    @NonNull
    public final FlexboxLayout flDetailContent;
    @NonNull
    public final ImageView ivLight1;
    @NonNull
    public final ImageView ivLight2;
    @NonNull
    public final ImageView ivLight3;
    @NonNull
    public final ImageView ivSafeCenter;
    @NonNull
    public final ImageView ivScale;
    @NonNull
    public final ImageView ivTraffic;
    @NonNull
    public final TextView linghtCount1;
    @NonNull
    public final TextView linghtCount2;
    @NonNull
    public final TextView linghtCount3;
    @NonNull
    public final BLLinearLayout llMainMenu;
    @NonNull
    public final AMapNaviView naviView;
    @NonNull
    public final LinearLayout originAndDestinationLl;
    @NonNull
    public final RecyclerView rvPlanning;
    @NonNull
    public final TextView showtime1;
    @NonNull
    public final TextView showtime2;
    @NonNull
    public final TextView showtime3;
    @NonNull
    public final TextView strategyName1;
    @NonNull
    public final TextView strategyName2;
    @NonNull
    public final TextView strategyName3;
    @NonNull
    public final TextView tvReachAddress;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvText;

    /**
     * Private, so bind is the only way to get an instance. Its 30 parameters include many of the
     * same type, so an argument order that differs from bind's final call would still compile but
     * wire, for example, distance2 into the distance3 field.
     */
    private ActivityNavPlanningBinding(@NonNull ConstraintLayout rootView, @NonNull BLLinearLayout blPlanning1,
            @NonNull BLLinearLayout blPlanning2, @NonNull BLLinearLayout blPlanning3, @NonNull TextView distance1,
            @NonNull TextView distance2, @NonNull TextView distance3, @NonNull FlexboxLayout flDetailContent,
            @NonNull ImageView ivLight1, @NonNull ImageView ivLight2, @NonNull ImageView ivLight3,
            @NonNull ImageView ivSafeCenter, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
            @NonNull TextView linghtCount1, @NonNull TextView linghtCount2, @NonNull TextView linghtCount3,
            @NonNull BLLinearLayout llMainMenu, @NonNull AMapNaviView naviView,
            @NonNull LinearLayout originAndDestinationLl, @NonNull RecyclerView rvPlanning,
            @NonNull TextView showtime1, @NonNull TextView showtime2, @NonNull TextView showtime3,
            @NonNull TextView strategyName1, @NonNull TextView strategyName2, @NonNull TextView strategyName3,
            @NonNull TextView tvReachAddress, @NonNull TextView tvStartAddress, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.blPlanning1 = blPlanning1;
        this.blPlanning2 = blPlanning2;
        this.blPlanning3 = blPlanning3;
        this.distance1 = distance1;
        this.distance2 = distance2;
        this.distance3 = distance3;
        this.flDetailContent = flDetailContent;
        this.ivLight1 = ivLight1;
        this.ivLight2 = ivLight2;
        this.ivLight3 = ivLight3;
        this.ivSafeCenter = ivSafeCenter;
        this.ivScale = ivScale;
        this.ivTraffic = ivTraffic;
        this.linghtCount1 = linghtCount1;
        this.linghtCount2 = linghtCount2;
        this.linghtCount3 = linghtCount3;
        this.llMainMenu = llMainMenu;
        this.naviView = naviView;
        this.originAndDestinationLl = originAndDestinationLl;
        this.rvPlanning = rvPlanning;
        this.showtime1 = showtime1;
        this.showtime2 = showtime2;
        this.showtime3 = showtime3;
        this.strategyName1 = strategyName1;
        this.strategyName2 = strategyName2;
        this.strategyName3 = strategyName3;
        this.tvReachAddress = tvReachAddress;
        this.tvStartAddress = tvStartAddress;
        this.tvText = tvText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout. This is the view a host hands to
     * setContentView or adds to its hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout attributes into parent-specific
     * LayoutParams, so the returned root is detached and carries none from the XML.
     */
    @NonNull
    public static ActivityNavPlanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, even when attachToParent is true.
     * With true, LayoutInflater would return the parent rather than the layout root, and bind
     * would then search the wrong view. Passing the parent still lets the inflater build matching
     * LayoutParams before the manual addView.
     */
    @NonNull
    public static ActivityNavPlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nav_planning, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
     * itself. A root that carries one of these ids would therefore not satisfy that lookup.
     */
    @NonNull
    public static ActivityNavPlanningBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that
        // failed, which the exception then names.
        int id;
        // Any break jumps past the constructor call to the throwing code. Reaching the return
        // therefore proves all 29 lookups returned non-null views.
        missingId:
        {
            // Lookups run in id-name order and stop at the first miss. For example, if iv_light_2
            // is absent, id equals R.id.iv_light_2 at the break, the message names it, and
            // iv_light_3 and later ids are never checked.
            id = R.id.bl_planning_1;
            // The generic return is inferred from the variable type. A view that exists under this
            // id but has a different class fails with ClassCastException here, not through the
            // missing-id path.
            BLLinearLayout blPlanning1 = ViewBindings.findChildViewById(rootView, id);
            if (blPlanning1 == null) {
                break missingId;
            }

            id = R.id.bl_planning_2;
            BLLinearLayout blPlanning2 = ViewBindings.findChildViewById(rootView, id);
            if (blPlanning2 == null) {
                break missingId;
            }

            id = R.id.bl_planning_3;
            BLLinearLayout blPlanning3 = ViewBindings.findChildViewById(rootView, id);
            if (blPlanning3 == null) {
                break missingId;
            }

            id = R.id.distance_1;
            TextView distance1 = ViewBindings.findChildViewById(rootView, id);
            if (distance1 == null) {
                break missingId;
            }

            id = R.id.distance_2;
            TextView distance2 = ViewBindings.findChildViewById(rootView, id);
            if (distance2 == null) {
                break missingId;
            }

            id = R.id.distance_3;
            TextView distance3 = ViewBindings.findChildViewById(rootView, id);
            if (distance3 == null) {
                break missingId;
            }

            id = R.id.fl_detailContent;
            FlexboxLayout flDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (flDetailContent == null) {
                break missingId;
            }

            id = R.id.iv_light_1;
            ImageView ivLight1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLight1 == null) {
                break missingId;
            }

            id = R.id.iv_light_2;
            ImageView ivLight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLight2 == null) {
                break missingId;
            }

            id = R.id.iv_light_3;
            ImageView ivLight3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLight3 == null) {
                break missingId;
            }

            id = R.id.iv_safe_center;
            ImageView ivSafeCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivSafeCenter == null) {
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

            id = R.id.linght_count_1;
            TextView linghtCount1 = ViewBindings.findChildViewById(rootView, id);
            if (linghtCount1 == null) {
                break missingId;
            }

            id = R.id.linght_count_2;
            TextView linghtCount2 = ViewBindings.findChildViewById(rootView, id);
            if (linghtCount2 == null) {
                break missingId;
            }

            id = R.id.linght_count_3;
            TextView linghtCount3 = ViewBindings.findChildViewById(rootView, id);
            if (linghtCount3 == null) {
                break missingId;
            }

            id = R.id.ll_main_menu;
            BLLinearLayout llMainMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMainMenu == null) {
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

            id = R.id.rv_planning;
            RecyclerView rvPlanning = ViewBindings.findChildViewById(rootView, id);
            if (rvPlanning == null) {
                break missingId;
            }

            id = R.id.showtime_1;
            TextView showtime1 = ViewBindings.findChildViewById(rootView, id);
            if (showtime1 == null) {
                break missingId;
            }

            id = R.id.showtime_2;
            TextView showtime2 = ViewBindings.findChildViewById(rootView, id);
            if (showtime2 == null) {
                break missingId;
            }

            id = R.id.showtime_3;
            TextView showtime3 = ViewBindings.findChildViewById(rootView, id);
            if (showtime3 == null) {
                break missingId;
            }

            id = R.id.strategy_name_1;
            TextView strategyName1 = ViewBindings.findChildViewById(rootView, id);
            if (strategyName1 == null) {
                break missingId;
            }

            id = R.id.strategy_name_2;
            TextView strategyName2 = ViewBindings.findChildViewById(rootView, id);
            if (strategyName2 == null) {
                break missingId;
            }

            id = R.id.strategy_name_3;
            TextView strategyName3 = ViewBindings.findChildViewById(rootView, id);
            if (strategyName3 == null) {
                break missingId;
            }

            id = R.id.tv_reach_address;
            TextView tvReachAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReachAddress == null) {
                break missingId;
            }

            id = R.id.tv_start_address;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            // The arguments must stay in the constructor's exact parameter order.
            return new ActivityNavPlanningBinding((ConstraintLayout) rootView, blPlanning1, blPlanning2, blPlanning3,
                    distance1, distance2, distance3, flDetailContent, ivLight1, ivLight2, ivLight3, ivSafeCenter,
                    ivScale, ivTraffic, linghtCount1, linghtCount2, linghtCount3, llMainMenu, naviView,
                    originAndDestinationLl, rvPlanning, showtime1, showtime2, showtime3, strategyName1, strategyName2,
                    strategyName3, tvReachAddress, tvStartAddress, tvText);
        }
        // getResourceName gives the full package:type/entry form, so a miss on tv_text yields a
        // message ending in id/tv_text. It throws Resources.NotFoundException instead if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, is what lets bind and both inflate methods
        // promise a non-null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
