/*
 * Binds the dialog_select_date layout to typed fields so callers can reach its views without
 * looking them up themselves. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up each of ten required children by ID, stops
 * at the first one missing and throws, so a returned instance never holds a null field. The root
 * itself must be a LinearLayout, because bind casts it without checking.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.pickerview.WheelView;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class DialogSelectDateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * dayView, monthView and yearView are found separately by their own IDs, and nothing in this
   * class links their values to each other.
   */
  @NonNull
  public final WheelView dayView;

  @NonNull
  public final LinearLayout llLongTime;

  @NonNull
  public final LinearLayout llWheel;

  @NonNull
  public final WheelView monthView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvSelectNo;

  @NonNull
  public final BLTextView tvSelectYes;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView yearView;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull WheelView dayView, @NonNull LinearLayout llLongTime, @NonNull LinearLayout llWheel,
      @NonNull WheelView monthView, @NonNull TextView tvCancel, @NonNull BLTextView tvSelectNo,
      @NonNull BLTextView tvSelectYes, @NonNull TextView tvSure, @NonNull WheelView yearView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.dayView = dayView;
    this.llLongTime = llLongTime;
    this.llWheel = llWheel;
    this.monthView = monthView;
    this.tvCancel = tvCancel;
    this.tvSelectNo = tvSelectNo;
    this.tvSelectYes = tvSelectYes;
    this.tvSure = tvSure;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params. Attaching happens on the
    // next lines instead, and with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each failed lookup jumps past the constructor with id still set to the ID just tried.
    // Lookups run in this fixed order, so if a layout lacks both tv_cancel and yearView, the error
    // names tv_cancel.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dayView;
      WheelView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.ll_long_time;
      LinearLayout llLongTime = ViewBindings.findChildViewById(rootView, id);
      if (llLongTime == null) {
        break missingId;
      }

      id = R.id.ll_wheel;
      LinearLayout llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.monthView;
      WheelView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_no;
      BLTextView tvSelectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNo == null) {
        break missingId;
      }

      id = R.id.tv_select_yes;
      BLTextView tvSelectYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYes == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.yearView;
      WheelView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogSelectDateBinding((LinearLayout) rootView, checkbox, dayView, llLongTime,
          llWheel, monthView, tvCancel, tvSelectNo, tvSelectYes, tvSure, yearView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
