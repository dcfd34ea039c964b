/*
 * Binds the dialog_fail_driving layout, a LinearLayout with a Button under btn and TextViews under
 * tv_head and tv_tip. inflate goes through bind, which checks the three ids in that order. bind
 * either returns a binding holding all three or throws a NullPointerException naming the first one
 * missing.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogFailDrivingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final: callers can use the view but cannot replace it after bind sets it.
     */
    @NonNull
    public final Button btn;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvTip;

    private DialogFailDrivingBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
                                     @NonNull TextView tvHead, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btn = btn;
        this.tvHead = tvHead;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFailDrivingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate with a null parent and attachToParent false; the root comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFailDrivingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fail_driving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFailDrivingBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            // Lookups run in field order, so when several children are missing the message names
            // btn before tv_head or tv_tip.
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.tv_head;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root element in the layout throws
            // ClassCastException here.
            return new DialogFailDrivingBinding((LinearLayout) rootView, btn, tvHead, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
