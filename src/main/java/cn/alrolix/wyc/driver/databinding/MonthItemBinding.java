/*
 * Binds the month_item layout, whose LinearLayout root holds two ImageViews, a RelativeLayout, and
 * four TextViews. inflate creates the views and routes them through bind. bind looks up all seven
 * children in a fixed sequence and passes them to the private constructor. Each binding therefore
 * carries a complete, non-null set of child references for one inflated item. The layout must
 * contain all seven ids, even if some are never shown.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class MonthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoice;

  @NonNull
  public final ImageView ivFestival;

  /**
   * Held as a RelativeLayout. The layout's li_month element must be that type for the lookup
   * result to fit this field.
   */
  @NonNull
  public final RelativeLayout liMonth;

  @NonNull
  public final TextView monthDate;

  @NonNull
  public final TextView monthLunar;

  @NonNull
  public final TextView restDate;

  @NonNull
  public final TextView todayDate;

  private MonthItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoice,
      @NonNull ImageView ivFestival, @NonNull RelativeLayout liMonth, @NonNull TextView monthDate,
      @NonNull TextView monthLunar, @NonNull TextView restDate, @NonNull TextView todayDate) {
    this.rootView = rootView;
    this.imgChoice = imgChoice;
    this.ivFestival = ivFestival;
    this.liMonth = liMonth;
    this.monthDate = monthDate;
    this.monthLunar = monthLunar;
    this.restDate = restDate;
    this.todayDate = todayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The resulting root has no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attachment below is explicit so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in constructor order: img_choice, iv_festival, li_month, month_date,
      // month_lunar, rest_date, today_date. For example, with iv_festival and today_date both
      // missing, iv_festival is reported.
      ImageView imgChoice = ViewBindings.findChildViewById(rootView, R.id.img_choice);
      if (imgChoice == null) {
        id = R.id.img_choice;
        break missingId;
      }

      ImageView ivFestival = ViewBindings.findChildViewById(rootView, R.id.iv_festival);
      if (ivFestival == null) {
        id = R.id.iv_festival;
        break missingId;
      }

      // Any view with id li_month is found regardless of type. The declared RelativeLayout type is
      // what the generic lookup returns as.
      RelativeLayout liMonth = ViewBindings.findChildViewById(rootView, R.id.li_month);
      if (liMonth == null) {
        id = R.id.li_month;
        break missingId;
      }

      TextView monthDate = ViewBindings.findChildViewById(rootView, R.id.month_date);
      if (monthDate == null) {
        id = R.id.month_date;
        break missingId;
      }

      // Each check runs only after every earlier child was found. One failure stops the scan.
      TextView monthLunar = ViewBindings.findChildViewById(rootView, R.id.month_lunar);
      if (monthLunar == null) {
        id = R.id.month_lunar;
        break missingId;
      }

      TextView restDate = ViewBindings.findChildViewById(rootView, R.id.rest_date);
      if (restDate == null) {
        id = R.id.rest_date;
        break missingId;
      }

      TextView todayDate = ViewBindings.findChildViewById(rootView, R.id.today_date);
      if (todayDate == null) {
        id = R.id.today_date;
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new MonthItemBinding((LinearLayout) rootView, imgChoice, ivFestival, liMonth,
          monthDate, monthLunar, restDate, todayDate);
    }
    // Maps the id saved by the failed check to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
