/*
 * Wraps a layout whose root is itself a single TextView, exposed both as the root and as message.
 * inflate reads the layout and defers to bind, which only casts the root because there are no
 * children to look up.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private ToastLayoutBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null view is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView message = (TextView) rootView;
    // Both fields end up holding the same object; a root that is not a TextView throws
    // ClassCastException on the cast.
    return new ToastLayoutBinding((TextView) rootView, message);
  }
}
