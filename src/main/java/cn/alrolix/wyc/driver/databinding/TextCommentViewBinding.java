/*
 * Binds the text_comment_view layout, whose RelativeLayout root contains an EditText, an arrow
 * ImageView, an inner RelativeLayout rl_box and three TextViews. Both inflate overloads end in
 * bind, which resolves the six children in a fixed order and builds the holder only when every one
 * is found. The holder keeps the root and children in public final fields, so they keep pointing
 * at the views found during bind.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class TextCommentViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final ImageView ivArrow;

    /**
     * This is a separate view from the root even though both are RelativeLayouts; it is found by
     * the id rl_box, not taken from getRoot.
     */
    @NonNull
    public final RelativeLayout rlBox;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvShowname;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public static TextCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextCommentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is attached by the addView below,
        // which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.text_comment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextCommentViewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it is the first missing one. For
        // example, if et_value is present but iv_arrow is absent, the message names iv_arrow and
        // the remaining four ids are not checked.
        int id;
        missingId: {
            id = R.id.et_value;
            EditText etValue = ViewBindings.findChildViewById(rootView, id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rl_box;
            RelativeLayout rlBox = ViewBindings.findChildViewById(rootView, id);
            if (rlBox == null) {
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

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new TextCommentViewBinding((RelativeLayout) rootView, etValue, ivArrow, rlBox,
                    tvComments, tvShowname, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TextCommentViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etValue,
            @NonNull ImageView ivArrow, @NonNull RelativeLayout rlBox,
            @NonNull TextView tvComments, @NonNull TextView tvShowname, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.ivArrow = ivArrow;
        this.rlBox = rlBox;
        this.tvComments = tvComments;
        this.tvShowname = tvShowname;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
