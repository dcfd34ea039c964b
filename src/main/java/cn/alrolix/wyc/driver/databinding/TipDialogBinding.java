/*
 * Binds the tip_dialog layout, a LinearLayout root with three BLButtons (cancel, left, right), a
 * plain View tip_dialog_view, and two TextViews for the header and the tip. inflate builds the
 * tree and always calls bind. bind finds the six children by id and either returns a holder with
 * all of them or throws naming the first one absent. getRoot returns the LinearLayout given to
 * bind.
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

import com.noober.background.view.BLButton;

public final class TipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLButton btnCancel;

    @NonNull
    public final BLButton btnLeft;

    @NonNull
    public final BLButton btnRight;

    /**
     * Typed only as View, so nothing here relies on its concrete class; callers needing more than
     * View methods must cast.
     */
    @NonNull
    public final View tipDialogView;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params to the root without attaching it. Attachment happens only
        // through addView, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, and lookups stop at the first null. For example, a
        // missing btn_left means btn_right and the later ids are never searched, and the message
        // names btn_left.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            BLButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_left;
            BLButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            BLButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.tip_dialog_view;
            View tipDialogView = ViewBindings.findChildViewById(rootView, id);
            if (tipDialogView == null) {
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

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new TipDialogBinding((LinearLayout) rootView, btnCancel, btnLeft, btnRight,
                    tipDialogView, tvHead, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TipDialogBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnCancel,
            @NonNull BLButton btnLeft, @NonNull BLButton btnRight, @NonNull View tipDialogView,
            @NonNull TextView tvHead, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tipDialogView = tipDialogView;
        this.tvHead = tvHead;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
