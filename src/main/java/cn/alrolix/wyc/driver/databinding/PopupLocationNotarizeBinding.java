/*
 * Binds popup_location_notarize: a LinearLayout root holding three required TextViews. inflate
 * creates the tree and passes the root to bind, which looks each view up in declaration order and
 * builds the binding only when all three exist. A missing view ends the lookup at once with a
 * NullPointerException naming that view's resource.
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

public final class PopupLocationNotarizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from tv_location_notarize_location; the location, notarize and reselect fields differ
   * only in the id they were found by, and each must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvLocationNotarizeLocation;

  @NonNull
  public final TextView tvLocationNotarizeNotarize;

  @NonNull
  public final TextView tvLocationNotarizeReselect;

  private PopupLocationNotarizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocationNotarizeLocation,
      @NonNull TextView tvLocationNotarizeNotarize,
      @NonNull TextView tvLocationNotarizeReselect) {
    this.rootView = rootView;
    this.tvLocationNotarizeLocation = tvLocationNotarizeLocation;
    this.tvLocationNotarizeNotarize = tvLocationNotarizeNotarize;
    this.tvLocationNotarizeReselect = tvLocationNotarizeReselect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLocationNotarizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLocationNotarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.popup_location_notarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLocationNotarizeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup so the shared variable always names the view
      // just searched for when a break leaves the block.
      id = R.id.tv_location_notarize_location;
      TextView tvLocationNotarizeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNotarizeLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_notarize_notarize;
      TextView tvLocationNotarizeNotarize = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNotarizeNotarize == null) {
        break missingId;
      }

      id = R.id.tv_location_notarize_reselect;
      TextView tvLocationNotarizeReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNotarizeReselect == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new PopupLocationNotarizeBinding((LinearLayout) rootView, tvLocationNotarizeLocation,
          tvLocationNotarizeNotarize, tvLocationNotarizeReselect);
    }
    // For example, if only tv_location_notarize_reselect is absent, the first two lookups succeed,
    // id holds the reselect id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
