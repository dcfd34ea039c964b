/*
 * Binds the share_map_marker_view layout: inflate builds the view tree, and bind looks up the
 * marker image and the StrokeTextView address label under the root. Both are kept with the
 * LinearLayout root in final fields. Callers either inflate a fresh tree or call bind on one they
 * already hold. Both paths end in bind, which fails fast if a required child is absent.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.StrokeTextView;
import cn.alrolix.wyc.driver.R;

public final class ShareMapMarkerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMarker;

    @NonNull
    public final StrokeTextView tvAddress;

    @NonNull
    public static ShareMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false gives the root layout params from parent.
        // The view is added by hand below, so a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.share_map_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareMapMarkerViewBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the first view not found.
        // With both children present the labelled block returns, and the throw is never reached.
        int id;
        missingId: {
            id = R.id.img_marker;
            ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
            if (imgMarker == null) {
                break missingId;
            }

            id = R.id.tv_address;
            StrokeTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            return new ShareMapMarkerViewBinding((LinearLayout) rootView, imgMarker, tvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ShareMapMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMarker,
            @NonNull StrokeTextView tvAddress) {
        this.rootView = rootView;
        this.imgMarker = imgMarker;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
