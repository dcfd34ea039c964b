/*
 * Binds the activity_base_dweb_browse layout, a LinearLayout with a ProgressBar and a DWebView, to
 * typed final fields. inflate builds the tree and hands its root to bind. bind finds
 * index_progressBar and then webView, and constructs the binding only if both exist; a missing id
 * aborts with a NullPointerException naming it. getRoot returns the root LinearLayout, and the two
 * views are left for the caller to configure.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import wendu.dsbridge.DWebView;

public final class ActivityBaseDwebBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar indexProgressBar;

  /**
   * Typed as the dsbridge DWebView; the binding only holds the reference and loads nothing, so any
   * page or bridge setup belongs to the caller.
   */
  @NonNull
  public final DWebView webView;

  private ActivityBaseDwebBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar indexProgressBar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.indexProgressBar = indexProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDwebBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDwebBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params for that
    // parent, while keeping the return value as the layout's own root.
    View root = inflater.inflate(R.layout.activity_base_dweb_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseDwebBrowseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.index_progressBar;
      ProgressBar indexProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indexProgressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBaseDwebBrowseBinding((LinearLayout) rootView, indexProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
