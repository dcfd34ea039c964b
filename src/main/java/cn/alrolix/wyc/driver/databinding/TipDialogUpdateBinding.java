/*
 * Binds the tip_dialog_update layout, whose LinearLayout root holds two Buttons, a plain View,
 * five TextViews and a ProgressBar. inflate creates the tree and always hands it to bind. bind
 * looks up all nine children by id in field order and builds the holder only when every lookup
 * succeeds. On the first miss, bind stops searching and throws with that id's resource name, so
 * callers never get a holder with a null field. getRoot returns the root LinearLayout passed to
 * bind.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class TipDialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnRight;

    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View tipDialogView;

    @NonNull
    public final TextView tipTex;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvTip;

    /**
     * Found by the id update_progress; the binding only holds the reference and sets no range or
     * value on it.
     */
    @NonNull
    public final ProgressBar updateProgress;

    @NonNull
    public final TextView updateTex;

    @NonNull
    public final TextView updateTotal;

    @NonNull
    public static TipDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is attached only by the addView below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.tip_dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipDialogUpdateBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the nine lookups, so after a break it names the failed
        // one. For example, with update_tex missing, the first seven checks pass, update_total is
        // never searched, and the message names update_tex.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.tip_dialog_view;
            View tipDialogView = ViewBindings.findChildViewById(rootView, id);
            if (tipDialogView == null) {
                break missingId;
            }

            id = R.id.tip_tex;
            TextView tipTex = ViewBindings.findChildViewById(rootView, id);
            if (tipTex == null) {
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

            id = R.id.update_progress;
            ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
            if (updateProgress == null) {
                break missingId;
            }

            id = R.id.update_tex;
            TextView updateTex = ViewBindings.findChildViewById(rootView, id);
            if (updateTex == null) {
                break missingId;
            }

            id = R.id.update_total;
            TextView updateTotal = ViewBindings.findChildViewById(rootView, id);
            if (updateTotal == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new TipDialogUpdateBinding((LinearLayout) rootView, btnCancel, btnRight,
                    tipDialogView, tipTex, tvHead, tvTip, updateProgress, updateTex, updateTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TipDialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnRight, @NonNull View tipDialogView, @NonNull TextView tipTex,
            @NonNull TextView tvHead, @NonNull TextView tvTip, @NonNull ProgressBar updateProgress,
            @NonNull TextView updateTex, @NonNull TextView updateTotal) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRight = btnRight;
        this.tipDialogView = tipDialogView;
        this.tipTex = tipTex;
        this.tvHead = tvHead;
        this.tvTip = tvTip;
        this.updateProgress = updateProgress;
        this.updateTex = updateTex;
        this.updateTotal = updateTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
