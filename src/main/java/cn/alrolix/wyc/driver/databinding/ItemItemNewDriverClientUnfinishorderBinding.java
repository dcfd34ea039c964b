/*
 * Binds the item_item_new_driver_client_unfinishorder layout, a LinearLayout root with two
 * TextViews, to typed fields. The inflate overloads produce the root view, add it to a parent if
 * asked, and pass it to bind. bind looks up unfinish_order_tv_content and then
 * unfinish_order_tv_title and returns a new binding only when both exist; otherwise it throws
 * NullPointerException naming the missing ID.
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

import cn.alrolix.wyc.driver.R;

public final class ItemItemNewDriverClientUnfinishorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unfinishOrderTvContent;

  @NonNull
  public final TextView unfinishOrderTvTitle;

  private ItemItemNewDriverClientUnfinishorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unfinishOrderTvContent, @NonNull TextView unfinishOrderTvTitle) {
    this.rootView = rootView;
    this.unfinishOrderTvContent = unfinishOrderTvContent;
    this.unfinishOrderTvTitle = unfinishOrderTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemNewDriverClientUnfinishorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached view without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemNewDriverClientUnfinishorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching is done
    // by addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_item_new_driver_client_unfinishorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemNewDriverClientUnfinishorderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the ID that was not found;
    // content is checked before title, so if both are absent the content ID is reported.
    missingId: {
      id = R.id.unfinish_order_tv_content;
      TextView unfinishOrderTvContent = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderTvContent == null) {
        break missingId;
      }

      id = R.id.unfinish_order_tv_title;
      TextView unfinishOrderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (unfinishOrderTvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be one, else
      // ClassCastException.
      return new ItemItemNewDriverClientUnfinishorderBinding((LinearLayout) rootView,
          unfinishOrderTvContent, unfinishOrderTvTitle);
    }
    // The numeric ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
