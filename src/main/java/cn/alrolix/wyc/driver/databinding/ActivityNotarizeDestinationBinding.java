/*
 * Holds typed references to the root LinearLayout and the three children of the
 * activity_notarize_destination layout: an EditText, an ImageView and a RecyclerView. Both inflate
 * overloads build the view tree and end in bind, which finds each child once by id and passes them
 * to the private constructor, so only bind creates instances and every field is set exactly once.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityNotarizeDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNotarizeDestination;

  @NonNull
  public final ImageView ivNotarizeDestination;

  @NonNull
  public final RecyclerView rvNotarizeDestination;

  private ActivityNotarizeDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNotarizeDestination, @NonNull ImageView ivNotarizeDestination,
      @NonNull RecyclerView rvNotarizeDestination) {
    this.rootView = rootView;
    this.etNotarizeDestination = etNotarizeDestination;
    this.ivNotarizeDestination = ivNotarizeDestination;
    this.rvNotarizeDestination = rvNotarizeDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotarizeDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotarizeDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout's own root; attachToParent true
    // needs a non-null parent, because parent.addView is then called on it.
    View root = inflater.inflate(R.layout.activity_notarize_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotarizeDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss with id still holding that view's id. For example, if the
    // ImageView is absent, the RecyclerView is never checked and only iv_notarize_destination is
    // named.
    missingId: {
      id = R.id.et_notarize_destination;
      EditText etNotarizeDestination = ViewBindings.findChildViewById(rootView, id);
      if (etNotarizeDestination == null) {
        break missingId;
      }

      id = R.id.iv_notarize_destination;
      ImageView ivNotarizeDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivNotarizeDestination == null) {
        break missingId;
      }

      id = R.id.rv_notarize_destination;
      RecyclerView rvNotarizeDestination = ViewBindings.findChildViewById(rootView, id);
      if (rvNotarizeDestination == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new ActivityNotarizeDestinationBinding((LinearLayout) rootView, etNotarizeDestination,
          ivNotarizeDestination, rvNotarizeDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
