/*
 * Gives typed access to the views of the fragment_update_app layout, whose root is a LinearLayout
 * holding an ImageView, two plain Views, a ProgressBar, a RelativeLayout and six TextViews.
 * inflate builds the layout and hands its root to bind, or bind is called on an existing tree.
 * bind checks eleven ids in turn and returns a binding only when all exist. Otherwise it throws
 * with the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class FragmentUpdateAppBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, so getRoot returns that type and the cast in bind needs a
   * LinearLayout at the top of the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed only as View, so any view class carrying the line1 id satisfies the lookup and no
   * narrower cast can fail for it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private FragmentUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull View line1, @NonNull View line2, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvOk, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the explicit addView keeps the returned
    // binding rooted at the layout and not at the parent.
    View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tv_ok and tv_version are both absent, the seven views from iv_top through tv_desc are
    // found. The eighth lookup then breaks out with id equal to R.id.tv_ok, and tv_version is
    // never searched.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // The generic lookup is cast to the declared type on assignment. A view with this id that is
      // not a TextView therefore throws ClassCastException instead of reaching the missing-id
      // message.
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Six of the arguments are
      // TextViews, so swapping two of them would still compile but wire the wrong widgets to the
      // fields.
      return new FragmentUpdateAppBinding((LinearLayout) rootView, ivTop, line1, line2, progress,
          rlProgress, tvCancel, tvDesc, tvOk, tvProgress, tvTitle, tvVersion);
    }
    // The id still holds the value of the failed lookup, so the name resolved here is that of the
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
