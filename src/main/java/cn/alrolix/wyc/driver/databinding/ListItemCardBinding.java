/*
 * Wraps the list_item_card layout, a LinearLayout root holding three TextViews and a
 * RelativeLayout, in typed fields. Inflation and binding both end in bind, which resolves each
 * child by id in turn and throws on the first one that is absent. The root is exposed twice,
 * through getRoot and through the public rootView field.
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

public final class ListItemCardBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView camera;

  @NonNull
  public final RelativeLayout cardRl;

  /**
   * Same object as rootLayout, reachable directly without calling getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpAgain;

  private ListItemCardBinding(@NonNull LinearLayout rootLayout, @NonNull TextView camera,
      @NonNull RelativeLayout cardRl, @NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvUpAgain) {
    this.rootLayout = rootLayout;
    this.camera = camera;
    this.cardRl = cardRl;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvUpAgain = tvUpAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params
    // without being attached yet. attachToParent set to true requires a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.card_rl;
      RelativeLayout cardRl = ViewBindings.findChildViewById(rootView, id);
      if (cardRl == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no lookup or null check is made. The trailing
      // underscore avoids a clash with the rootView parameter.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_up_again;
      TextView tvUpAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUpAgain == null) {
        break missingId;
      }

      return new ListItemCardBinding((LinearLayout) rootView, camera, cardRl, rootView_, tvName,
          tvUpAgain);
    }
    // Reached only through a break, with id naming the child that was not found. For example, if
    // camera is found but card_rl is absent, the message contains ":id/card_rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
