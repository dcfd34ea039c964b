/*
 * Binds popup_health_clock_in: a LinearLayout root with one required ImageView and three required
 * TextViews beneath it. inflate builds and optionally attaches the tree, then bind checks each
 * child in order and either returns a fully populated binding or throws, naming the first absent
 * id. All references are final and non-null for the life of the binding.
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

public final class PopupHealthClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvReminder;

  private PopupHealthClockInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemind,
      @NonNull TextView tvCancel, @NonNull TextView tvClockIn, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.ivRemind = ivRemind;
    this.tvCancel = tvCancel;
    this.tvClockIn = tvClockIn;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHealthClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHealthClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's root as the returned view, so bind sees a
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.popup_health_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHealthClockInBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // iv_remind is checked first. If it is missing, the text views are never looked up and the
      // error names iv_remind, even if others are missing too.
      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Root cast happens last: a layout with a non-LinearLayout root still passes all child
      // lookups and then throws ClassCastException.
      return new PopupHealthClockInBinding((LinearLayout) rootView, ivRemind, tvCancel, tvClockIn,
          tvReminder);
    }
    // The message carries the resource name, not the numeric id, so a missing tv_reminder is
    // reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
