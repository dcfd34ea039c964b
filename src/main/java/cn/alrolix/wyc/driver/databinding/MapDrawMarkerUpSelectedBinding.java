/*
 * Holds the views of the map_draw_marker_up_selected layout, a FrameLayout root and the ImageView
 * view1. inflate creates the views, optionally adds them to a parent, and passes the root to bind.
 * bind resolves view1 and calls the private constructor. Instances thus always carry both views
 * non-null, and no other construction path exists.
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

public final class MapDrawMarkerUpSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView view1;

  private MapDrawMarkerUpSelectedBinding(@NonNull FrameLayout rootView, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDrawMarkerUpSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDrawMarkerUpSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_draw_marker_up_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDrawMarkerUpSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup covers the descendants of rootView. A null result sends control to the throw at
      // the end of bind.
      ImageView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      return new MapDrawMarkerUpSelectedBinding((FrameLayout) rootView, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the stored id to its full name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
