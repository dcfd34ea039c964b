/*
 * Gives typed access to a toast layout whose LinearLayout root holds an image and a text view.
 * Both inflate overloads read the layout and pass the root to bind, which looks up each child by
 * id, fails on the first one absent, and builds the instance.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class Toast1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastText;

  private Toast1LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastImg,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastImg = toastImg;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toast1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toast1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toast1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toast1LayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a failed lookup reports the first missing view by its resource
    // name.
    int id;
    missingId: {
      id = R.id.toast_img;
      ImageView toastImg = ViewBindings.findChildViewById(rootView, id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Toast1LayoutBinding((LinearLayout) rootView, toastImg, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
