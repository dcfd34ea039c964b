/*
 * Binds the item_location_notarize layout, a LinearLayout root with two TextViews, to typed
 * fields. The inflate overloads inflate the layout, add it to a parent when asked and pass the
 * root to bind. bind finds tv_location_notarize_location1 and then tv_location_notarize_location2
 * by ID, and builds the object only if both exist, so neither public field is ever null.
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

public final class ItemLocationNotarizeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocationNotarizeLocation1;

  @NonNull
  public final TextView tvLocationNotarizeLocation2;

  private ItemLocationNotarizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocationNotarizeLocation1,
      @NonNull TextView tvLocationNotarizeLocation2) {
    this.rootView = rootView;
    this.tvLocationNotarizeLocation1 = tvLocationNotarizeLocation1;
    this.tvLocationNotarizeLocation2 = tvLocationNotarizeLocation2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationNotarizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationNotarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_location_notarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationNotarizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out leaves id naming the failed view;
    // location1 is checked first, so with both absent the error names location1.
    missingId: {
      id = R.id.tv_location_notarize_location1;
      TextView tvLocationNotarizeLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNotarizeLocation1 == null) {
        break missingId;
      }

      id = R.id.tv_location_notarize_location2;
      TextView tvLocationNotarizeLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNotarizeLocation2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a LinearLayout.
      return new ItemLocationNotarizeBinding((LinearLayout) rootView, tvLocationNotarizeLocation1,
          tvLocationNotarizeLocation2);
    }
    // The numeric ID is turned into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
