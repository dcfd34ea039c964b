/*
 * Wraps the list_item_group layout, a ConstraintLayout root holding a CircleImageView, an
 * ImageView, a plain View named line and six TextViews, in typed fields. Both inflate overloads
 * hand the inflated root to bind, which is also the entry point for an existing view. bind
 * resolves all nine children in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

public final class ListItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the view with id head_iv must be that type or the assignment
   * in bind fails at run time.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final ImageView ivEndGroup;

  /**
   * Held as a plain View, so nothing beyond View methods is exposed for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCreateChat;

  @NonNull
  public final TextView tvEnjoinNum;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvReachAddress;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTime;

  private ListItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headIv, @NonNull ImageView ivEndGroup, @NonNull View line,
      @NonNull TextView tvCreateChat, @NonNull TextView tvEnjoinNum,
      @NonNull TextView tvGroupName, @NonNull TextView tvReachAddress,
      @NonNull TextView tvStartAddress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.ivEndGroup = ivEndGroup;
    this.line = line;
    this.tvCreateChat = tvCreateChat;
    this.tvEnjoinNum = tvEnjoinNum;
    this.tvGroupName = tvGroupName;
    this.tvReachAddress = tvReachAddress;
    this.tvStartAddress = tvStartAddress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating so that the inflated root is what bind
    // receives. With attachToParent set to true the parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.list_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is head_iv, iv_end_group, line, tv_create_chat, tv_enjoin_num, tv_group_name,
    // tv_reach_address, tv_start_address, tv_time. A layout missing both tv_enjoin_num and tv_time
    // reports only tv_enjoin_num, the first to fail.
    missingId: {
      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.iv_end_group;
      ImageView ivEndGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivEndGroup == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_create_chat;
      TextView tvCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChat == null) {
        break missingId;
      }

      id = R.id.tv_enjoin_num;
      TextView tvEnjoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoinNum == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_reach_address;
      TextView tvReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReachAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a ConstraintLayout.
      return new ListItemGroupBinding((ConstraintLayout) rootView, headIv, ivEndGroup, line,
          tvCreateChat, tvEnjoinNum, tvGroupName, tvReachAddress, tvStartAddress, tvTime);
    }
    // id still holds the failed lookup's value here; it is turned into a readable resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
