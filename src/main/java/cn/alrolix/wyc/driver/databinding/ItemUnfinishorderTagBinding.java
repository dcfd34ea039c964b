/*
 * Binds an unfinished-order tag item: a LinearLayout root containing the tag-name TextView.
 * inflate builds item_unfinishorder_tag and hands its root to bind. bind looks up tv_tagName and
 * either returns the holder or throws with that ID's resource name.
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

public final class ItemUnfinishorderTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagName;

  private ItemUnfinishorderTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfinishorderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfinishorderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater still returns the tag root while
    // using parent for layout params.
    View root = inflater.inflate(R.layout.item_unfinishorder_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfinishorderTagBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure can only ever report tv_tagName.
    int id;
    missingId: {
      id = R.id.tv_tagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemUnfinishorderTagBinding((LinearLayout) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
