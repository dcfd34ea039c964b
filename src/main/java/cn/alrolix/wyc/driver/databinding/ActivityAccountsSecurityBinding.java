/*
 * Holds typed references to the inflated activity_accounts_security layout: a LinearLayout root
 * and three required RelativeLayout children. inflate creates the view tree and hands it to bind.
 * bind looks up each child by id and builds the instance only if all three are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityAccountsSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCertificate;

  @NonNull
  public final RelativeLayout rlResetPassword;

  @NonNull
  public final RelativeLayout rlWriteOffAccount;

  private ActivityAccountsSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCertificate, @NonNull RelativeLayout rlResetPassword,
      @NonNull RelativeLayout rlWriteOffAccount) {
    this.rootView = rootView;
    this.rlCertificate = rlCertificate;
    this.rlResetPassword = rlResetPassword;
    this.rlWriteOffAccount = rlWriteOffAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned on its own and is not added
    // to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and adding the view by hand afterwards keeps the returned root as
    // the layout's own root. attachToParent true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.activity_accounts_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsSecurityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    // Any failed lookup breaks out of the labelled block with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.rl_certificate;
      RelativeLayout rlCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificate == null) {
        break missingId;
      }

      id = R.id.rl_reset_password;
      RelativeLayout rlResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlResetPassword == null) {
        break missingId;
      }

      id = R.id.rl_write_off_account;
      RelativeLayout rlWriteOffAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteOffAccount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another type throws
      // ClassCastException.
      return new ActivityAccountsSecurityBinding((LinearLayout) rootView, rlCertificate,
          rlResetPassword, rlWriteOffAccount);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
