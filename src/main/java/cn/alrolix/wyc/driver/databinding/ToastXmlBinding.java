/*
 * Gives typed access to a toast layout with a RelativeLayout root, an image and a text view.
 * inflate reads the layout and calls bind, which checks iv_logo and then textView_toast, stopping
 * at the first one absent. It exposes the root twice, through getRoot() and as myToast.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ToastXmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout myToast;

  @NonNull
  public final TextView textViewToast;

  private ToastXmlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout myToast, @NonNull TextView textViewToast) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.myToast = myToast;
    this.textViewToast = textViewToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastXmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_xml, parent, false);
    // attachToParent true requires a non-null parent, because inflation itself never attaches and
    // addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastXmlBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root layout itself is the toast container.
      RelativeLayout myToast = (RelativeLayout) rootView;

      id = R.id.textView_toast;
      TextView textViewToast = ViewBindings.findChildViewById(rootView, id);
      if (textViewToast == null) {
        break missingId;
      }

      // myToast and rootView are the same object. A root that is not a RelativeLayout throws
      // ClassCastException at the earlier cast, which is reached only once iv_logo was found.
      return new ToastXmlBinding((RelativeLayout) rootView, ivLogo, myToast, textViewToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
