/*
 * Binds the runcar_top_img layout by wrapping only its LinearLayout root, since no child views are
 * exposed; both inflate overloads hand the inflated root to bind.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

public final class RuncarTopImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RuncarTopImgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuncarTopImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuncarTopImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, which receives the root through addView.
    View root = inflater.inflate(R.layout.runcar_top_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuncarTopImgBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path. The only checks are this null test and
    // the LinearLayout cast below, which throws ClassCastException for any other root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RuncarTopImgBinding((LinearLayout) rootView);
  }
}
