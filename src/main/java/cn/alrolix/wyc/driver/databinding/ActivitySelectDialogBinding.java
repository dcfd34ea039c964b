/*
 * Binds the layout, a LinearLayout root with a cancel TextView, a LinearLayout of items and a
 * plain View, to typed fields. inflate produces the tree and passes its root to bind, which finds
 * the three children in order and either builds the binding or throws naming the first missing id.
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

public final class ActivitySelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llSelectItem;

  @NonNull
  public final View vTopbg;

  /**
   * Private so instances only come from bind, after all three views are confirmed non-null.
   */
  private ActivitySelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout llSelectItem, @NonNull View vTopbg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llSelectItem = llSelectItem;
    this.vTopbg = vTopbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root; attaching happens by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the child that was not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_select_item;
      LinearLayout llSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (llSelectItem == null) {
        break missingId;
      }

      id = R.id.v_topbg;
      View vTopbg = ViewBindings.findChildViewById(rootView, id);
      if (vTopbg == null) {
        break missingId;
      }

      return new ActivitySelectDialogBinding((LinearLayout) rootView, btnCancel, llSelectItem,
          vTopbg);
    }
    // For example, a missing ll_select_item leaves id at R.id.ll_select_item, and the message ends
    // with id/ll_select_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
