/*
 * Gives typed access to the views of the map_draw_marker_small_white layout, a FrameLayout root
 * holding the ImageView view1. The inflate overloads build the tree and delegate to bind. bind is
 * also usable on a view inflated elsewhere. The constructor is private, so bind is the only way to
 * obtain an instance.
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

public final class MapDrawMarkerSmallWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView view1;

  private MapDrawMarkerSmallWhiteBinding(@NonNull FrameLayout rootView, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDrawMarkerSmallWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDrawMarkerSmallWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; with true the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.map_draw_marker_small_white, parent, false);
    if (attachToParent) {
      // Adding happens after inflation. A null parent combined with attachToParent true fails here
      // on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDrawMarkerSmallWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        // Jumps past the return to the shared error path below, with id naming the view that was
        // not found.
        break missingId;
      }

      return new MapDrawMarkerSmallWhiteBinding((FrameLayout) rootView, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
