/*
 * Binds the time-selection layout, a LinearLayout root holding six LoopView wheels for start and
 * end year, month and day plus a close image and a next Button, to typed fields. inflate creates
 * the tree and always passes its root to bind, which may also be called directly on an existing
 * tree. bind resolves the eight children in order and constructs the binding only when all exist,
 * otherwise it throws naming the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.weigan.loopview.LoopView;

public final class ActivitySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six LoopView fields come from the com.weigan.loopview library and are bound with that
   * exact type, so the layout must declare them as LoopView.
   */
  @NonNull
  public final LoopView endDay;

  @NonNull
  public final LoopView endMonth;

  @NonNull
  public final LoopView endYear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button next;

  @NonNull
  public final LoopView startDay;

  @NonNull
  public final LoopView startMonth;

  @NonNull
  public final LoopView startYear;

  /**
   * Private so construction goes through bind, which checks each view for null before passing it
   * here.
   */
  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView, @NonNull LoopView endDay,
      @NonNull LoopView endMonth, @NonNull LoopView endYear, @NonNull ImageView ivClose,
      @NonNull Button next, @NonNull LoopView startDay, @NonNull LoopView startMonth,
      @NonNull LoopView startYear) {
    this.rootView = rootView;
    this.endDay = endDay;
    this.endMonth = endMonth;
    this.endYear = endYear;
    this.ivClose = ivClose;
    this.next = next;
    this.startDay = startDay;
    this.startMonth = startMonth;
    this.startYear = startYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root and parent only provides layout params; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.end_day;
      LoopView endDay = ViewBindings.findChildViewById(rootView, id);
      if (endDay == null) {
        break missingId;
      }

      id = R.id.end_month;
      LoopView endMonth = ViewBindings.findChildViewById(rootView, id);
      if (endMonth == null) {
        break missingId;
      }

      id = R.id.end_year;
      LoopView endYear = ViewBindings.findChildViewById(rootView, id);
      if (endYear == null) {
        break missingId;
      }

      // R.id.iv_close is the same id used in the selection layout, but the search runs only under
      // this rootView, so the two layouts do not interfere.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.start_day;
      LoopView startDay = ViewBindings.findChildViewById(rootView, id);
      if (startDay == null) {
        break missingId;
      }

      id = R.id.start_month;
      LoopView startMonth = ViewBindings.findChildViewById(rootView, id);
      if (startMonth == null) {
        break missingId;
      }

      id = R.id.start_year;
      LoopView startYear = ViewBindings.findChildViewById(rootView, id);
      if (startYear == null) {
        break missingId;
      }

      return new ActivitySelectTimeBinding((LinearLayout) rootView, endDay, endMonth, endYear,
          ivClose, next, startDay, startMonth, startYear);
    }
    // For example, if end_day through iv_close are found but next is missing, id holds R.id.next
    // and the message ends with id/next. The start wheels are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
