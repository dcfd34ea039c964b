/*
 * Binds the dialog_time_interval layout to two buttons, a LoopView picker, a tip container and a
 * tip text view. Every path ends in bind, which checks five required IDs in a fixed order and
 * throws, naming the first absent ID. A returned binding therefore has all five fields non-null,
 * and its root is cast to LinearLayout.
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

import cn.alrolix.wyc.driver.R;

import com.weigan.loopview.LoopView;

public final class DialogTimeIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LoopView loopView;

  /**
   * Typed as plain View, so callers get only the View API for tip_dialog_view and must cast it
   * themselves to reach anything more specific.
   */
  @NonNull
  public final View tipDialogView;

  @NonNull
  public final TextView tvTip;

  private DialogTimeIntervalBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull LoopView loopView, @NonNull View tipDialogView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.loopView = loopView;
    this.tipDialogView = tipDialogView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeIntervalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.loop_view;
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      // Any view class satisfies this lookup, because the requested type is plain View.
      id = R.id.tip_dialog_view;
      View tipDialogView = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. If the root is not a LinearLayout, this
      // cast throws ClassCastException.
      return new DialogTimeIntervalBinding((LinearLayout) rootView, btnLeft, btnRight, loopView,
          tipDialogView, tvTip);
    }
    // Turns the ID that broke out into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
