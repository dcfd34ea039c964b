/*
 * Binds the order-hall list item: a LinearLayout root with an image, an AddressListLayout, a
 * service-tag container, a nested RecyclerView and six text views. Callers either inflate
 * list_item_menu_hall through inflate, which may add it to a parent, or pass an existing root to
 * bind. bind finds all ten children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. A partially bound object is never returned.
 * Because the fields are final, each binding stays tied to the single view tree it was built from.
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

public final class ListItemMenuHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenuHall;

  @NonNull
  public final AddressListLayout llAddress;

  @NonNull
  public final LinearLayout llServiceTags;

  /**
   * This field is only located here; the binding sets no adapter or layout manager on it.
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

  @NonNull
  public final TextView tvViewDetailsMenuHall;

  @NonNull
  public final TextView tvWayType;

  private ListItemMenuHallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenuHall,
      @NonNull AddressListLayout llAddress, @NonNull LinearLayout llServiceTags,
      @NonNull RecyclerView rvMenuHall, @NonNull TextView tvCarTypeMenuHall,
      @NonNull TextView tvLateTimeMenuHall, @NonNull TextView tvRaceControlMenuHall,
      @NonNull TextView tvTypeMenuHall, @NonNull TextView tvViewDetailsMenuHall,
      @NonNull TextView tvWayType) {
    this.rootView = rootView;
    this.imgMenuHall = imgMenuHall;
    this.llAddress = llAddress;
    this.llServiceTags = llServiceTags;
    this.rvMenuHall = rvMenuHall;
    this.tvCarTypeMenuHall = tvCarTypeMenuHall;
    this.tvLateTimeMenuHall = tvLateTimeMenuHall;
    this.tvRaceControlMenuHall = tvRaceControlMenuHall;
    this.tvTypeMenuHall = tvTypeMenuHall;
    this.tvViewDetailsMenuHall = tvViewDetailsMenuHall;
    this.tvWayType = tvWayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuHallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_menu_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuHallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in declaration order, and the first failure wins. For example, if both
    // ll_service_tags and tvWayType are absent, the break happens at ll_service_tags, and only
    // that name appears in the message.
    missingId: {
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

      id = R.id.tv_view_details_menu_hall;
      TextView tvViewDetailsMenuHall = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetailsMenuHall == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this id is camel-case, so the layout must declare it
      // exactly as tvWayType for the lookup to succeed.
      id = R.id.tvWayType;
      TextView tvWayType = ViewBindings.findChildViewById(rootView, id);
      if (tvWayType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ListItemMenuHallBinding((LinearLayout) rootView, imgMenuHall, llAddress,
          llServiceTags, rvMenuHall, tvCarTypeMenuHall, tvLateTimeMenuHall, tvRaceControlMenuHall,
          tvTypeMenuHall, tvViewDetailsMenuHall, tvWayType);
    }
    // Converts the last id tried into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
