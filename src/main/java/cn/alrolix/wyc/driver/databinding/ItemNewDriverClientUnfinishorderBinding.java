/*
 * Wraps one unfinished-order list item whose root is a LinearLayout, and holds direct references
 * to its address list, service-tag row, nested RecyclerView, type and late-time labels and image.
 * Callers can call inflate, which builds the item_new_driver_client_unfinishorder layout and hands
 * its root to bind. They can also call bind directly on a view they have already inflated. bind
 * looks up each child by ID in a fixed order and builds the holder only once all nine are found,
 * so every public field of a returned binding is non-null.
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

public final class ItemNewDriverClientUnfinishorderBinding implements ViewBinding {
  /**
   * The inflated item root, which getRoot returns; it is typed as LinearLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressListLayout llAddress;

  @NonNull
  public final LinearLayout llServiceTags;

  @NonNull
  public final RecyclerView rvUnfinishOrder;

  @NonNull
  public final TextView tvWayType;

  @NonNull
  public final ImageView unfinishOrderImg;

  @NonNull
  public final TextView unfinishOrderTvLateTime;

  @NonNull
  public final TextView unfinishOrderTvStayMeetEmperor;

  @NonNull
  public final TextView unfinishOrderTvType1;

  @NonNull
  public final TextView unfinishOrderTvType2;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor only stores the references.
   */
  private ItemNewDriverClientUnfinishorderBinding(@NonNull LinearLayout rootView,
      @NonNull AddressListLayout llAddress, @NonNull LinearLayout llServiceTags,
      @NonNull RecyclerView rvUnfinishOrder, @NonNull TextView tvWayType,
      @NonNull ImageView unfinishOrderImg, @NonNull TextView unfinishOrderTvLateTime,
      @NonNull TextView unfinishOrderTvStayMeetEmperor, @NonNull TextView unfinishOrderTvType1,
      @NonNull TextView unfinishOrderTvType2) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llServiceTags = llServiceTags;
    this.rvUnfinishOrder = rvUnfinishOrder;
    this.tvWayType = tvWayType;
    this.unfinishOrderImg = unfinishOrderImg;
    this.unfinishOrderTvLateTime = unfinishOrderTvLateTime;
    this.unfinishOrderTvStayMeetEmperor = unfinishOrderTvStayMeetEmperor;
    this.unfinishOrderTvType1 = unfinishOrderTvType1;
    this.unfinishOrderTvType2 = unfinishOrderTvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDriverClientUnfinishorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDriverClientUnfinishorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the item root rather than the parent. The root is then added by hand
    // when requested, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_driver_client_unfinishorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDriverClientUnfinishorderBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup returns null and breaks
    // out of the labelled block, the message below names the first missing view. For example, if
    // ll_address is found but ll_service_tags is not, id is still R.id.ll_service_tags at the
    // throw.
    int id;
    missingId: {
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

      id = R.id.rv_unfinish_order;
      RecyclerView rvUnfinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvUnfinishOrder == null) {
        break missingId;
      }

      id = R.id.tvWayType;
      TextView tvWayType = ViewBindings.findChildViewById(rootView, id);
      if (tvWayType == null) {
        break missingId;
      }

      id = R.id.unfinish_order_img;
      ImageView unfinishOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderImg == null) {
        break missingId;
      }

      id = R.id.unfinish_order_tv_late_time;
      TextView unfinishOrderTvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderTvLateTime == null) {
        break missingId;
      }

      id = R.id.unfinish_order_tv_stay_meet_emperor;
      TextView unfinishOrderTvStayMeetEmperor = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderTvStayMeetEmperor == null) {
        break missingId;
      }

      id = R.id.unfinish_order_tv_type1;
      TextView unfinishOrderTvType1 = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderTvType1 == null) {
        break missingId;
      }

      id = R.id.unfinish_order_tv_type2;
      TextView unfinishOrderTvType2 = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderTvType2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if bind
      // was handed a root that is not a LinearLayout.
      return new ItemNewDriverClientUnfinishorderBinding((LinearLayout) rootView, llAddress,
          llServiceTags, rvUnfinishOrder, tvWayType, unfinishOrderImg, unfinishOrderTvLateTime,
          unfinishOrderTvStayMeetEmperor, unfinishOrderTvType1, unfinishOrderTvType2);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
