/*
 * Binds the new_list_item_inter_city_driver_header layout: a LinearLayout root with two BLTextView
 * children, tv_normal and tv_select. inflate builds the views and calls bind. bind checks both ids
 * in order and either returns a complete binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class NewListItemInterCityDriverHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are typed as BLTextView, so bind fails with ClassCastException if a view with
   * either id is of a different class.
   */
  @NonNull
  public final BLTextView tvNormal;

  @NonNull
  public final BLTextView tvSelect;

  private NewListItemInterCityDriverHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvNormal, @NonNull BLTextView tvSelect) {
    this.rootView = rootView;
    this.tvNormal = tvNormal;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewListItemInterCityDriverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewListItemInterCityDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for LayoutParams. Attaching is done afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_list_item_inter_city_driver_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewListItemInterCityDriverHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_normal is checked before tv_select, so if both are missing, tv_normal is the one
      // reported.
      id = R.id.tv_normal;
      BLTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_select;
      BLTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new NewListItemInterCityDriverHeaderBinding((LinearLayout) rootView, tvNormal,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
