/*
 * Binds the webbrowse layout, whose LinearLayout root holds a ProgressBar found by id. inflate
 * builds the tree and hands its root to bind. bind requires only index_progressBar and then reuses
 * the root itself as llParent.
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

public final class WebbrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar indexProgressBar;

  /**
   * Always the same object as getRoot(), because bind assigns the root to it; changes made through
   * either reference affect the one view.
   */
  @NonNull
  public final LinearLayout llParent;

  private WebbrowseBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar indexProgressBar, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.indexProgressBar = indexProgressBar;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebbrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebbrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webbrowse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only index_progressBar is searched for, so it is the only id the exception can name; llParent
   * needs no lookup.
   */
  @NonNull
  public static WebbrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_progressBar;
      ProgressBar indexProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indexProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // before the binding is built.
      LinearLayout llParent = (LinearLayout) rootView;

      return new WebbrowseBinding((LinearLayout) rootView, indexProgressBar, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
