/*
 * Binds the pull_to_refresh_header_layout layout, which is inflated straight into a parent the
 * caller supplies instead of into a root of its own. The parent therefore also serves as the
 * binding's root. bind looks up the LoadingView and the inner FrameLayout beneath that root and
 * throws if either is missing.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.zdd.chat.LoadingView;
import cn.alrolix.wyc.driver.R;

public final class PullToRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView customLoading;

  @NonNull
  public final FrameLayout flInner;

  private PullToRefreshHeaderLayoutBinding(@NonNull View rootView,
      @NonNull LoadingView customLoading, @NonNull FrameLayout flInner) {
    this.rootView = rootView;
    this.customLoading = customLoading;
    this.flInner = flInner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming the argument, instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind is then given parent
    // itself as the root.
    inflater.inflate(R.layout.pull_to_refresh_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.custom_loading;
      LoadingView customLoading = ViewBindings.findChildViewById(rootView, id);
      if (customLoading == null) {
        break missingId;
      }

      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      // No cast is needed because the root is typed as a plain View; when the inflate path is
      // used, it is the parent passed to inflate.
      return new PullToRefreshHeaderLayoutBinding(rootView, customLoading, flInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
