/*
 * Gives typed access to the month_layout layout: a RelativeLayout root containing a RecyclerView
 * and a TextView. inflate builds the view tree and hands its root to bind. bind locates the two
 * children and creates the binding. The binding only resolves references; filling the RecyclerView
 * or the text is left to its caller.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class MonthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarMonthRecyclerview;

  @NonNull
  public final TextView calendarYearMonth;

  private MonthLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarMonthRecyclerview, @NonNull TextView calendarYearMonth) {
    this.rootView = rootView;
    this.calendarMonthRecyclerview = calendarMonthRecyclerview;
    this.calendarYearMonth = calendarYearMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.month_layout, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, and calling addView means parent must not be null
      // when this is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // calendar_month_recyclerview is checked first. If both children are missing, it is the one
      // named in the exception.
      RecyclerView calendarMonthRecyclerview = ViewBindings.findChildViewById(rootView, R.id.calendar_month_recyclerview);
      if (calendarMonthRecyclerview == null) {
        id = R.id.calendar_month_recyclerview;
        break missingId;
      }

      // Runs only when the RecyclerView was found. A miss here reports calendar_year_month.
      TextView calendarYearMonth = ViewBindings.findChildViewById(rootView, R.id.calendar_year_month);
      if (calendarYearMonth == null) {
        id = R.id.calendar_year_month;
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise the cast throws before the binding exists.
      return new MonthLayoutBinding((RelativeLayout) rootView, calendarMonthRecyclerview,
          calendarYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
