/*
 * Binds the simple_load_more layout, a FrameLayout holding three state views (end, fail, loading)
 * plus a progress bar and two text views. inflate creates the tree and always routes through bind.
 * bind resolves all six children by id in a fixed order and stores them with the root in final
 * fields. If any child is missing, the whole bind fails with an exception naming that id, so a
 * holder never has a partly filled set of fields.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class SimpleLoadMoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; the six public fields are all found by searching beneath this view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    @NonNull
    public final FrameLayout loadMoreLoadFailView;

    @NonNull
    public final LinearLayout loadMoreLoadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public static SimpleLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so the root still gets
        // layout params from parent when one is given. A null parent together with true throws on
        // addView.
        View root = inflater.inflate(R.layout.simple_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLoadMoreBinding bind(@NonNull View rootView) {
        // The checks run in field order. For example, if both the fail view and tv_prompt are
        // absent, id still holds load_more_load_fail_view when the block breaks, so only that name
        // appears in the message.
        int id;
        missingId: {
            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type raises
            // ClassCastException.
            return new SimpleLoadMoreBinding((FrameLayout) rootView, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, loadingText, tvPrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private SimpleLoadMoreBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
            @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
            @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
