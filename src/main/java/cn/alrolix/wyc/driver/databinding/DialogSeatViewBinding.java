/*
 * Binds the dialog_seat_view layout, a RelativeLayout root holding a RelativeLayout under rl_box
 * and TextViews under tv_card_info_idvld and tv_showname. inflate always ends in bind, which
 * resolves the three ids in that order. bind builds the binding only when all three exist and
 * otherwise throws a NullPointerException with the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogSeatViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Shares its id with rl_box in dialog_date_view, but findChildViewById searches only below the
     * root passed to bind, so the two layouts never mix.
     */
    @NonNull
    public final RelativeLayout rlBox;

    @NonNull
    public final TextView tvCardInfoIdvld;

    @NonNull
    public final TextView tvShowname;

    private DialogSeatViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBox,
                                  @NonNull TextView tvCardInfoIdvld, @NonNull TextView tvShowname) {
        this.rootView = rootView;
        this.rlBox = rlBox;
        this.tvCardInfoIdvld = tvCardInfoIdvld;
        this.tvShowname = tvShowname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSeatViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the new root rather than parent,
        // and that root is what bind casts.
        View root = inflater.inflate(R.layout.dialog_seat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSeatViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // Unlike dialog_date_view, there is no tv_comments lookup, so a layout lacking that id
        // still binds.
        missingId: {
            id = R.id.rl_box;
            RelativeLayout rlBox = ViewBindings.findChildViewById(rootView, id);
            if (rlBox == null) {
                break missingId;
            }

            id = R.id.tv_card_info_idvld;
            TextView tvCardInfoIdvld = ViewBindings.findChildViewById(rootView, id);
            if (tvCardInfoIdvld == null) {
                break missingId;
            }

            id = R.id.tv_showname;
            TextView tvShowname = ViewBindings.findChildViewById(rootView, id);
            if (tvShowname == null) {
                break missingId;
            }

            return new DialogSeatViewBinding((RelativeLayout) rootView, rlBox, tvCardInfoIdvld,
                    tvShowname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
