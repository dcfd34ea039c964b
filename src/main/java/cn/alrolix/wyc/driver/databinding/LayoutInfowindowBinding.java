/*
 * Binds the info window layout: a LinearLayout root holding one TextView found by
 * R.id.tv_citycar_info. Each inflate overload inflates the layout and passes its root to bind.
 * bind either builds the holder or throws with the missing id's name.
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

public final class LayoutInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, set from the single lookup in bind.
   */
  @NonNull
  public final TextView tvCitycarInfo;

  private LayoutInfowindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCitycarInfo) {
    this.rootView = rootView;
    this.tvCitycarInfo = tvCitycarInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it next just when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfowindowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block other than the return is a missing
    // tv_citycar_info.
    missingId: {
      id = R.id.tv_citycar_info;
      TextView tvCitycarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCitycarInfo == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutInfowindowBinding((LinearLayout) rootView, tvCitycarInfo);
    }
    // The message always names tv_citycar_info, since that is the only id bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
