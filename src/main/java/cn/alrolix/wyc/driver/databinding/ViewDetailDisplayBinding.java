/*
 * Gives typed access to a layout with a RelativeLayout root and 23 child views. These include
 * image and text views, two RecyclerViews, and the custom AddressListLayout, TagListView,
 * CircleImageView and BLTextView widgets. inflate reads the layout and passes the root to bind.
 * bind looks up each child by id in a fixed sequence and either passes all of them to the
 * constructor or throws, naming the first id it could not find. The fields are public and final,
 * so callers reach the views directly and the references stay fixed for the life of the binding.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.TagListView;
import cn.alrolix.driver.view.AddressListLayout;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ViewDetailDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ImageView ivSafeCenter;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivTraffic;

  /**
   * Only the reference is held; nothing in this binding sets an adapter or layout manager on
   * either RecyclerView.
   */
  @NonNull
  public final RecyclerView listHead;

  @NonNull
  public final AddressListLayout llAddress;

  @NonNull
  public final LinearLayout llHighlightTip;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llServiceTags;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final LinearLayout originAndDestinationLl;

  @NonNull
  public final ImageView pickpassengerPassengerCall;

  @NonNull
  public final ImageView pickpassengerPassengerChat;

  @NonNull
  public final CircleImageView pickpassengerPassengerImg;

  @NonNull
  public final TextView pickpassengerPassengerPhone;

  /**
   * Typed LinearLayout, so bind requires the rl_head view to be one.
   */
  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final TagListView tlvTag;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared as BLTextView, so a plain TextView with this id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvHighlightTip;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final BLTextView tvWayType;

  /**
   * Several parameters share a type, such as the ImageViews ivSafeCenter, ivScale and ivTraffic. A
   * swapped argument compiles and silently binds the wrong view, so the call in bind must keep
   * this order.
   */
  private ViewDetailDisplayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flChat,
      @NonNull ImageView ivSafeCenter, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
      @NonNull RecyclerView listHead, @NonNull AddressListLayout llAddress,
      @NonNull LinearLayout llHighlightTip, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llServiceTags, @NonNull TextView orderType,
      @NonNull LinearLayout originAndDestinationLl, @NonNull ImageView pickpassengerPassengerCall,
      @NonNull ImageView pickpassengerPassengerChat,
      @NonNull CircleImageView pickpassengerPassengerImg,
      @NonNull TextView pickpassengerPassengerPhone, @NonNull LinearLayout rlHead,
      @NonNull RecyclerView rvOrderDetails, @NonNull TagListView tlvTag, @NonNull TextView tvCount,
      @NonNull BLTextView tvHighlightTip, @NonNull TextView tvRemarks, @NonNull TextView tvText,
      @NonNull BLTextView tvWayType) {
    this.rootView = rootView;
    this.flChat = flChat;
    this.ivSafeCenter = ivSafeCenter;
    this.ivScale = ivScale;
    this.ivTraffic = ivTraffic;
    this.listHead = listHead;
    this.llAddress = llAddress;
    this.llHighlightTip = llHighlightTip;
    this.llRemarks = llRemarks;
    this.llServiceTags = llServiceTags;
    this.orderType = orderType;
    this.originAndDestinationLl = originAndDestinationLl;
    this.pickpassengerPassengerCall = pickpassengerPassengerCall;
    this.pickpassengerPassengerChat = pickpassengerPassengerChat;
    this.pickpassengerPassengerImg = pickpassengerPassengerImg;
    this.pickpassengerPassengerPhone = pickpassengerPassengerPhone;
    this.rlHead = rlHead;
    this.rvOrderDetails = rvOrderDetails;
    this.tlvTag = tlvTag;
    this.tvCount = tvCount;
    this.tvHighlightTip = tvHighlightTip;
    this.tvRemarks = tvRemarks;
    this.tvText = tvText;
    this.tvWayType = tvWayType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and its layout attributes
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_detail_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailDisplayBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the labeled block, it identifies the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.fl_chat;
      // findChildViewById searches the views under rootView; a null result for any of the 23 ids
      // ends the whole lookup.
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.iv_safe_center;
      ImageView ivSafeCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeCenter == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.list_head;
      RecyclerView listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      id = R.id.ll_address;
      // The variable's type drives an implicit cast of the found view. If ll_address belongs to
      // another class, this throws ClassCastException instead of the missing-view exception.
      AddressListLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_highlight_tip;
      LinearLayout llHighlightTip = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightTip == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_service_tags;
      LinearLayout llServiceTags = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTags == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.origin_and_destination_ll;
      LinearLayout originAndDestinationLl = ViewBindings.findChildViewById(rootView, id);
      if (originAndDestinationLl == null) {
        break missingId;
      }

      // These passenger ids mix underscores and camel case; R.id fields are case-sensitive, so
      // they are referenced exactly as spelled.
      id = R.id.pickpassenger_passengerCall;
      ImageView pickpassengerPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerCall == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerChat;
      ImageView pickpassengerPassengerChat = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerChat == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerImg;
      // Needs a CircleImageView; a plain ImageView with this id would fail the implicit cast.
      CircleImageView pickpassengerPassengerImg = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerImg == null) {
        break missingId;
      }

      id = R.id.pickpassenger_passengerPhone;
      TextView pickpassengerPassengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (pickpassengerPassengerPhone == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_order_details;
      RecyclerView rvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tlv_tag;
      // The same rule applies to TagListView: both presence and type are required.
      TagListView tlvTag = ViewBindings.findChildViewById(rootView, id);
      if (tlvTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_highlight_tip;
      BLTextView tvHighlightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTip == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids above, and is referenced as spelled.
      id = R.id.tvWayType;
      BLTextView tvWayType = ViewBindings.findChildViewById(rootView, id);
      if (tvWayType == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the RelativeLayout cast then throws
      // ClassCastException if the root has another type.
      return new ViewDetailDisplayBinding((RelativeLayout) rootView, flChat, ivSafeCenter, ivScale,
          ivTraffic, listHead, llAddress, llHighlightTip, llRemarks, llServiceTags, orderType,
          originAndDestinationLl, pickpassengerPassengerCall, pickpassengerPassengerChat,
          pickpassengerPassengerImg, pickpassengerPassengerPhone, rlHead, rvOrderDetails, tlvTag,
          tvCount, tvHighlightTip, tvRemarks, tvText, tvWayType);
    }
    // Example: if both iv_scale and tv_count are absent, iv_scale is checked first, so the message
    // names iv_scale and tv_count is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
