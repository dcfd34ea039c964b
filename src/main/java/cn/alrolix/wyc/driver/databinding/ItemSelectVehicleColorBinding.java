/*
 * Binds a vehicle-colour list item: a RelativeLayout root holding a colour TextView and a separate
 * line View. inflate builds the item_select_vehicle_color layout and delegates to bind. bind finds
 * line and then tv_color, and throws NullPointerException naming whichever of the two is missing
 * first.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemSelectVehicleColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvColor;

  private ItemSelectVehicleColorBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.line = line;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVehicleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVehicleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_vehicle_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVehicleColorBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it still holds the missing ID, which is what
    // the message below names.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemSelectVehicleColorBinding((RelativeLayout) rootView, line, tvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
