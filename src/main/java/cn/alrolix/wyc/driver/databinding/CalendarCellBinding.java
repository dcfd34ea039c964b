/*
 * Binds the calendar_cell layout, a RelativeLayout root holding three TextViews named cell, non
 * and today. inflate creates the layout and passes its root to bind, which finds each child by id
 * and builds the binding only when all three exist.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class CalendarCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cell;

  @NonNull
  public final TextView non;

  @NonNull
  public final TextView today;

  private CalendarCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView cell,
      @NonNull TextView non, @NonNull TextView today) {
    this.rootView = rootView;
    this.cell = cell;
    this.non = non;
    this.today = today;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the cell root as the returned view; attaching is
    // done separately below, only when requested.
    View root = inflater.inflate(R.layout.calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first of cell, non or today
    // that was not found.
    missingId: {
      id = R.id.cell;
      TextView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.non;
      TextView non = ViewBindings.findChildViewById(rootView, id);
      if (non == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // This line is reached only with all three views found; the cast assumes the root is a
      // RelativeLayout.
      return new CalendarCellBinding((RelativeLayout) rootView, cell, non, today);
    }
    // This turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
