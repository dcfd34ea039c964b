/*
 * Binds the vehicle brand selection layout to typed fields. inflate builds the view tree from
 * R.layout.activity_select_vehicle_brand and passes its root to bind, which finds each required
 * child by id and throws if any is absent. The object holds only the views it found and keeps no
 * other state, and bind can also be called on a tree inflated elsewhere.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

public final class ActivitySelectVehicleBrandBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinnedHeaderListView brandList;

  @NonNull
  public final LinearLayout llSlide;

  private ActivitySelectVehicleBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull PinnedHeaderListView brandList, @NonNull LinearLayout llSlide) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.llSlide = llSlide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehicleBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, and that root
    // is what bind expects. Attaching is done separately below, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_vehicle_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brand_list;
      PinnedHeaderListView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.ll_slide;
      LinearLayout llSlide = ViewBindings.findChildViewById(rootView, id);
      if (llSlide == null) {
        break missingId;
      }

      return new ActivitySelectVehicleBrandBinding((RelativeLayout) rootView, brandList, llSlide);
    }
    // Turns the id left in id into its full resource name for the message. Ids are checked in
    // field order, so only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
