/*
 * Binds the shanyan_demo_dialog_layout layout: a RelativeLayout root that is also exposed as
 * dialogView, an ImageView and a TextView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the two children by id and throws, naming the first one that is
 * absent.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ShanyanDemoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tipTextView;

  private ShanyanDemoDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogView, @NonNull ImageView img, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.img = img;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanDemoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.shanyan_demo_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanDemoDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById only searches beneath the root, so the view exposed as dialogView is
      // taken from the root itself by a cast instead of a lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      // If img is missing, id still holds R.id.img when the block is left, so the message names it
      // and tipTextView is not checked.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // Passing rootView twice, once as root and once as dialogView, makes getRoot() and
      // dialogView return the same view.
      return new ShanyanDemoDialogLayoutBinding((RelativeLayout) rootView, dialogView, img,
          tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
