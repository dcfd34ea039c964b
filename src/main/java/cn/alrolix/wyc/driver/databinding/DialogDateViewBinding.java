/*
 * Binds the dialog_date_view layout: inflate creates the tree under a RelativeLayout root, and
 * bind resolves rl_box and three TextViews by id, in that order, before the private constructor
 * stores them. Because the constructor is reachable only through bind, no instance can hold a null
 * child. A layout missing any of them fails fast with a NullPointerException naming the first
 * absent id.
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

public final class DialogDateViewBinding implements ViewBinding {

    /**
     * The view that bind received, cast to RelativeLayout; getRoot hands back this same object
     * every time.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBox;

    @NonNull
    public final TextView tvCardInfoIdvld;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvShowname;

    private DialogDateViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBox,
                                  @NonNull TextView tvCardInfoIdvld, @NonNull TextView tvComments, @NonNull TextView tvShowname) {
        this.rootView = rootView;
        this.rlBox = rlBox;
        this.tvCardInfoIdvld = tvCardInfoIdvld;
        this.tvComments = tvComments;
        this.tvShowname = tvShowname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attach forced to false and then calling addView gives one code path for
        // both cases. When attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_date_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDateViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw with id left at the failing lookup. For example, if rl_box and
        // tv_card_info_idvld exist but tv_comments does not, tv_showname is never searched and the
        // message names tv_comments.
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

            id = R.id.tv_comments;
            TextView tvComments = ViewBindings.findChildViewById(rootView, id);
            if (tvComments == null) {
                break missingId;
            }

            id = R.id.tv_showname;
            TextView tvShowname = ViewBindings.findChildViewById(rootView, id);
            if (tvShowname == null) {
                break missingId;
            }

            return new DialogDateViewBinding((RelativeLayout) rootView, rlBox, tvCardInfoIdvld,
                    tvComments, tvShowname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
