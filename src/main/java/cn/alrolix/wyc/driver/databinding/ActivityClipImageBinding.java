/*
 * Wraps the activity_clip_image layout, a RelativeLayout root holding one required
 * ClipImageLayout. inflate optionally attaches the tree to a parent and passes it to bind, which
 * either builds the binding or throws a NullPointerException naming the missing ID.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.user.view.clipimage.ClipImageLayout;
import cn.alrolix.wyc.driver.R;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClipImageLayout mClipImageLayout;

  /**
   * Only bind calls this, after confirming the child exists, so both fields are always non-null.
   */
  private ActivityClipImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClipImageLayout mClipImageLayout) {
    this.rootView = rootView;
    this.mClipImageLayout = mClipImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the RelativeLayout root that bind casts.
    // Attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mClipImageLayout;
      ClipImageLayout mClipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mClipImageLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even though the
      // child lookup succeeded.
      return new ActivityClipImageBinding((RelativeLayout) rootView, mClipImageLayout);
    }
    // Reached only through the break, with id still equal to R.id.mClipImageLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
