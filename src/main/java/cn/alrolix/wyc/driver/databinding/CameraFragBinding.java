/*
 * Binds the camera_frag layout, a RelativeLayout root with one SurfaceView. inflate creates the
 * layout and passes it to bind, which requires the surface_view_camera2 child and throws a
 * NullPointerException naming it when it is absent.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class CameraFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfaceViewCamera2;

  private CameraFragBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceViewCamera2) {
    this.rootView = rootView;
    this.surfaceViewCamera2 = surfaceViewCamera2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; it is added to the parent
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means surface_view_camera2 was not found under the
    // root.
    missingId: {
      id = R.id.surface_view_camera2;
      SurfaceView surfaceViewCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewCamera2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new CameraFragBinding((RelativeLayout) rootView, surfaceViewCamera2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
