/*
 * Binds the driver home screen layout, whose root is a RelativeLayout, to twenty typed fields
 * covering buttons, header images, summary text, three lists and a refresh header and layout.
 * inflate loads R.layout.activity_new_driver_client_home and passes the tree to bind. bind
 * searches for each id in alphabetical order of the id names and builds the object only when all
 * are present, so no field is ever null. The first missing view stops the search and is reported
 * by resource name in a NullPointerException.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.netcar.util.MedicineRefreshHeader;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.wyc.driver.R;

public final class ActivityNewDriverClientHomeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView, so click handling and text changes go through the TextView API even
     * though the name suggests a button; the same holds for btnGotoWork.
     */
    @NonNull
    public final TextView btnGetoffWork;

    @NonNull
    public final TextView btnGotoWork;

    @NonNull
    public final RelativeLayout homeDataRl;

    @NonNull
    public final LinearLayout homeRemindLl;

    @NonNull
    public final LinearLayout llOnOff;

    @NonNull
    public final LinearLayout llTodayRunningWater;

    /**
     * The refresh header and refresh layout are looked up as separate children; nothing here links
     * them, so any wiring between them is left to the layout or the caller.
     */
    @NonNull
    public final MedicineRefreshHeader mRefreshHeader;

    @NonNull
    public final MedicineRefreshLayout mRefreshLayout;

    /**
     * Only found here; each of the three RecyclerView fields still needs an adapter and layout
     * manager from the caller before it shows rows.
     */
    @NonNull
    public final RecyclerView rvDriverAppointment;

    @NonNull
    public final RecyclerView rvDriverFunction;

    @NonNull
    public final RecyclerView rvDriverRemind;

    @NonNull
    public final ImageView titleLeftUserself;

    @NonNull
    public final ImageView titleRightMsgImg;

    @NonNull
    public final TextView tvOnLineDuration;

    /**
     * Typed as ImageView despite the tv prefix, so calling TextView methods on it will not
     * compile.
     */
    @NonNull
    public final ImageView tvSecurityCenter;

    @NonNull
    public final TextView tvTodayOrderReceiving;

    /**
     * Two separate TextViews; nothing here keeps their contents in step with each other.
     */
    @NonNull
    public final TextView tvTodayRunningWater1;

    @NonNull
    public final TextView tvTodayRunningWater2;

    @NonNull
    public final TextView tvTurnoverRatio;

    @NonNull
    public final TextView vAppointmentTitle;

    /**
     * Private, so bind is the only way to get an instance; the long run of TextView parameters
     * means a reordering at the call site would still compile but would bind text to the wrong
     * field.
     */
    private ActivityNewDriverClientHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnGetoffWork, @NonNull TextView btnGotoWork,
            @NonNull RelativeLayout homeDataRl, @NonNull LinearLayout homeRemindLl,
            @NonNull LinearLayout llOnOff, @NonNull LinearLayout llTodayRunningWater,
            @NonNull MedicineRefreshHeader mRefreshHeader,
            @NonNull MedicineRefreshLayout mRefreshLayout,
            @NonNull RecyclerView rvDriverAppointment, @NonNull RecyclerView rvDriverFunction,
            @NonNull RecyclerView rvDriverRemind, @NonNull ImageView titleLeftUserself,
            @NonNull ImageView titleRightMsgImg, @NonNull TextView tvOnLineDuration,
            @NonNull ImageView tvSecurityCenter, @NonNull TextView tvTodayOrderReceiving,
            @NonNull TextView tvTodayRunningWater1, @NonNull TextView tvTodayRunningWater2,
            @NonNull TextView tvTurnoverRatio, @NonNull TextView vAppointmentTitle) {
        // Stores references without checks; non-null holds only because bind verifies each view
        // first.
        this.rootView = rootView;
        this.btnGetoffWork = btnGetoffWork;
        this.btnGotoWork = btnGotoWork;
        this.homeDataRl = homeDataRl;
        this.homeRemindLl = homeRemindLl;
        this.llOnOff = llOnOff;
        this.llTodayRunningWater = llTodayRunningWater;
        this.mRefreshHeader = mRefreshHeader;
        this.mRefreshLayout = mRefreshLayout;
        this.rvDriverAppointment = rvDriverAppointment;
        this.rvDriverFunction = rvDriverFunction;
        this.rvDriverRemind = rvDriverRemind;
        this.titleLeftUserself = titleLeftUserself;
        this.titleRightMsgImg = titleRightMsgImg;
        this.tvOnLineDuration = tvOnLineDuration;
        this.tvSecurityCenter = tvSecurityCenter;
        this.tvTodayOrderReceiving = tvTodayOrderReceiving;
        this.tvTodayRunningWater1 = tvTodayRunningWater1;
        this.tvTodayRunningWater2 = tvTodayRunningWater2;
        this.tvTurnoverRatio = tvTurnoverRatio;
        this.vAppointmentTitle = vAppointmentTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout at the top of the inflated tree, which is the view to place
        // on screen.
        return rootView;
    }

    @NonNull
    public static ActivityNewDriverClientHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored during inflation, so its
        // final size depends on the container that later receives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewDriverClientHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for LayoutParams but never lets the inflater attach; attachment
        // happens in the next step only when requested.
        View root = inflater.inflate(R.layout.activity_new_driver_client_home, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a failed lookup still leaves the root added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNewDriverClientHomeBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the error path can name the view that was
        // missing.
        int id;
        // Any break skips the constructor call and lands on the error path after this block.
        missingId: {
            // Lookups search the children of rootView, never rootView itself, so an id placed on
            // the root would count as missing.
            id = R.id.btn_getoff_work;
            TextView btnGetoffWork = ViewBindings.findChildViewById(rootView, id);
            if (btnGetoffWork == null) {
                break missingId;
            }

            id = R.id.btn_goto_work;
            TextView btnGotoWork = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoWork == null) {
                break missingId;
            }

            id = R.id.home_data_rl;
            RelativeLayout homeDataRl = ViewBindings.findChildViewById(rootView, id);
            if (homeDataRl == null) {
                break missingId;
            }

            id = R.id.home_remind_ll;
            LinearLayout homeRemindLl = ViewBindings.findChildViewById(rootView, id);
            if (homeRemindLl == null) {
                break missingId;
            }

            id = R.id.ll_on_off;
            LinearLayout llOnOff = ViewBindings.findChildViewById(rootView, id);
            if (llOnOff == null) {
                break missingId;
            }

            id = R.id.ll_today_running_water;
            LinearLayout llTodayRunningWater = ViewBindings.findChildViewById(rootView, id);
            if (llTodayRunningWater == null) {
                break missingId;
            }

            id = R.id.mRefreshHeader;
            MedicineRefreshHeader mRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshHeader == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            MedicineRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_driver_appointment;
            RecyclerView rvDriverAppointment = ViewBindings.findChildViewById(rootView, id);
            if (rvDriverAppointment == null) {
                break missingId;
            }

            id = R.id.rv_driver_function;
            RecyclerView rvDriverFunction = ViewBindings.findChildViewById(rootView, id);
            if (rvDriverFunction == null) {
                break missingId;
            }

            id = R.id.rv_driver_remind;
            RecyclerView rvDriverRemind = ViewBindings.findChildViewById(rootView, id);
            if (rvDriverRemind == null) {
                break missingId;
            }

            id = R.id.title_left_userself;
            ImageView titleLeftUserself = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftUserself == null) {
                break missingId;
            }

            id = R.id.title_right_msg_img;
            ImageView titleRightMsgImg = ViewBindings.findChildViewById(rootView, id);
            if (titleRightMsgImg == null) {
                break missingId;
            }

            id = R.id.tv_on_line_duration;
            TextView tvOnLineDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvOnLineDuration == null) {
                break missingId;
            }

            id = R.id.tv_security_center;
            ImageView tvSecurityCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityCenter == null) {
                break missingId;
            }

            id = R.id.tv_today_order_receiving;
            TextView tvTodayOrderReceiving = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayOrderReceiving == null) {
                break missingId;
            }

            id = R.id.tv_today_running_water1;
            TextView tvTodayRunningWater1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayRunningWater1 == null) {
                break missingId;
            }

            id = R.id.tv_today_running_water2;
            TextView tvTodayRunningWater2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayRunningWater2 == null) {
                break missingId;
            }

            id = R.id.tv_turnover_ratio;
            TextView tvTurnoverRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnoverRatio == null) {
                break missingId;
            }

            id = R.id.v_appointment_title;
            TextView vAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (vAppointmentTitle == null) {
                break missingId;
            }

            // The cast is reached only when all twenty lookups succeed; a root of another type
            // fails here with ClassCastException.
            return new ActivityNewDriverClientHomeBinding((RelativeLayout) rootView, btnGetoffWork,
                    btnGotoWork, homeDataRl, homeRemindLl, llOnOff, llTodayRunningWater,
                    mRefreshHeader, mRefreshLayout, rvDriverAppointment, rvDriverFunction,
                    rvDriverRemind, titleLeftUserself, titleRightMsgImg, tvOnLineDuration,
                    tvSecurityCenter, tvTodayOrderReceiving, tvTodayRunningWater1,
                    tvTodayRunningWater2, tvTurnoverRatio, vAppointmentTitle);
        }
        // Example: if every view up to tv_turnover_ratio exists but v_appointment_title does not,
        // id is R.id.v_appointment_title here and the message ends with
        // package:id/v_appointment_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
