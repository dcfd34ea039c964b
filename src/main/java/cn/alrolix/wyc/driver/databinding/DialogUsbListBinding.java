/*
 * Binds the dialog_usb_list layout, which needs only one child, the ListView with ID lvUsbDevices.
 * Both inflate overloads end in bind. If that list is absent, bind throws with its resource name.
 * Otherwise it wraps the root, cast to LinearLayout.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogUsbListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvUsbDevices;

  private DialogUsbListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvUsbDevices) {
    this.rootView = rootView;
    this.lvUsbDevices = lvUsbDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, only by the addView below, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_usb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsbListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // This is the only required child, so a missing list is the only way this bind can fail,
      // apart from the root cast.
      id = R.id.lvUsbDevices;
      ListView lvUsbDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvUsbDevices == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogUsbListBinding((LinearLayout) rootView, lvUsbDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
