/*
 * Binds the dynamic icon layout: a RelativeLayout root holding two ImageViews found by id. Both
 * inflate overloads inflate R.layout.layout_dynamicicon and pass its root to bind. bind looks up
 * both images in order and builds an immutable holder only when both exist. Otherwise it throws
 * with the name of the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class LayoutDynamiciconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.dynamicicon1, the first lookup.
   */
  @NonNull
  public final ImageView dynamicicon1;

  /**
   * Found by R.id.dynamicicon2, reported missing only when dynamicicon1 was found.
   */
  @NonNull
  public final ImageView dynamicicon2;

  private LayoutDynamiciconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dynamicicon1, @NonNull ImageView dynamicicon2) {
    this.rootView = rootView;
    this.dynamicicon1 = dynamicicon1;
    this.dynamicicon2 = dynamicicon2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamiciconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamiciconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; the root is added to it next just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dynamicicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamiciconBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the one that failed for the
    // error below.
    missingId: {
      id = R.id.dynamicicon1;
      ImageView dynamicicon1 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicicon1 == null) {
        break missingId;
      }

      id = R.id.dynamicicon2;
      ImageView dynamicicon2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicicon2 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another class then throws
      // ClassCastException.
      return new LayoutDynamiciconBinding((RelativeLayout) rootView, dynamicicon1, dynamicicon2);
    }
    // Turns id into its full resource name, for example one ending in id/dynamicicon2 when only
    // that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
