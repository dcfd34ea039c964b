/*
 * Wraps the list_item_chat_message layout, a ConstraintLayout root with one ImageView and four
 * TextViews, in typed fields. A binding comes either from inflating the layout or from an existing
 * view. Either way, bind finds all five children in a fixed order and returns only once every one
 * is present; otherwise it throws, naming the first missing id.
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

import cn.alrolix.wyc.driver.R;

public final class ListItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupMessage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  private ListItemChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupImg, @NonNull TextView groupMessage, @NonNull TextView groupName,
      @NonNull TextView tvCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.groupImg = groupImg;
    this.groupMessage = groupMessage;
    this.groupName = groupName;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflated root, not the parent, is
    // what bind receives. When it is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run group_img, group_message, group_name, tv_count, tv_time, with id updated before
    // each. A break therefore leaves id on the failing one: if only tv_time is missing, the
    // message ends in ":id/tv_time".
    missingId: {
      id = R.id.group_img;
      ImageView groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.group_message;
      TextView groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException for any
      // other view passed to bind.
      return new ListItemChatMessageBinding((ConstraintLayout) rootView, groupImg, groupMessage,
          groupName, tvCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
