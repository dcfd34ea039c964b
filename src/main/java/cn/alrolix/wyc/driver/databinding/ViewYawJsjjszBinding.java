/*
 * Binds the view_yaw_jsjjsz layout, which needs only one child, tv_confirm, under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up that single view and
 * either builds the binding or throws, naming the missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ViewYawJsjjszBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvConfirm;

  private ViewYawJsjjszBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYawJsjjszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYawJsjjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yaw_jsjjsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup happens, so when the block is left, id can only be R.id.tv_confirm, and that
   * is the name the exception reports.
   */
  @NonNull
  public static ViewYawJsjjszBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // The view must be a BLTextView; findChildViewById returns null when no child has the id,
      // and the check below sends that case to the error path.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens after the lookup, so a root of another type fails
      // here with ClassCastException.
      return new ViewYawJsjjszBinding((LinearLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
