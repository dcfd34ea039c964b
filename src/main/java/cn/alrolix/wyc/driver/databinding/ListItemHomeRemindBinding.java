/*
 * Binds the views of the home-reminder list item. inflate loads list_item_home_remind without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind looks up
 * each required child by id and builds the immutable holder. If an id is missing, bind throws a
 * NullPointerException naming the first missing one, so a layout edit that drops or renames an id
 * fails when the item is inflated. The root RelativeLayout is exposed both by getRoot() and as
 * rlHealthClockIn.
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

/**
 * Instances come only from bind through the private constructor, so every final field is non-null
 * once an object exists.
 */
public final class ListItemHomeRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgRemindClose;

  @NonNull
  public final ImageView ivRemindIconType;

  @NonNull
  public final RelativeLayout rlHealthClockIn;

  @NonNull
  public final RelativeLayout rlRemindJumpType;

  @NonNull
  public final TextView tvRemindContentType;

  @NonNull
  public final TextView tvRemindJumpType;

  @NonNull
  public final TextView tvRemindMessageType;

  @NonNull
  public final TextView tvRemindSubtitle;

  private ListItemHomeRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgRemindClose, @NonNull ImageView ivRemindIconType,
      @NonNull RelativeLayout rlHealthClockIn, @NonNull RelativeLayout rlRemindJumpType,
      @NonNull TextView tvRemindContentType, @NonNull TextView tvRemindJumpType,
      @NonNull TextView tvRemindMessageType, @NonNull TextView tvRemindSubtitle) {
    this.rootView = rootView;
    this.imgRemindClose = imgRemindClose;
    this.ivRemindIconType = ivRemindIconType;
    this.rlHealthClockIn = rlHealthClockIn;
    this.rlRemindJumpType = rlRemindJumpType;
    this.tvRemindContentType = tvRemindContentType;
    this.tvRemindJumpType = tvRemindJumpType;
    this.tvRemindMessageType = tvRemindMessageType;
    this.tvRemindSubtitle = tvRemindSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself is returned rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_home_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A failed check breaks out of this labelled block
    // to the throw, so id names exactly the missing view. For example, if tv_remind_jump_type is
    // absent, the earlier lookups have passed and id holds tv_remind_jump_type.
    missingId: {
      id = R.id.img_remind_close;
      LinearLayout imgRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRemindClose == null) {
        break missingId;
      }

      id = R.id.iv_remind_icon_type;
      ImageView ivRemindIconType = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindIconType == null) {
        break missingId;
      }

      // The root itself serves as rlHealthClockIn, so it is cast from rootView rather than
      // searched for among the children. If the layout root is not a RelativeLayout, this cast
      // throws ClassCastException.
      RelativeLayout rlHealthClockIn = (RelativeLayout) rootView;

      id = R.id.rl_remind_jump_type;
      RelativeLayout rlRemindJumpType = ViewBindings.findChildViewById(rootView, id);
      if (rlRemindJumpType == null) {
        break missingId;
      }

      id = R.id.tv_remind_content_type;
      TextView tvRemindContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContentType == null) {
        break missingId;
      }

      id = R.id.tv_remind_jump_type;
      TextView tvRemindJumpType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindJumpType == null) {
        break missingId;
      }

      id = R.id.tv_remind_message_type;
      TextView tvRemindMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMessageType == null) {
        break missingId;
      }

      id = R.id.tv_remind_subtitle;
      TextView tvRemindSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSubtitle == null) {
        break missingId;
      }

      return new ListItemHomeRemindBinding((RelativeLayout) rootView, imgRemindClose, ivRemindIconType,
          rlHealthClockIn, rlRemindJumpType, tvRemindContentType, tvRemindJumpType,
          tvRemindMessageType, tvRemindSubtitle);
    }
    // Converts the numeric id into its resource name for the message. The String local shares the
    // block label's name, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
