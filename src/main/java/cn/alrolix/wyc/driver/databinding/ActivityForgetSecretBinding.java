/*
 * Binds the forget-secret layout: a back image, a commit button, password and repeat-password
 * fields each with a look icon, a left image, two containers and two texts. inflate builds the
 * layout detached, attaches it when the flag is set, and passes its root to bind. bind resolves
 * eleven required children in field order; the first one not found ends binding with a
 * NullPointerException carrying its resource name. Successful binding returns an instance whose
 * fields are all non-null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityForgetSecretBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind needs it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCommit2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLookPassword;

  @NonNull
  public final ImageView ivLookRepassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment; the arguments arrive already checked for null by bind.
   */
  private ActivityForgetSecretBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnCommit2, @NonNull EditText etPassword, @NonNull EditText etRepassword,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLookPassword,
      @NonNull ImageView ivLookRepassword, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llTitle, @NonNull TextView tvSubhead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCommit2 = btnCommit2;
    this.etPassword = etPassword;
    this.etRepassword = etRepassword;
    this.ivLeft = ivLeft;
    this.ivLookPassword = ivLookPassword;
    this.ivLookRepassword = ivLookRepassword;
    this.llPassword = llPassword;
    this.llTitle = llTitle;
    this.tvSubhead = tvSubhead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetSecretBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches, and with a null parent the inflater has no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root that bind expects rather
    // than the parent; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_forget_secret, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, for example by setContentView; the search covers
   * descendants of rootView only.
   */
  @NonNull
  public static ActivityForgetSecretBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, the exception reports the
      // earliest one in this sequence.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_commit2;
      Button btnCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit2 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_repassword;
      EditText etRepassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepassword == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_look_password;
      ImageView ivLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPassword == null) {
        break missingId;
      }

      // Found after iv_look_password; a layout with only one look icon fails on whichever of the
      // two is missing.
      id = R.id.iv_look_repassword;
      ImageView ivLookRepassword = ViewBindings.findChildViewById(rootView, id);
      if (ivLookRepassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_subhead;
      TextView tvSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root throws ClassCastException only
      // after all eleven children were found.
      return new ActivityForgetSecretBinding((LinearLayout) rootView, btnBack, btnCommit2,
          etPassword, etRepassword, ivLeft, ivLookPassword, ivLookRepassword, llPassword, llTitle,
          tvSubhead, tvTitle);
    }
    // For example, if et_repassword is absent, btn_back, btn_commit2 and et_password were found,
    // id holds R.id.et_repassword, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
