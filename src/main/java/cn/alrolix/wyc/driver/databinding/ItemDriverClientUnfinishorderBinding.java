/*
 * Holds one row of the item_driver_client_unfinishorder layout: a LinearLayout root plus fourteen
 * children, namely two LinearLayouts, a plain View, ten TextViews and a RelativeLayout. Both
 * inflate overloads end in bind, which looks up each child in the order of their id names. The
 * constructor runs only after all fourteen are found, so no public field is ever null. The first
 * child that cannot be found stops the process with an exception giving its resource name.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemDriverClientUnfinishorderBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot as a LinearLayout. It is distinct from bottomLayout and
   * llTime, which are LinearLayouts found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any kind of view with the id line in the layout satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvDownSite;

  @NonNull
  public final TextView tvFlight;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The only RelativeLayout child. It is found last because v_item sorts after every other id.
   */
  @NonNull
  public final RelativeLayout vItem;

  /**
   * Fourteen arguments follow the root, ten of them TextViews in a fixed order. Reordering any two
   * of the same type would compile but bind each field to the wrong view.
   */
  private ItemDriverClientUnfinishorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View line, @NonNull LinearLayout llTime,
      @NonNull TextView tvBusinessType, @NonNull TextView tvDownSite, @NonNull TextView tvFlight,
      @NonNull TextView tvLateTime, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSite, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull RelativeLayout vItem) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.line = line;
    this.llTime = llTime;
    this.tvBusinessType = tvBusinessType;
    this.tvDownSite = tvDownSite;
    this.tvFlight = tvFlight;
    this.tvLateTime = tvLateTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSite = tvSite;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverClientUnfinishorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the row comes back detached and its root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverClientUnfinishorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root separate, so the addView below is the only
    // attachment. It needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_driver_client_unfinishorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverClientUnfinishorderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup overwrites id first, so a break leaves id on the failing view. Later ids are
    // never looked up once one is missing.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById takes its type from the variable, and here that is View, so the lookup
      // checks only that something with this id exists.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_down_site;
      TextView tvDownSite = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSite == null) {
        break missingId;
      }

      id = R.id.tv_flight;
      TextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.tv_late_time;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_item;
      RelativeLayout vItem = ViewBindings.findChildViewById(rootView, id);
      if (vItem == null) {
        break missingId;
      }

      // All fourteen lookups passed. The cast holds only when the bound root is a LinearLayout.
      return new ItemDriverClientUnfinishorderBinding((LinearLayout) rootView, bottomLayout, line,
          llTime, tvBusinessType, tvDownSite, tvFlight, tvLateTime, tvName, tvPrice, tvSite,
          tvStatus, tvTime, tvType, vItem);
    }
    // Example: if tv_price is the only missing view, the eight lookups from bottom_layout to
    // tv_name succeed, id is R.id.tv_price, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
