/*
 * Holds typed references to the root ConstraintLayout and the five child views of the
 * item_chat_messgage_timely layout, so callers look them up once instead of searching by id each
 * time. Both inflate overloads end in bind, which checks every child and builds the holder only
 * when all five exist. bind never returns a partly filled object, so every public field of an
 * instance is non-null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemChatMessgageTimelyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final TextView tvAttentionMatter;

  @NonNull
  public final TextView tvFence;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWelcome;

  private ItemChatMessgageTimelyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMsgContent, @NonNull TextView tvAttentionMatter,
      @NonNull TextView tvFence, @NonNull TextView tvRule, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.llMsgContent = llMsgContent;
    this.tvAttentionMatter = tvAttentionMatter;
    this.tvFence = tvFence;
    this.tvRule = tvRule;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessgageTimelyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater has no container to turn the root's layout_ attributes
    // into layout params, and they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessgageTimelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the addView call below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_messgage_timely, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessgageTimelyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that failed,
    // and no later lookup runs.
    missingId: {
      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_attention_matter;
      TextView tvAttentionMatter = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionMatter == null) {
        break missingId;
      }

      id = R.id.tv_fence;
      TextView tvFence = ViewBindings.findChildViewById(rootView, id);
      if (tvFence == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemChatMessgageTimelyBinding((ConstraintLayout) rootView, llMsgContent,
          tvAttentionMatter, tvFence, tvRule, tvWelcome);
    }
    // Example: if ll_msg_content and tv_attention_matter resolve but tv_fence does not, id is
    // R.id.tv_fence here, and the message ends with its full package:id/tv_fence name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
