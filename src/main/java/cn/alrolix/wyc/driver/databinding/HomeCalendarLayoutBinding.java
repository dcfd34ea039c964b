/*
 * Wraps the views of the home_calendar_layout resource in one object, so callers reach each view
 * through a typed, non-null final field instead of repeated lookups. Callers either inflate the
 * layout here or pass an already-inflated root to bind. Both paths end in bind, which checks every
 * required view before building the object. A layout lacking any of them fails at bind time with
 * the missing view's name, not later at first use.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.intercity.view.MyScrollView;
import cn.alrolix.wyc.driver.R;

/**
 * Instances are only made by bind, so every field is filled once and never reassigned; the root is
 * typed RelativeLayout because bind casts the root to it.
 */
public final class HomeCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarLinearlayout;

  @NonNull
  public final MyScrollView calendarScrollview;

  @NonNull
  public final LinearLayout calendarWeekLayout;

  @NonNull
  public final LinearLayout llFestival;

  @NonNull
  public final LinearLayout llRecentFestival;

  @NonNull
  public final TextView tvTempMonth;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * vTop is typed as a plain View, so callers get no widget-specific methods from it without a
   * cast.
   */
  @NonNull
  public final View vTop;

  private HomeCalendarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarLinearlayout, @NonNull MyScrollView calendarScrollview,
      @NonNull LinearLayout calendarWeekLayout, @NonNull LinearLayout llFestival,
      @NonNull LinearLayout llRecentFestival, @NonNull TextView tvTempMonth,
      @NonNull LinearLayout vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.calendarLinearlayout = calendarLinearlayout;
    this.calendarScrollview = calendarScrollview;
    this.calendarWeekLayout = calendarWeekLayout;
    this.llFestival = llFestival;
    this.llRecentFestival = llRecentFestival;
    this.tvTempMonth = tvTempMonth;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout attributes resolve against it, but attaching is always false
    // here and done by addView below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCalendarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both calendar_scrollview
      // and v_top were absent, only calendar_scrollview would be reported.
      id = R.id.calendar_linearlayout;
      LinearLayout calendarLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLinearlayout == null) {
        break missingId;
      }

      id = R.id.calendar_scrollview;
      MyScrollView calendarScrollview = ViewBindings.findChildViewById(rootView, id);
      if (calendarScrollview == null) {
        break missingId;
      }

      id = R.id.calendar_week_layout;
      LinearLayout calendarWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekLayout == null) {
        break missingId;
      }

      id = R.id.ll_festival;
      LinearLayout llFestival = ViewBindings.findChildViewById(rootView, id);
      if (llFestival == null) {
        break missingId;
      }

      id = R.id.ll_recent_festival;
      LinearLayout llRecentFestival = ViewBindings.findChildViewById(rootView, id);
      if (llRecentFestival == null) {
        break missingId;
      }

      id = R.id.tv_temp_month;
      TextView tvTempMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMonth == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a RelativeLayout,
      // even if every child was found.
      return new HomeCalendarLayoutBinding((RelativeLayout) rootView, calendarLinearlayout,
          calendarScrollview, calendarWeekLayout, llFestival, llRecentFestival, tvTempMonth,
          vBottom, vTop);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its resource
    // name for the message. The local missingId does not clash with the label, since Java keeps
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
