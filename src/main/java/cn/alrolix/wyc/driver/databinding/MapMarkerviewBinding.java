/*
 * Binds the map_markerview layout, exposing a LinearLayout root with an ImageView imgMarker and a
 * TextView tvEndphone. inflate builds the views, attaches them to a parent only on request, and
 * always finishes in bind. bind looks up the two children in a fixed order and constructs the
 * binding only when both exist.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class MapMarkerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView tvEndphone;

  private MapMarkerviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMarker,
      @NonNull TextView tvEndphone) {
    this.rootView = rootView;
    this.imgMarker = imgMarker;
    this.tvEndphone = tvEndphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent, even when
    // attachment is requested.
    View root = inflater.inflate(R.layout.map_markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // img_marker is checked before tv_endphone. If both are missing, the exception names
      // img_marker.
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, R.id.img_marker);
      if (imgMarker == null) {
        id = R.id.img_marker;
        break missingId;
      }

      // Reached only when imgMarker was found. A miss here reports tv_endphone.
      TextView tvEndphone = ViewBindings.findChildViewById(rootView, R.id.tv_endphone);
      if (tvEndphone == null) {
        id = R.id.tv_endphone;
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new MapMarkerviewBinding((LinearLayout) rootView, imgMarker, tvEndphone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
