/*
 * Binds the shanyan_sms_gaode_register layout by holding only its RelativeLayout root; no child
 * views are looked up, so bind cannot fail for a missing id.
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

public final class ShanyanSmsGaodeRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShanyanSmsGaodeRegisterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanSmsGaodeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanSmsGaodeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params. attachToParent true then
    // adds it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.shanyan_sms_gaode_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanSmsGaodeRegisterBinding bind(@NonNull View rootView) {
    // Null input fails here with the argument name. A root that is not a RelativeLayout fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShanyanSmsGaodeRegisterBinding((RelativeLayout) rootView);
  }
}
