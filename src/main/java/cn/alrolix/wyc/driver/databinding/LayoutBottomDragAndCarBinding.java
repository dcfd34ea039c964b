/*
 * Binds the bottom bar layout, whose root LinearLayout is exposed both as the root and as
 * bottomView, together with two buttons found by id. Either inflate overload builds the view tree
 * and passes its root to bind. bind casts the root, looks up both buttons in a fixed order and
 * builds an immutable holder. If a button is missing, the resulting exception names the first id
 * that could not be found, so a maintainer changing the layout XML learns which id broke the
 * match.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class LayoutBottomDragAndCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, cast in bind; it is not a separate child.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btnGetoffWork;

  @NonNull
  public final Button btnGotoWork;

  private LayoutBottomDragAndCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull Button btnGetoffWork,
      @NonNull Button btnGotoWork) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnGetoffWork = btnGetoffWork;
    this.btnGotoWork = btnGotoWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDragAndCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDragAndCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the root gets parent-derived layout params and
    // stays detached unless attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_drag_and_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDragAndCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting comes first: a root of another class throws ClassCastException before any button
      // lookup runs.
      LinearLayout bottomView = (LinearLayout) rootView;

      // Lookups run in field order and the first miss wins: if btn_getoff_work is present but
      // btn_goto_work is absent, id equals R.id.btn_goto_work when the block is left.
      id = R.id.btn_getoff_work;
      Button btnGetoffWork = ViewBindings.findChildViewById(rootView, id);
      if (btnGetoffWork == null) {
        break missingId;
      }

      id = R.id.btn_goto_work;
      Button btnGotoWork = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoWork == null) {
        break missingId;
      }

      return new LayoutBottomDragAndCarBinding((LinearLayout) rootView, bottomView, btnGetoffWork,
          btnGotoWork);
    }
    // Reached only through a break, so id names the missing view; the message joins the fixed text
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
