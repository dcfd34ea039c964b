/*
 * Wraps the notify_window_float layout in typed, final view references. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind casts the root, looks up six
 * required descendants by id and only then calls the private constructor, so a binding exists only
 * when every view was found. The root carries its own id and doubles as floatId, so rootView and
 * floatId always point at the same object.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLView;

public final class NotifyWindowFloatBinding implements ViewBinding {
  /**
   * Same object as floatId; getRoot returns it typed as BLRelativeLayout, so the layout's root
   * element must be of that class.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout floatId;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final BLLinearLayout llMain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewNext;

  private NotifyWindowFloatBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLRelativeLayout floatId, @NonNull ImageView iconClose,
      @NonNull BLLinearLayout llMain, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull BLView viewNext) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.iconClose = iconClose;
    this.llMain = llMain;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWindowFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWindowFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved against it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.notify_window_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWindowFloatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root itself holds the float id, so it is taken by cast rather than by child lookup; a
      // root of any other class fails here with ClassCastException.
      BLRelativeLayout floatId = (BLRelativeLayout) rootView;

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ll_main;
      BLLinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_next;
      BLView viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      return new NotifyWindowFloatBinding((BLRelativeLayout) rootView, floatId, iconClose, llMain,
          tvMessage, tvTime, tvTitle, viewNext);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // icon_close and ll_main exist but tv_message does not, the message ends with the full
    // resource name of tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
