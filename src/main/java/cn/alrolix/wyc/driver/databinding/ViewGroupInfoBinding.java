/*
 * Holds typed references to every required view of the info layout, whose root is a
 * BLConstraintLayout. The views include two inner BLConstraintLayouts, a RecyclerView, an
 * ImageView, a shade View and several TextViews. inflate builds the view tree and passes it to
 * bind. bind checks each ID in a fixed order and either returns a fully populated instance or
 * throws, naming the first ID it could not find. clParent is the root itself rather than a
 * looked-up child, so clParent and getRoot always return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public final class ViewGroupInfoBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    /**
     * This field shares its name with its type. Java tells them apart by context, but inside this
     * class a dotted name such as BLConstraintLayout.x resolves to this field, not to the class.
     */
    @NonNull
    public final BLConstraintLayout BLConstraintLayout;

    @NonNull
    public final BLConstraintLayout clDepartDateTime;

    @NonNull
    public final BLConstraintLayout clParent;

    @NonNull
    public final ImageView ivTopMsgUserPhoto;

    @NonNull
    public final LinearLayout llDownTime;

    @NonNull
    public final BLLinearLayout llTopMsg;

    @NonNull
    public final RecyclerView rvPerson;

    @NonNull
    public final TextView tvDepartDate;

    @NonNull
    public final TextView tvDepartText;

    @NonNull
    public final TextView tvHours;

    @NonNull
    public final TextView tvJoinPerson;

    @NonNull
    public final TextView tvJourneyStatus;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvTeam;

    @NonNull
    public final TextView tvTopMsg;

    /**
     * Typed only as View, so code that needs a subclass API must cast it.
     */
    @NonNull
    public final View vShade;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which is what allows each
     * field to be marked non-null.
     */
    private ViewGroupInfoBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLConstraintLayout BLConstraintLayout,
            @NonNull BLConstraintLayout clDepartDateTime, @NonNull BLConstraintLayout clParent,
            @NonNull ImageView ivTopMsgUserPhoto, @NonNull LinearLayout llDownTime,
            @NonNull BLLinearLayout llTopMsg, @NonNull RecyclerView rvPerson,
            @NonNull TextView tvDepartDate, @NonNull TextView tvDepartText,
            @NonNull TextView tvHours, @NonNull TextView tvJoinPerson,
            @NonNull TextView tvJourneyStatus, @NonNull TextView tvMinutes,
            @NonNull TextView tvTeam, @NonNull TextView tvTopMsg, @NonNull View vShade) {
        this.rootView = rootView;
        this.BLConstraintLayout = BLConstraintLayout;
        this.clDepartDateTime = clDepartDateTime;
        this.clParent = clParent;
        this.ivTopMsgUserPhoto = ivTopMsgUserPhoto;
        this.llDownTime = llDownTime;
        this.llTopMsg = llTopMsg;
        this.rvPerson = rvPerson;
        this.tvDepartDate = tvDepartDate;
        this.tvDepartText = tvDepartText;
        this.tvHours = tvHours;
        this.tvJoinPerson = tvJoinPerson;
        this.tvJourneyStatus = tvJourneyStatus;
        this.tvMinutes = tvMinutes;
        this.tvTeam = tvTeam;
        this.tvTopMsg = tvTopMsg;
        this.vShade = vShade;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so a non-null parent only contributes layout parameters.
        // Adding the view happens below, and only on request, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_group_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGroupInfoBinding bind(@NonNull View rootView) {
        int id;
        // For example, if BLConstraintLayout and cl_depart_date_time are found but
        // iv_top_msg_user_photo is not, id still holds R.id.iv_top_msg_user_photo at the break.
        // The remaining twelve lookups are skipped, and the exception reports that name.
        missingId: {
            id = R.id.BLConstraintLayout;
            // findChildViewById searches only the descendants of rootView, never rootView itself,
            // so every view found here is a child of the root.
            BLConstraintLayout BLConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (BLConstraintLayout == null) {
                break missingId;
            }

            id = R.id.cl_depart_date_time;
            BLConstraintLayout clDepartDateTime = ViewBindings.findChildViewById(rootView, id);
            if (clDepartDateTime == null) {
                break missingId;
            }

            // The root is taken by cast, not looked up, because the child search never returns the
            // root itself. A root of another type throws ClassCastException here, before the later
            // lookups run.
            BLConstraintLayout clParent = (BLConstraintLayout) rootView;

            id = R.id.iv_top_msg_user_photo;
            ImageView ivTopMsgUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMsgUserPhoto == null) {
                break missingId;
            }

            id = R.id.ll_down_time;
            LinearLayout llDownTime = ViewBindings.findChildViewById(rootView, id);
            if (llDownTime == null) {
                break missingId;
            }

            id = R.id.ll_top_msg;
            BLLinearLayout llTopMsg = ViewBindings.findChildViewById(rootView, id);
            if (llTopMsg == null) {
                break missingId;
            }

            id = R.id.rv_person;
            RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
            if (rvPerson == null) {
                break missingId;
            }

            id = R.id.tv_depart_date;
            TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartDate == null) {
                break missingId;
            }

            id = R.id.tv_depart_text;
            TextView tvDepartText = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartText == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            TextView tvHours = ViewBindings.findChildViewById(rootView, id);
            if (tvHours == null) {
                break missingId;
            }

            id = R.id.tv_join_person;
            TextView tvJoinPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinPerson == null) {
                break missingId;
            }

            id = R.id.tv_journey_status;
            TextView tvJourneyStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvJourneyStatus == null) {
                break missingId;
            }

            id = R.id.tv_minutes;
            TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutes == null) {
                break missingId;
            }

            id = R.id.tv_team;
            TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam == null) {
                break missingId;
            }

            id = R.id.tv_top_msg;
            TextView tvTopMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMsg == null) {
                break missingId;
            }

            id = R.id.v_shade;
            // Declared as plain View, so any view class carrying v_shade passes this check.
            View vShade = ViewBindings.findChildViewById(rootView, id);
            if (vShade == null) {
                break missingId;
            }

            // rootView is cast again here to fill the private root field. It is the same object
            // already stored in clParent.
            return new ViewGroupInfoBinding((BLConstraintLayout) rootView, BLConstraintLayout,
                    clDepartDateTime, clParent, ivTopMsgUserPhoto, llDownTime, llTopMsg, rvPerson,
                    tvDepartDate, tvDepartText, tvHours, tvJoinPerson, tvJourneyStatus, tvMinutes,
                    tvTeam, tvTopMsg, vShade);
        }
        // Runs only after a break, so id here is always the ID whose lookup returned null. It is
        // shown by resource name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
