/*
 * Binds the activity_nav_setting layout, rooted at a LinearLayout, to typed fields: six radio
 * buttons, the two RadioGroups direction and mapMode, two UISwitchButton views and a voice tip
 * text. inflate inflates the layout without attaching, optionally adds it to a parent, then hands
 * the root to bind. bind looks up each id among the root's descendants and builds the object only
 * when all ten are found; otherwise it throws NullPointerException with the resource name of the
 * first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.wyc.driver.R;

/**
 * Holds final references only. It does not touch checked state or listeners, so selection handling
 * is left entirely to the caller.
 */
public final class ActivityNavSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton auto;
    @NonNull
    public final RadioButton carSouth;
    @NonNull
    public final RadioButton day;
    @NonNull
    public final RadioGroup direction;
    @NonNull
    public final RadioGroup mapMode;
    @NonNull
    public final RadioButton mapNorth;
    @NonNull
    public final UISwitchButton navSwitch;
    @NonNull
    public final RadioButton night;
    @NonNull
    public final TextView tvVoiceTip;
    @NonNull
    public final UISwitchButton voiceSwitch;

    /**
     * Reachable only from bind. The three RadioButton parameters in a row (auto, carSouth, day)
     * must match bind's argument order, since a swap would compile unnoticed.
     */
    private ActivityNavSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton auto,
            @NonNull RadioButton carSouth, @NonNull RadioButton day, @NonNull RadioGroup direction,
            @NonNull RadioGroup mapMode, @NonNull RadioButton mapNorth, @NonNull UISwitchButton navSwitch,
            @NonNull RadioButton night, @NonNull TextView tvVoiceTip, @NonNull UISwitchButton voiceSwitch) {
        this.rootView = rootView;
        this.auto = auto;
        this.carSouth = carSouth;
        this.day = day;
        this.direction = direction;
        this.mapMode = mapMode;
        this.mapNorth = mapNorth;
        this.navSwitch = navSwitch;
        this.night = night;
        this.tvVoiceTip = tvVoiceTip;
        this.voiceSwitch = voiceSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false keeps the returned view the LinearLayout root rather than
     * the parent, which bind depends on. The optional addView then does the attaching, and
     * requires a non-null parent.
     */
    @NonNull
    public static ActivityNavSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nav_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout, for example an included or already inflated one.
     * The ten lookups run in id-name order, from auto through voice_switch.
     */
    @NonNull
    public static ActivityNavSettingBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup skips the return and lands on the exception code, with id
        // still holding the failed lookup.
        missingId:
        {
            id = R.id.auto;
            RadioButton auto = ViewBindings.findChildViewById(rootView, id);
            if (auto == null) {
                break missingId;
            }

            id = R.id.car_south;
            RadioButton carSouth = ViewBindings.findChildViewById(rootView, id);
            if (carSouth == null) {
                break missingId;
            }

            id = R.id.day;
            RadioButton day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.direction;
            RadioGroup direction = ViewBindings.findChildViewById(rootView, id);
            if (direction == null) {
                break missingId;
            }

            id = R.id.map_mode;
            RadioGroup mapMode = ViewBindings.findChildViewById(rootView, id);
            if (mapMode == null) {
                break missingId;
            }

            id = R.id.map_north;
            RadioButton mapNorth = ViewBindings.findChildViewById(rootView, id);
            if (mapNorth == null) {
                break missingId;
            }

            id = R.id.nav_switch;
            UISwitchButton navSwitch = ViewBindings.findChildViewById(rootView, id);
            if (navSwitch == null) {
                break missingId;
            }

            id = R.id.night;
            RadioButton night = ViewBindings.findChildViewById(rootView, id);
            if (night == null) {
                break missingId;
            }

            id = R.id.tv_voice_tip;
            TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTip == null) {
                break missingId;
            }

            id = R.id.voice_switch;
            UISwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (voiceSwitch == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout root is not a LinearLayout; all
            // ten children are known non-null by this point.
            return new ActivityNavSettingBinding((LinearLayout) rootView, auto, carSouth, day, direction, mapMode,
                    mapNorth, navSwitch, night, tvVoiceTip, voiceSwitch);
        }
        // Converts the numeric id into its readable resource name so the exception states which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
