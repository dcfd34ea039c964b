/*
 * Binds the dialog_call_passenger layout, a LinearLayout root that holds ll_passenger, tv_cancel,
 * tv_passenger_one and tv_passenger_two. inflate builds the layout and passes its root to bind.
 * bind finds the four children by id and builds the binding only when all are present, so each
 * field is non-null afterwards.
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

public final class DialogCallPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPassenger;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPassengerOne;

  @NonNull
  public final TextView tvPassengerTwo;

  /**
   * This is private; bind is its only caller, which guarantees every argument came from a
   * successful lookup.
   */
  private DialogCallPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPassenger, @NonNull TextView tvCancel,
      @NonNull TextView tvPassengerOne, @NonNull TextView tvPassengerTwo) {
    this.rootView = rootView;
    this.llPassenger = llPassenger;
    this.tvCancel = tvCancel;
    this.tvPassengerOne = tvPassengerOne;
    this.tvPassengerTwo = tvPassengerTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent; addView
    // below attaches it only when requested.
    View root = inflater.inflate(R.layout.dialog_call_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one. If llPassenger and tvCancel are
    // found but tv_passenger_one is not, the break leaves id at R.id.tv_passenger_one and
    // tv_passenger_two is never searched.
    missingId: {
      id = R.id.ll_passenger;
      LinearLayout llPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llPassenger == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_passenger_one;
      TextView tvPassengerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerOne == null) {
        break missingId;
      }

      id = R.id.tv_passenger_two;
      TextView tvPassengerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogCallPassengerBinding((LinearLayout) rootView, llPassenger, tvCancel,
          tvPassengerOne, tvPassengerTwo);
    }
    // This is reached only through a break, and it builds the error text from the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
