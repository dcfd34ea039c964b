/*
 * Holds just the ConstraintLayout root of the activity_detail_diaplay layout, since that layout
 * exposes no child views by id. Both inflate overloads funnel into bind, the only path to the
 * private constructor.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

public final class ActivityDetailDiaplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDetailDiaplayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailDiaplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDiaplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. Attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_diaplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailDiaplayBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the cast below would accept null silently and store it
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDetailDiaplayBinding((ConstraintLayout) rootView);
  }
}
