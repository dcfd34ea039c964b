/*
 * Gives typed access to a layout of three ClearEditText fields, a button, a plain View and a
 * TextView under a LinearLayout root. inflate reads the layout and calls bind, which looks up the
 * six children in a fixed order. bind either builds the instance or throws, naming the first
 * absent id. Callers read the public final fields directly, and they never change after
 * construction.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.ClearEditText;
import cn.alrolix.wyc.driver.R;

public final class UserActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ClearEditText edPasswordNew;

  @NonNull
  public final ClearEditText edPasswordNew2;

  @NonNull
  public final ClearEditText edPasswordOld;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View linePasswordNew2;

  @NonNull
  public final TextView tvErrortip;

  private UserActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull ClearEditText edPasswordNew,
      @NonNull ClearEditText edPasswordNew2, @NonNull ClearEditText edPasswordOld,
      @NonNull View linePasswordNew2, @NonNull TextView tvErrortip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edPasswordNew = edPasswordNew;
    this.edPasswordNew2 = edPasswordNew2;
    this.edPasswordOld = edPasswordOld;
    this.linePasswordNew2 = linePasswordNew2;
    this.tvErrortip = tvErrortip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout attributes are not resolved into layout params, and
    // attachToParent true then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityChangepasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break, getResourceName turns it into the name shown in
    // the message.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_password_new;
      // findChildViewById returns the type the variable asks for, so a view with this id that is
      // not a ClearEditText throws ClassCastException here rather than being reported as missing.
      ClearEditText edPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordNew == null) {
        break missingId;
      }

      id = R.id.ed_password_new2;
      ClearEditText edPasswordNew2 = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordNew2 == null) {
        break missingId;
      }

      id = R.id.ed_password_old;
      ClearEditText edPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordOld == null) {
        break missingId;
      }

      id = R.id.line_password_new2;
      View linePasswordNew2 = ViewBindings.findChildViewById(rootView, id);
      if (linePasswordNew2 == null) {
        break missingId;
      }

      id = R.id.tv_errortip;
      TextView tvErrortip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrortip == null) {
        break missingId;
      }

      // Example: if ed_password_new2 and tv_errortip are both absent, the lookup stops at
      // ed_password_new2, so only that id appears in the message.
      return new UserActivityChangepasswordBinding((LinearLayout) rootView, btnCommit,
          edPasswordNew, edPasswordNew2, edPasswordOld, linePasswordNew2, tvErrortip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
