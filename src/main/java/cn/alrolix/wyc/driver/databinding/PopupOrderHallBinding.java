/*
 * Binds popup_order_hall, the largest of these layouts: under a LinearLayout root it requires two
 * ImageViews, an AddressListLayout, a LinearLayout, an amap MapView, a RecyclerView and five
 * TextViews. inflate builds the tree and hands its root to bind. bind looks up the eleven children
 * in order and constructs the binding only when every one is present, otherwise it throws naming
 * the first absent id. Fields are final, so a binding is tied to one inflated tree.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.AddressListLayout;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.MapView;

public final class PopupOrderHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenuHall;

  /**
   * Project-specific view found at ll_address; the layout must declare this class or a subclass
   * there, or assigning the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final AddressListLayout llAddress;

  @NonNull
  public final LinearLayout llServiceTags;

  /**
   * Taken from mapview_menu_hall; bind only resolves the reference and does nothing else with the
   * map view.
   */
  @NonNull
  public final MapView mapviewMenuHall;

  @NonNull
  public final ImageView menuHallClose;

  /**
   * Only the reference is kept; setting an adapter or layout manager on rv_menu_hall is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvMenuHall;

  @NonNull
  public final TextView tvCarTypeMenuHall;

  @NonNull
  public final TextView tvLateTimeMenuHall;

  @NonNull
  public final TextView tvRaceControlMenuHall;

  @NonNull
  public final TextView tvTypeMenuHall;

  /**
   * Its id is written tvWayType rather than in underscore form, so the lookup in bind uses
   * R.id.tvWayType and a rename in the layout must keep that spelling.
   */
  @NonNull
  public final TextView tvWayType;

  /**
   * Parameters follow the same order as the lookups in bind; swapping two of the same type, such
   * as the TextViews, would compile but bind the wrong views.
   */
  private PopupOrderHallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenuHall,
      @NonNull AddressListLayout llAddress, @NonNull LinearLayout llServiceTags,
      @NonNull MapView mapviewMenuHall, @NonNull ImageView menuHallClose,
      @NonNull RecyclerView rvMenuHall, @NonNull TextView tvCarTypeMenuHall,
      @NonNull TextView tvLateTimeMenuHall, @NonNull TextView tvRaceControlMenuHall,
      @NonNull TextView tvTypeMenuHall, @NonNull TextView tvWayType) {
    this.rootView = rootView;
    this.imgMenuHall = imgMenuHall;
    this.llAddress = llAddress;
    this.llServiceTags = llServiceTags;
    this.mapviewMenuHall = mapviewMenuHall;
    this.menuHallClose = menuHallClose;
    this.rvMenuHall = rvMenuHall;
    this.tvCarTypeMenuHall = tvCarTypeMenuHall;
    this.tvLateTimeMenuHall = tvLateTimeMenuHall;
    this.tvRaceControlMenuHall = tvRaceControlMenuHall;
    this.tvTypeMenuHall = tvTypeMenuHall;
    this.tvWayType = tvWayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps bind's input the layout's own root;
    // attachToParent true still needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_order_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderHallBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Eleven lookups run in this order, and each one reassigns id first. A failure at, for
      // example, the sixth step (rv_menu_hall) skips the remaining five and reports rv_menu_hall.
      id = R.id.img_menu_hall;
      ImageView imgMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuHall == null) {
        break missingId;
      }

      id = R.id.ll_address;
      AddressListLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_service_tags;
      LinearLayout llServiceTags = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTags == null) {
        break missingId;
      }

      id = R.id.mapview_menu_hall;
      MapView mapviewMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (mapviewMenuHall == null) {
        break missingId;
      }

      id = R.id.menu_hall_close;
      ImageView menuHallClose = ViewBindings.findChildViewById(rootView, id);
      if (menuHallClose == null) {
        break missingId;
      }

      id = R.id.rv_menu_hall;
      RecyclerView rvMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuHall == null) {
        break missingId;
      }

      id = R.id.tv_car_type_menu_hall;
      TextView tvCarTypeMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeMenuHall == null) {
        break missingId;
      }

      id = R.id.tv_late_time_menu_hall;
      TextView tvLateTimeMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTimeMenuHall == null) {
        break missingId;
      }

      id = R.id.tv_race_control_menu_hall;
      TextView tvRaceControlMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceControlMenuHall == null) {
        break missingId;
      }

      id = R.id.tv_type_menu_hall;
      TextView tvTypeMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMenuHall == null) {
        break missingId;
      }

      // Last required view; when it is found every local is non-null and the return below is
      // taken.
      id = R.id.tvWayType;
      TextView tvWayType = ViewBindings.findChildViewById(rootView, id);
      if (tvWayType == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children were found, so a wrong root class
      // surfaces as ClassCastException rather than as a missing-view error.
      return new PopupOrderHallBinding((LinearLayout) rootView, imgMenuHall, llAddress,
          llServiceTags, mapviewMenuHall, menuHallClose, rvMenuHall, tvCarTypeMenuHall,
          tvLateTimeMenuHall, tvRaceControlMenuHall, tvTypeMenuHall, tvWayType);
    }
    // Only a break reaches here. id still names the failed lookup, and getResourceName expands it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
