/*
 * Binds the layout R.layout.activity_mipush, which has a single text view, to a typed field.
 * inflate attaches the root to parent only through a later addView. bind requires the
 * mipushTextView child and otherwise throws a NullPointerException naming that id.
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

public final class ActivityMipushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mipushTextView;

  private ActivityMipushBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mipushTextView) {
    this.rootView = rootView;
    this.mipushTextView = mipushTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching, so a true attachToParent relies on addView with a
   * non-null parent.
   */
  @NonNull
  public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mipush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMipushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block has one lookup, so a break always leaves id at R.id.mipushTextView.
    missingId: {
      id = R.id.mipushTextView;
      TextView mipushTextView = ViewBindings.findChildViewById(rootView, id);
      if (mipushTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityMipushBinding((LinearLayout) rootView, mipushTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
