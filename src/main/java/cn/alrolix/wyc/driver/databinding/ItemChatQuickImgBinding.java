/*
 * Wraps the item_chat_quick_img layout, a RelativeLayout root with one ImageView. inflate builds
 * the view and passes it to bind, which either returns a binding with ivEmoji set or throws naming
 * the missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemChatQuickImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Private, so instances come only from bind, which has already confirmed that ivEmoji exists.
   */
  private ItemChatQuickImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller gets a detached root to place by itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The addView below does it, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_quick_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickImgBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // There is only one child to check, so a break here always means iv_emoji was not found
    // beneath the root.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemChatQuickImgBinding((RelativeLayout) rootView, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
