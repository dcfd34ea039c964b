/*
 * Binds the dialog layout whose LinearLayout root holds a BLTextView and a TextView, and exposes
 * them as typed fields. inflate creates the tree and bind looks up both children, returning an
 * instance only when both exist and throwing otherwise.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ViewHighSpeedDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private ViewHighSpeedDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BLTextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHighSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHighSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a parent only supplies layout parameters. The view is added
        // separately, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_high_speed_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHighSpeedDialogBinding bind(@NonNull View rootView) {
        int id;
        // tv_confirm is checked before tv_content, so when both are missing the message names
        // tv_confirm.
        missingId: {
            id = R.id.tv_confirm;
            // The generic result is cast to BLTextView on assignment, so a view with this ID of
            // any other class throws ClassCastException rather than the missing-view error.
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewHighSpeedDialogBinding((LinearLayout) rootView, tvConfirm, tvContent);
        }
        // getResourceName gives the readable name of the ID left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
