/*
 * Binds layout_window_float, whose root is a BLRelativeLayout, and exposes its state image. The
 * root is also published as floatId, so rootView and floatId always refer to the same object.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLRelativeLayout;

public final class LayoutWindowFloatBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout floatId;

  @NonNull
  public final ImageView ivImgState;

  private LayoutWindowFloatBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLRelativeLayout floatId, @NonNull ImageView ivImgState) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.ivImgState = ivImgState;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the addView below, and true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_window_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for floatId because it is the root itself. A root of any other class
      // throws ClassCastException here, before any child search.
      BLRelativeLayout floatId = (BLRelativeLayout) rootView;

      // iv_imgState is the only child that must exist, so it is the only id this message can name.
      id = R.id.iv_imgState;
      ImageView ivImgState = ViewBindings.findChildViewById(rootView, id);
      if (ivImgState == null) {
        break missingId;
      }

      return new LayoutWindowFloatBinding((BLRelativeLayout) rootView, floatId, ivImgState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
