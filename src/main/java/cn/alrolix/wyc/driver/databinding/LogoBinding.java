/*
 * Binds the views of the logo layout, whose root is a RelativeLayout, to typed final fields. bind
 * finds two buttons, an image, two text views and a LinearLayout by ID, and uses the root itself
 * as logoflash. inflate and bind share one failure path that throws a NullPointerException naming
 * the first absent ID. Any later change to the layout's IDs must be matched here or bind fails on
 * every call.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class LogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Never looked up: bind assigns the root to this field, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout logoflash;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final LinearLayout vPrivacyAll;

  @NonNull
  public final TextView version;

  private LogoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnQuit, @NonNull ImageView ivLogo, @NonNull RelativeLayout logoflash,
      @NonNull TextView tvPrivacyContent, @NonNull LinearLayout vPrivacyAll,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnQuit = btnQuit;
    this.ivLogo = ivLogo;
    this.logoflash = logoflash;
    this.tvPrivacyContent = tvPrivacyContent;
    this.vPrivacyAll = vPrivacyAll;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the branch below, so bind always receives the layout's own
    // RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast sits between lookups, so if btn_ok, btn_quit or iv_logo is absent the error is
      // thrown before it runs; a root that is not a RelativeLayout fails here only once those
      // three are found.
      RelativeLayout logoflash = (RelativeLayout) rootView;

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.v_privacy_all;
      LinearLayout vPrivacyAll = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyAll == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // logoflash and rootView refer to the same view; the remaining arguments are the six views
      // found above.
      return new LogoBinding((RelativeLayout) rootView, btnOk, btnQuit, ivLogo, logoflash,
          tvPrivacyContent, vPrivacyAll, version);
    }
    // id holds the last ID assigned before the break; the assignment of logoflash does not change
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
