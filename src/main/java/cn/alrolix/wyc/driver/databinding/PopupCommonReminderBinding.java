/*
 * Binds popup_common_reminder, whose LinearLayout root is also exposed as popLl, plus four
 * required TextViews. inflate builds the tree and defers to bind. bind takes the root by cast,
 * looks up the four text views in order, and returns a binding only if all are present; otherwise
 * it throws, naming the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class PopupCommonReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the root, so popLl is not a separate child
   * container.
   */
  @NonNull
  public final LinearLayout popLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvReminder;

  private PopupCommonReminderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popLl,
      @NonNull TextView tvCancel, @NonNull TextView tvClockIn, @NonNull TextView tvHintTitle,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.popLl = popLl;
    this.tvCancel = tvCancel;
    this.tvClockIn = tvClockIn;
    this.tvHintTitle = tvHintTitle;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.popup_common_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonReminderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root carries the pop_ll role itself, so it is obtained by cast before any lookup; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout popLl = (LinearLayout) rootView;

      // Lookup order decides which id is reported: if tv_cancel and tv_clock_in are both absent,
      // only tv_cancel is named.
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

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      return new PopupCommonReminderBinding((LinearLayout) rootView, popLl, tvCancel, tvClockIn,
          tvHintTitle, tvReminder);
    }
    // The labelled block returns on success, so this line runs only after a break with id set to
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
