/*
 * Binds the first bottom sheet dialog layout: a LinearLayout root with three TextViews used as
 * cancel, select and take buttons. Both inflate overloads inflate
 * R.layout.layout_bottomsheet_dialog and pass the root to bind. bind looks the three ids up in
 * order and either builds a holder or throws with the first missing id's name. The same ids also
 * appear in the second bottom sheet binding, so each button field holds whichever view this layout
 * puts under that id.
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

public final class LayoutBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancel, the first id checked.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSelect;

  /**
   * Found by R.id.btn_take, the last id checked; its absence is reported only when the other two
   * exist.
   */
  @NonNull
  public final TextView btnTake;

  private LayoutBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSelect, @NonNull TextView btnTake) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.btnTake = btnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false; when attachToParent is true
    // the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing id, which the
    // code after the block reports.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // For example, if btn_select is absent, id equals R.id.btn_select when the block is left and
      // the btn_take lookup never runs.
      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_take;
      TextView btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a missing child is reported before a root of
      // the wrong class causes a ClassCastException.
      return new LayoutBottomsheetDialogBinding((LinearLayout) rootView, btnCancel, btnSelect,
          btnTake);
    }
    // Converts id to its full resource name and joins it to the fixed text of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
