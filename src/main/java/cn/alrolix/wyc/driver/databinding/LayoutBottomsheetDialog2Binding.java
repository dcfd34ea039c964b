/*
 * Binds the second bottom sheet dialog layout, whose LinearLayout root holds three TextViews used
 * as cancel, select and take buttons. inflate builds the view tree and passes its root to bind.
 * bind finds each button by id in a fixed order and returns a holder only when all three exist;
 * otherwise it throws with the first missing id's name. The ids match those of the sibling bottom
 * sheet binding, and only the layout resource differs.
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

public final class LayoutBottomsheetDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancel, the first lookup in bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSelect;

  /**
   * Found by R.id.btn_take, the last lookup.
   */
  @NonNull
  public final TextView btnTake;

  private LayoutBottomsheetDialog2Binding(@NonNull LinearLayout rootView,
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
  public static LayoutBottomsheetDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent supplies layout params only; the root is added to
    // parent next just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and leaving
    // id set to the one that failed.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Order matters for the error: if btn_cancel exists but btn_select does not, id is
      // R.id.btn_select when the block is left and btn_take is never searched.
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

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout still
      // has its children checked first.
      return new LayoutBottomsheetDialog2Binding((LinearLayout) rootView, btnCancel, btnSelect,
          btnTake);
    }
    // The int id becomes its full resource name, joined to the fixed text of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
