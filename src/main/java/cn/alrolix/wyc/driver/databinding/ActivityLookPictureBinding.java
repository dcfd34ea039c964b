/*
 * Binds the picture-viewing layout, whose only required child is a PinchImageView, to a typed
 * field. inflate produces the root from R.layout.activity_look_picture, and bind looks up
 * look_picture_iv. If that view is absent, bind throws a NullPointerException carrying its
 * resource name.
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

import cn.alrolix.driver.user.util.PinchImageView;
import cn.alrolix.wyc.driver.R;

public final class ActivityLookPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinchImageView lookPictureIv;

  private ActivityLookPictureBinding(@NonNull LinearLayout rootView,
      @NonNull PinchImageView lookPictureIv) {
    this.rootView = rootView;
    this.lookPictureIv = lookPictureIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityLookPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the block either returns the binding or breaks with id equal to
    // R.id.look_picture_iv.
    missingId: {
      id = R.id.look_picture_iv;
      PinchImageView lookPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (lookPictureIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLookPictureBinding((LinearLayout) rootView, lookPictureIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
