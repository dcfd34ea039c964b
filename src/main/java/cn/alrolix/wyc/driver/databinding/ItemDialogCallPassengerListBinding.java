/*
 * Gives typed access to one row of the item_dialog_call_passenger_list layout: its root
 * LinearLayout, a nested LinearLayout and a passenger TextView. bind checks ll_passenger and then
 * tv_passenger. It returns a binding only if both exist and otherwise throws, reporting whichever
 * was missing first.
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

public final class ItemDialogCallPassengerListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout. It is a separate view from
   * llPassenger, which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPassenger;

  @NonNull
  public final TextView tvPassenger;

  /**
   * The arguments run root, llPassenger, then tvPassenger. Two are LinearLayouts, so swapping them
   * would compile but give the wrong views.
   */
  private ItemDialogCallPassengerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPassenger, @NonNull TextView tvPassenger) {
    this.rootView = rootView;
    this.llPassenger = llPassenger;
    this.tvPassenger = tvPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCallPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root's layout_ attributes have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCallPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the root. Attachment is the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_call_passenger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCallPassengerListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks run ll_passenger first, so if both views are missing the error reports ll_passenger.
    missingId: {
      id = R.id.ll_passenger;
      LinearLayout llPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llPassenger == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      TextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvPassenger == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemDialogCallPassengerListBinding((LinearLayout) rootView, llPassenger,
          tvPassenger);
    }
    // Example: if ll_passenger exists but tv_passenger does not, id is R.id.tv_passenger, and the
    // exception text ends with its package:id/tv_passenger name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
