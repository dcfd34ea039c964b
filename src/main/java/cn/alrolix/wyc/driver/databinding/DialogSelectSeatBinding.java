/*
 * Binds the dialog_select_seat layout to typed fields for its single WheelView, the container
 * around it and two text views. inflate always defers to bind, which checks the four required
 * children in order. The first child found missing ends the lookup and raises an exception naming
 * its ID, so a returned binding has every field set. The root is cast to LinearLayout.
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

import cn.alrolix.driver.app.view.pickerview.WheelView;
import cn.alrolix.wyc.driver.R;

public final class DialogSelectSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWheel;

  @NonNull
  public final WheelView seatView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogSelectSeatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWheel,
      @NonNull WheelView seatView, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llWheel = llWheel;
    this.seatView = seatView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, while parent still supplies
    // layout params. If attachToParent is true, parent has to be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_select_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSeatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.ll_wheel;
      LinearLayout llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      // seatView is the only picker here, so a layout without R.id.seatView fails even when the
      // wheel container ll_wheel is present.
      id = R.id.seatView;
      WheelView seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded. A root that is not a LinearLayout makes this
      // cast throw.
      return new DialogSelectSeatBinding((LinearLayout) rootView, llWheel, seatView, tvCancel,
          tvSure);
    }
    // id still holds whichever ID broke out of the block, and its resource name becomes part of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
