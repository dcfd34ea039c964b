/*
 * Wraps the float_view layout, whose root is a RelativeLayout and which exposes no child views.
 * The inflate overloads still end in bind, but bind only checks the root for null and casts it.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FloatViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent gives layout params only. The addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it throws a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FloatViewBinding((RelativeLayout) rootView);
  }
}
