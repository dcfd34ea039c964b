/*
 * Binds the shared map layout: a RelativeLayout root holding an AMap MapView, two ImageViews, a
 * LinearLayout and five TextViews. inflate builds the tree from R.layout.activity_share_map and
 * passes the root to bind. bind looks up all nine children by id in a fixed order and throws on
 * the first one that is absent. The object stores only these references, and any setup of the map
 * view is left to the code that holds the binding.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.MapView;

public final class ActivityShareMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScale;

  /**
   * Map widget from the AMap SDK. bind only finds it, so creating and configuring the map is up to
   * callers.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Found as a child of the root. The address TextViews are also looked up from the root, not from
   * inside this container.
   */
  @NonNull
  public final LinearLayout originAndDestinationLl;

  @NonNull
  public final TextView pickpassengerReachAddress;

  @NonNull
  public final TextView pickpassengerStartAddress;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvPassengerTop;

  @NonNull
  public final TextView tvResetFence;

  private ActivityShareMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivScale, @NonNull MapView mapView,
      @NonNull LinearLayout originAndDestinationLl,
      @NonNull TextView pickpassengerReachAddress, @NonNull TextView pickpassengerStartAddress,
      @NonNull TextView tvBottom, @NonNull TextView tvPassengerTop, @NonNull TextView tvResetFence) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivScale = ivScale;
    this.mapView = mapView;
    this.originAndDestinationLl = originAndDestinationLl;
    this.pickpassengerReachAddress = pickpassengerReachAddress;
    this.pickpassengerStartAddress = pickpassengerStartAddress;
    this.tvBottom = tvBottom;
    this.tvPassengerTop = tvPassengerTop;
    this.tvResetFence = tvResetFence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, which keeps the returned view the layout root that
    // bind expects. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id it is about to check, so after a break, id names the view that was
    // missing. For example, if iv_back and iv_scale are found but mapView is not, the message
    // names mapView.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.origin_and_destination_ll;
      LinearLayout originAndDestinationLl = ViewBindings.findChildViewById(rootView, id);
      if (originAndDestinationLl == null) {
        break missingId;
      }

      id = R.id.pickpassenger_reachAddress;
      TextView pickpassengerReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerReachAddress == null) {
        break missingId;
      }

      id = R.id.pickpassenger_startAddress;
      TextView pickpassengerStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_passenger_top;
      TextView tvPassengerTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerTop == null) {
        break missingId;
      }

      id = R.id.tv_reset_fence;
      TextView tvResetFence = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFence == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityShareMapBinding((RelativeLayout) rootView, ivBack, ivScale, mapView,
          originAndDestinationLl, pickpassengerReachAddress, pickpassengerStartAddress, tvBottom,
          tvPassengerTop, tvResetFence);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
