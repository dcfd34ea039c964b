/*
 * Binds the refresh_header layout: a RelativeLayout root holding two ImageViews and a TextView.
 * Both inflate overloads end in bind, which looks up the three ids beneath the root and throws,
 * naming the first one that is absent. Once built, the binding is immutable and every field is
 * non-null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvReminder;

  /**
   * Private so that instances exist only after bind has checked every reference.
   */
  private RefreshHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHand,
      @NonNull ImageView ivHead, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.ivHead = ivHead;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is iv_hand, iv_head, tv_reminder. If iv_hand and iv_head are found but
    // tv_reminder is not, id still equals R.id.tv_reminder when the block is left, so the message
    // names it.
    missingId: {
      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RefreshHeaderBinding((RelativeLayout) rootView, ivHand, ivHead, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
