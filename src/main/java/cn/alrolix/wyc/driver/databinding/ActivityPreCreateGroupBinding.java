/*
 * Gives typed access to the views of the pre-create-group layout. inflate builds the view tree
 * from R.layout.activity_pre_create_group and passes its root to bind. bind finds fifteen child
 * views by ID, casts the root to ConstraintLayout and hands everything to the private constructor.
 * The resulting object only holds these final references, so callers use getRoot() as the content
 * view and reach children through the public fields. Both paths fail fast: a missing ID throws
 * NullPointerException naming that ID, and a root of another type throws ClassCastException.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.ClearEditText;
import cn.alrolix.wyc.driver.R;

/**
 * Every public field is final and non-null once constructed, because the only way to get an
 * instance is through bind, which refuses to build one unless all fifteen lookups succeed.
 */
public final class ActivityPreCreateGroupBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot(); its declared type matches the cast in bind,
   * so the XML root must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button createGroup;

  @NonNull
  public final ClearEditText editReach;

  @NonNull
  public final ClearEditText editStart;

  @NonNull
  public final TextView income;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llReachEdit;

  @NonNull
  public final LinearLayout llStartEdit;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView selectPerson;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final EditText tempEdit;

  private ActivityPreCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button confirm, @NonNull Button createGroup,
      @NonNull ClearEditText editReach, @NonNull ClearEditText editStart, @NonNull TextView income,
      @NonNull ImageView ivLocation, @NonNull ListView list, @NonNull LinearLayout llReachEdit,
      @NonNull LinearLayout llStartEdit, @NonNull RelativeLayout mapLayout,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView selectPerson,
      @NonNull TextView selectTime, @NonNull EditText tempEdit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.confirm = confirm;
    this.createGroup = createGroup;
    this.editReach = editReach;
    this.editStart = editStart;
    this.income = income;
    this.ivLocation = ivLocation;
    this.list = list;
    this.llReachEdit = llReachEdit;
    this.llStartEdit = llStartEdit;
    this.mapLayout = mapLayout;
    this.rlSubmit = rlSubmit;
    this.selectPerson = selectPerson;
    this.selectTime = selectTime;
    this.tempEdit = tempEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against a parent; the caller must place getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns the layout root rather than the parent;
    // attaching happens on the next lines, which keeps the value handed to bind the same in both
    // cases.
    View root = inflater.inflate(R.layout.activity_pre_create_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here; a non-null
      // parent with false only lends its layout params to the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreCreateGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. Lookups run
    // in this fixed order, so if both income and select_time are absent, only income is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if the root is not a ViewGroup, which would report bottom_layout as missing.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.create_group;
      Button createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.edit_reach;
      ClearEditText editReach = ViewBindings.findChildViewById(rootView, id);
      if (editReach == null) {
        break missingId;
      }

      id = R.id.edit_start;
      ClearEditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_reach_edit;
      LinearLayout llReachEdit = ViewBindings.findChildViewById(rootView, id);
      if (llReachEdit == null) {
        break missingId;
      }

      id = R.id.ll_start_edit;
      LinearLayout llStartEdit = ViewBindings.findChildViewById(rootView, id);
      if (llStartEdit == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.select_person;
      TextView selectPerson = ViewBindings.findChildViewById(rootView, id);
      if (selectPerson == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.tempEdit;
      EditText tempEdit = ViewBindings.findChildViewById(rootView, id);
      if (tempEdit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null.
      return new ActivityPreCreateGroupBinding((ConstraintLayout) rootView, bottomLayout, confirm,
          createGroup, editReach, editStart, income, ivLocation, list, llReachEdit, llStartEdit,
          mapLayout, rlSubmit, selectPerson, selectTime, tempEdit);
    }
    // Turns the numeric ID into its full "package:type/name" resource name so the exception
    // message points at the XML element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
