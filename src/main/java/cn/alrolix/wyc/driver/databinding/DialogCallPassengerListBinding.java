/*
 * Binds the dialog_call_passenger_list layout, a LinearLayout root holding a BLLinearLayout, a
 * RecyclerView and a cancel TextView. inflate creates the layout and hands the root to bind. bind
 * resolves the three children by id and returns a binding only when all exist, and throws a
 * NullPointerException naming the first one missing.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLLinearLayout;

public final class DialogCallPassengerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as BLLinearLayout, so the ll_passenger view in this layout must be that
   * class. DialogCallPassengerBinding binds the same id as a plain LinearLayout within its own
   * layout.
   */
  @NonNull
  public final BLLinearLayout llPassenger;

  @NonNull
  public final RecyclerView rvPhoneList;

  @NonNull
  public final TextView tvCancel;

  private DialogCallPassengerListBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout llPassenger, @NonNull RecyclerView rvPhoneList,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llPassenger = llPassenger;
    this.rvPhoneList = rvPhoneList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_call_passenger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPassengerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only under this binding's root, so ids shared with other layouts, such as
      // ll_passenger and tv_cancel, resolve to this layout's views. id is set first so a failed
      // search leaves it naming the missing view.
      id = R.id.ll_passenger;
      BLLinearLayout llPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llPassenger == null) {
        break missingId;
      }

      id = R.id.rv_phone_list;
      RecyclerView rvPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; this line is reached only after all three
      // lookups succeed.
      return new DialogCallPassengerListBinding((LinearLayout) rootView, llPassenger, rvPhoneList,
          tvCancel);
    }
    // This maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
