/*
 * Binds the inter_city_map_marker_view layout into typed fields: a LinearLayout root holding a
 * marker image and two StrokeTextView labels. A caller either inflates it through one of the
 * inflate overloads or binds an existing root. Either way, bind looks up img_marker, tv_address
 * and tv_endphone in that order and throws on the first one missing, so a built instance always
 * holds all three.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.StrokeTextView;
import cn.alrolix.wyc.driver.R;

public final class InterCityMapMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final StrokeTextView tvAddress;

  @NonNull
  public final StrokeTextView tvEndphone;

  private InterCityMapMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMarker, @NonNull StrokeTextView tvAddress,
      @NonNull StrokeTextView tvEndphone) {
    this.rootView = rootView;
    this.imgMarker = imgMarker;
    this.tvAddress = tvAddress;
    this.tvEndphone = tvEndphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterCityMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterCityMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inter_city_map_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterCityMapMarkerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block carries the failing id in id; falling through to the return means
    // all three lookups succeeded.
    missingId: {
      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // The lookup result is cast to the type of the variable it is assigned to, so a view with
      // this id of another class fails here with ClassCastException rather than taking the
      // missing-id path.
      StrokeTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_endphone;
      StrokeTextView tvEndphone = ViewBindings.findChildViewById(rootView, id);
      if (tvEndphone == null) {
        break missingId;
      }

      return new InterCityMapMarkerViewBinding((LinearLayout) rootView, imgMarker, tvAddress,
          tvEndphone);
    }
    // Builds the message from the resource name of the first missing id; throwing rather than
    // returning null means bind never hands back a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
