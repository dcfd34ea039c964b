/*
 * Binds the item_chat_messgage_vote layout: a ConstraintLayout root with two RecyclerViews, two
 * ImageViews, a nested ConstraintLayout, a ProgressBar and six TextViews, each stored in a final
 * field. inflate builds the view tree and hands it to bind, which resolves all twelve children in
 * the order of their id names. The holder is built only if all twelve children are found, so
 * callers can use every field without null checks. Any missing child stops the process with an
 * exception that names it, and no binding is returned.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemChatMessgageVoteBinding implements ViewBinding {
  /**
   * The private root. getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView, like rvAgree. The field takes its name straight from the id disagree, which
   * has no type prefix.
   */
  @NonNull
  public final RecyclerView disagree;

  @NonNull
  public final ImageView ivApplyStatus;

  @NonNull
  public final ImageView ivCurrentHead;

  /**
   * Typed ConstraintLayout here because that is what ll_msg_content is in this layout. A binding
   * for another layout can hold the same id as a different type.
   */
  @NonNull
  public final ConstraintLayout llMsgContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAllAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvDisagreement;

  @NonNull
  public final TextView tvTime;

  /**
   * The arguments must be in the same order as the field assignments. Several share a type, such
   * as the six TextViews, so swapping two would still compile but would bind the wrong views.
   */
  private ItemChatMessgageVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView disagree, @NonNull ImageView ivApplyStatus,
      @NonNull ImageView ivCurrentHead, @NonNull ConstraintLayout llMsgContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvAllAgree, @NonNull TextView tvContent,
      @NonNull TextView tvCurrentName, @NonNull TextView tvDisagreement, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.disagree = disagree;
    this.ivApplyStatus = ivApplyStatus;
    this.ivCurrentHead = ivCurrentHead;
    this.llMsgContent = llMsgContent;
    this.progressBar = progressBar;
    this.rvAgree = rvAgree;
    this.tvAgreement = tvAgreement;
    this.tvAllAgree = tvAllAgree;
    this.tvContent = tvContent;
    this.tvCurrentName = tvCurrentName;
    this.tvDisagreement = tvDisagreement;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessgageVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessgageVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand below when asked. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_messgage_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessgageVoteBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The lookups run in the order of their id names, not their order in the layout. If several
    // views are missing, the one whose name sorts first is reported.
    missingId: {
      id = R.id.disagree;
      RecyclerView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.iv_apply_status;
      ImageView ivApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyStatus == null) {
        break missingId;
      }

      id = R.id.iv_current_head;
      ImageView ivCurrentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentHead == null) {
        break missingId;
      }

      id = R.id.ll_msg_content;
      ConstraintLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_agree;
      RecyclerView rvAgree = ViewBindings.findChildViewById(rootView, id);
      if (rvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_all_agree;
      TextView tvAllAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_disagreement;
      TextView tvDisagreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve lookups succeeded. Casting the root assumes the bound view is the layout's
      // ConstraintLayout root.
      return new ItemChatMessgageVoteBinding((ConstraintLayout) rootView, disagree, ivApplyStatus,
          ivCurrentHead, llMsgContent, progressBar, rvAgree, tvAgreement, tvAllAgree, tvContent,
          tvCurrentName, tvDisagreement, tvTime);
    }
    // Example: if only tv_content is missing, the eight lookups before it pass, id is
    // R.id.tv_content, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
