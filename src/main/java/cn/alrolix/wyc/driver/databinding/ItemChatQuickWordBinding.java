/*
 * Wraps the item_chat_quick_word layout, a RelativeLayout root with one TextView, tvWords. Both
 * inflate overloads end in bind, so any path yields either a fully set binding or an exception
 * naming tv_words.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemChatQuickWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWords;

  /**
   * Reachable only from bind, after tvWords has been found, which keeps the field non-null.
   */
  private ItemChatQuickWordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params cannot be resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root is added to it
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_quick_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickWordBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The block can only break at the single tv_words check, so id is always R.id.tv_words when
    // the exception is built.
    missingId: {
      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // Assumes the bound root is a RelativeLayout. Binding some other view type fails here with
      // ClassCastException.
      return new ItemChatQuickWordBinding((RelativeLayout) rootView, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
