/*
 * Binds the vehicle color selection layout, whose root is a ConstraintLayout holding one required
 * RecyclerView. inflate builds the tree from R.layout.activity_select_vehicle_color and hands the
 * root to bind, which looks up the list by id and throws if it is absent. The object keeps only
 * the two view references.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivitySelectVehicleColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  private ActivitySelectVehicleColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehicleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_vehicle_color, parent, false);
    // Attaching is done here, not by inflater.inflate, so the value passed to bind is always the
    // layout's own root. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      // Reached only when the list is found. The cast throws ClassCastException if the given root
      // is not a ConstraintLayout.
      return new ActivitySelectVehicleColorBinding((ConstraintLayout) rootView, rvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
