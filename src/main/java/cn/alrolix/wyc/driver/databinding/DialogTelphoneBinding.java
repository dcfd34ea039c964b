/*
 * Binds the dialog_telphone layout to its back ImageView and its ListView. Any of the entry points
 * ends in bind, which requires both children and throws if either one is absent. The root view is
 * treated as a LinearLayout.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogTelphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lvTelphone;

  private DialogTelphoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ListView lvTelphone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvTelphone = lvTelphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately gives the root its
    // parent's layout params whether or not it gets attached. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_telphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelphoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // iv_back is checked before lv_telphone, so when both are absent the error reports iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_telphone;
      ListView lvTelphone = ViewBindings.findChildViewById(rootView, id);
      if (lvTelphone == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The cast throws if the root is not a
      // LinearLayout.
      return new DialogTelphoneBinding((LinearLayout) rootView, ivBack, lvTelphone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
