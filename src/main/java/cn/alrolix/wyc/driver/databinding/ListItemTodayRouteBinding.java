/*
 * Holds direct references to the views of the list_item_today_route layout so a caller can fill
 * one row without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an existing view to bind, and both paths end in bind. bind looks up each
 * required child by ID, stops at the first one that is absent and throws; otherwise it builds one
 * instance. The root and every child reference are final, set once in the private constructor, and
 * getRoot returns that same root on every call.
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

import cn.alrolix.driver.app.view.TagListView;
import cn.alrolix.driver.view.AddressListLayout;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ListItemTodayRouteBinding implements ViewBinding {
  /**
   * The exact view passed to bind, exposed only through getRoot; the cast in bind requires it to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not the root itself: bind finds it by its own ID below the root, so it is a separate container
   * inside the row.
   */
  @NonNull
  public final LinearLayout itemLlTodayRoute;

  @NonNull
  public final AddressListLayout llAddress;

  @NonNull
  public final TagListView tlvTag;

  @NonNull
  public final TextView tvBusinessTypeTodayRoute;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeetEmperorTodayRoute;

  @NonNull
  public final TextView tvRiskType;

  @NonNull
  public final TextView tvTimeTodayRoute;

  @NonNull
  public final TextView tvTypeTodayRoute;

  /**
   * The only BLTextView in this binding; if the view carrying tvWayType is of another type, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final BLTextView tvWayType;

  private ListItemTodayRouteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlTodayRoute, @NonNull AddressListLayout llAddress,
      @NonNull TagListView tlvTag, @NonNull TextView tvBusinessTypeTodayRoute,
      @NonNull TextView tvDate, @NonNull TextView tvMeetEmperorTodayRoute,
      @NonNull TextView tvRiskType, @NonNull TextView tvTimeTodayRoute,
      @NonNull TextView tvTypeTodayRoute, @NonNull BLTextView tvWayType) {
    this.rootView = rootView;
    this.itemLlTodayRoute = itemLlTodayRoute;
    this.llAddress = llAddress;
    this.tlvTag = tlvTag;
    this.tvBusinessTypeTodayRoute = tvBusinessTypeTodayRoute;
    this.tvDate = tvDate;
    this.tvMeetEmperorTodayRoute = tvMeetEmperorTodayRoute;
    this.tvRiskType = tvRiskType;
    this.tvTimeTodayRoute = tvTimeTodayRoute;
    this.tvTypeTodayRoute = tvTypeTodayRoute;
    this.tvWayType = tvWayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTodayRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodayRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it would return the parent
    // instead of the layout's own root; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.list_item_today_route, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the Nullable parent holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTodayRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so the first null breaks out with id
    // naming exactly that view; if tv_date is absent, four lookups succeed, id becomes
    // R.id.tv_date, and the last five are skipped.
    missingId: {
      id = R.id.item_ll_today_route;
      LinearLayout itemLlTodayRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemLlTodayRoute == null) {
        break missingId;
      }

      id = R.id.ll_address;
      AddressListLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tlv_tag;
      TagListView tlvTag = ViewBindings.findChildViewById(rootView, id);
      if (tlvTag == null) {
        break missingId;
      }

      id = R.id.tv_business_type_today_route;
      TextView tvBusinessTypeTodayRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTypeTodayRoute == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_meet_emperor_today_route;
      TextView tvMeetEmperorTodayRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetEmperorTodayRoute == null) {
        break missingId;
      }

      id = R.id.tv_risk_type;
      TextView tvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskType == null) {
        break missingId;
      }

      id = R.id.tv_time_today_route;
      TextView tvTimeTodayRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTodayRoute == null) {
        break missingId;
      }

      id = R.id.tv_type_today_route;
      TextView tvTypeTodayRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTodayRoute == null) {
        break missingId;
      }

      id = R.id.tvWayType;
      BLTextView tvWayType = ViewBindings.findChildViewById(rootView, id);
      if (tvWayType == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so no field of the new instance is ever
      // null.
      return new ListItemTodayRouteBinding((LinearLayout) rootView, itemLlTodayRoute, llAddress,
          tlvTag, tvBusinessTypeTodayRoute, tvDate, tvMeetEmperorTodayRoute, tvRiskType,
          tvTimeTodayRoute, tvTypeTodayRoute, tvWayType);
    }
    // Turns the numeric ID into its resource name, so the message names the view that is absent
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
