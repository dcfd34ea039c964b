/*
 * Wraps the activity_cost_detail layout, whose ConstraintLayout root has no child views bound by
 * id, so the only state is that root. inflate builds the tree and hands it to bind, which checks
 * and casts it.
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

public final class ActivityCostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCostDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cost_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostDetailBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so without this check a null would pass the cast
    // and be stored, failing later in whatever calls getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCostDetailBinding((ConstraintLayout) rootView);
  }
}
