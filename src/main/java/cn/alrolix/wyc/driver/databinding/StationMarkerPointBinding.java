/*
 * Binds the station_marker_point layout, a LinearLayout root with an icon, a phone TextView and a
 * StrokeTextView for the station name. inflate builds the tree and passes it to bind. bind finds
 * the three children under the root and either returns a holder with all of them or throws naming
 * the missing one.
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

import cn.alrolix.driver.app.view.StrokeTextView;
import cn.alrolix.wyc.driver.R;

public final class StationMarkerPointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final StrokeTextView tvStationName;

    @NonNull
    public static StationMarkerPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StationMarkerPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only to get its layout params. It joins parent
        // through addView when attachToParent is true, which throws if parent is null.
        View root = inflater.inflate(R.layout.station_marker_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationMarkerPointBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the message after a break shows the id that was not
        // found. The labelled block either returns or falls through to the throw.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_station_name;
            StrokeTextView tvStationName = ViewBindings.findChildViewById(rootView, id);
            if (tvStationName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new StationMarkerPointBinding((LinearLayout) rootView, icon, tvPhone,
                    tvStationName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private StationMarkerPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView tvPhone, @NonNull StrokeTextView tvStationName) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvPhone = tvPhone;
        this.tvStationName = tvStationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
