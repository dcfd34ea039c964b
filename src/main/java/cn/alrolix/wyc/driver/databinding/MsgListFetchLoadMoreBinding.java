/*
 * Binds the msg_list_fetch_load_more layout: a FrameLayout root holding two FrameLayouts, a
 * LinearLayout, a ProgressBar and a TextView. inflate produces the tree, attaches it only on
 * request, and always ends in bind. bind resolves all five children in a fixed order. The binding
 * only exposes these references; it never changes their visibility or content.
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

public final class MsgListFetchLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the next field share the FrameLayout type. Their ids differ, so each holds its own
   * view.
   */
  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvPrompt;

  private MsgListFetchLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgListFetchLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgListFetchLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout root for
    // bind.
    View root = inflater.inflate(R.layout.msg_list_fetch_load_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgListFetchLoadMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go load_more_load_end_view, load_more_load_fail_view, load_more_loading_view,
      // loading_progress, tv_prompt. With the last two missing, loading_progress is reported.
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, R.id.load_more_load_end_view);
      if (loadMoreLoadEndView == null) {
        id = R.id.load_more_load_end_view;
        break missingId;
      }

      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, R.id.load_more_load_fail_view);
      if (loadMoreLoadFailView == null) {
        id = R.id.load_more_load_fail_view;
        break missingId;
      }

      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, R.id.load_more_loading_view);
      if (loadMoreLoadingView == null) {
        id = R.id.load_more_loading_view;
        break missingId;
      }

      // A view with this id can sit anywhere below the root, including inside one of the
      // containers found above, since the lookup searches descendants.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        id = R.id.loading_progress;
        break missingId;
      }

      TextView tvPrompt = ViewBindings.findChildViewById(rootView, R.id.tv_prompt);
      if (tvPrompt == null) {
        id = R.id.tv_prompt;
        // Jumps to the error path and skips the constructor, so no partially filled binding is
        // ever returned.
        break missingId;
      }

      // Reached only once all five children exist. The root must be a FrameLayout for the cast to
      // succeed.
      return new MsgListFetchLoadMoreBinding((FrameLayout) rootView, loadMoreLoadEndView,
          loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, carrying the full resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
