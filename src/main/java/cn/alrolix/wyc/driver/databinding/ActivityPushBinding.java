/*
 * Wraps the push layout, which exposes no child views. inflate creates the tree from
 * R.layout.activity_push, and bind only checks the root for null and casts it to ConstraintLayout.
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

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPushBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // With no IDs to look up, bind can fail in only two ways: a null argument gives
    // NullPointerException("rootView"), and a root of another type gives ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPushBinding((ConstraintLayout) rootView);
  }
}
