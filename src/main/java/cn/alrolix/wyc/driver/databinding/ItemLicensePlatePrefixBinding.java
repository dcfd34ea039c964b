/*
 * Binds the item_license_plate_prefix layout, whose LinearLayout root holds a TextView, to typed
 * fields. Both inflate overloads end in bind. Unlike the other lookups, llPlate is taken from the
 * root itself, while tv_plate is looked up by ID and a missing one ends in NullPointerException
 * with its resource name.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemLicensePlatePrefixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final TextView tvPlate;

  private ItemLicensePlatePrefixBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlate, @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.llPlate = llPlate;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicensePlatePrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicensePlatePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_license_plate_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById only searches below the root, so the root could not be found by ID; llPlate
   * and getRoot() therefore return the same object.
   */
  @NonNull
  public static ItemLicensePlatePrefixBinding bind(@NonNull View rootView) {
    // The root layout itself is the plate container.
    LinearLayout llPlate = (LinearLayout) rootView;

    // Since llPlate is cast before this block, a non-LinearLayout root throws ClassCastException
    // before tv_plate is looked up.
    int id;
    missingId: {
      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      return new ItemLicensePlatePrefixBinding((LinearLayout) rootView, llPlate, tvPlate);
    }
    // Reached only when tv_plate is absent; id still holds its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
