/*
 * Binds the chat header-and-name layout, which is inflated directly into a caller-supplied parent,
 * so that parent serves as the binding's root. The only inflate overload requires the parent, adds
 * the layout's children to it, then calls bind on the parent. bind finds an ImageView, two
 * LinearLayouts and a TextView by id in order and throws naming the first id it cannot find.
 * Because the root is a plain View, no cast is made on it.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class LayoutChatHeaderAndNameBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNameLabel;

  @NonNull
  public final TextView tvLeftNick;

  private LayoutChatHeaderAndNameBinding(@NonNull View rootView, @NonNull ImageView ivLeftHead,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNameLabel,
      @NonNull TextView tvLeftNick) {
    this.rootView = rootView;
    this.ivLeftHead = ivLeftHead;
    this.llName = llName;
    this.llNameLabel = llNameLabel;
    this.tvLeftNick = tvLeftNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: this layout has no root of its own and must be placed
   * inside an existing ViewGroup.
   */
  @NonNull
  public static LayoutChatHeaderAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails fast with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling this two-argument form attaches the inflated children to parent.
    inflater.inflate(R.layout.layout_chat_header_and_name, parent);
    // Searches the parent, so views with the same ids already in it could be matched.
    return bind(parent);
  }

  @NonNull
  public static LayoutChatHeaderAndNameBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block, leaving id set to the failed lookup for the
    // message after it.
    missingId: {
      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // For example, with iv_left_head and ll_name present but ll_name_label absent, the block
      // exits here and tv_left_nick is never searched.
      id = R.id.ll_name_label;
      LinearLayout llNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (llNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_nick;
      TextView tvLeftNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNick == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the same View passed to bind.
      return new LayoutChatHeaderAndNameBinding(rootView, ivLeftHead, llName, llNameLabel,
          tvLeftNick);
    }
    // The int id is turned into its full resource name and joined to the fixed text of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
