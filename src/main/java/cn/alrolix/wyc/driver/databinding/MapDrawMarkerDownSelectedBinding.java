/*
 * Binds the map_draw_marker_down_selected layout to a typed holder with a FrameLayout root and the
 * ImageView view1. inflate creates the views and, when asked, adds them to a parent; bind then
 * finds view1 and builds the instance. A layout without view1 makes bind throw rather than return
 * a partial binding.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class MapDrawMarkerDownSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView view1;

  private MapDrawMarkerDownSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDrawMarkerDownSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDrawMarkerDownSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it while still
    // returning the layout root itself.
    View root = inflater.inflate(R.layout.map_draw_marker_down_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDrawMarkerDownSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        // The break skips the return, and id is set on every path that reaches the throw.
        break missingId;
      }

      return new MapDrawMarkerDownSelectedBinding((FrameLayout) rootView, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, so a missing view1 is
    // reported as id/view1 under the app package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
