/*
 * Binds the item_nav_planning layout to typed fields: two inner LinearLayouts, an ImageView and
 * eight TextViews under a LinearLayout root. Each inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind resolves all eleven children by ID in a
 * fixed order and stops at the first one it cannot find, throwing NullPointerException with that
 * view's resource name. Only after every lookup succeeds does it call the private constructor, so
 * the public fields of a returned object are all non-null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemNavPlanningBinding implements ViewBinding {
  /**
   * Exposed by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blPlanning;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView hourTime;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextView linghtCount;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView minuteTime;

  @NonNull
  public final TextView strategyName;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after all eleven views have passed the null checks.
   */
  private ItemNavPlanningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blPlanning, @NonNull TextView distance, @NonNull TextView hourTime,
      @NonNull ImageView ivLight, @NonNull TextView linghtCount, @NonNull LinearLayout llTop,
      @NonNull TextView minuteTime, @NonNull TextView strategyName, @NonNull TextView timeText1,
      @NonNull TextView timeText2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blPlanning = blPlanning;
    this.distance = distance;
    this.hourTime = hourTime;
    this.ivLight = ivLight;
    this.linghtCount = linghtCount;
    this.llTop = llTop;
    this.minuteTime = minuteTime;
    this.strategyName = strategyName;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens through addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nav_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavPlanningBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bl_planning, distance, hour_time, iv_light, linght_count, ll_top,
    // minute_time, strategy_name, time_text_1, time_text_2, tv_name; when several views are
    // absent, only the earliest is reported, because id is overwritten before each lookup.
    missingId: {
      id = R.id.bl_planning;
      // The lookup searches below the root only, so bl_planning must be a descendant; a root
      // carrying this ID would not be found.
      LinearLayout blPlanning = ViewBindings.findChildViewById(rootView, id);
      if (blPlanning == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.hour_time;
      TextView hourTime = ViewBindings.findChildViewById(rootView, id);
      if (hourTime == null) {
        break missingId;
      }

      id = R.id.iv_light;
      // The lookup is typed by the assignment, so a view with this ID that is not an ImageView
      // throws ClassCastException instead of the missing-view error.
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.linght_count;
      TextView linghtCount = ViewBindings.findChildViewById(rootView, id);
      if (linghtCount == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.minute_time;
      TextView minuteTime = ViewBindings.findChildViewById(rootView, id);
      if (minuteTime == null) {
        break missingId;
      }

      id = R.id.strategy_name;
      TextView strategyName = ViewBindings.findChildViewById(rootView, id);
      if (strategyName == null) {
        break missingId;
      }

      id = R.id.time_text_1;
      TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.time_text_2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout as the layout's top element; any other type throws
      // ClassCastException.
      return new ItemNavPlanningBinding((LinearLayout) rootView, blPlanning, distance, hourTime,
          ivLight, linghtCount, llTop, minuteTime, strategyName, timeText1, timeText2, tvName);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
