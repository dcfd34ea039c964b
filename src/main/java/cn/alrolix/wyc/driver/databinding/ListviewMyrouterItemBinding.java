/*
 * Binds the five text views of the listview_myrouter_item layout, whose root is a LinearLayout.
 * inflate creates the tree and bind fetches each text view by ID into a final field, so a caller
 * gets either a binding with every field set or a NullPointerException that names the first ID
 * bind could not find. The binding keeps no state beyond these references.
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

public final class ListviewMyrouterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArriveDate;

  /**
   * tvDepartDate and tvDepartdate come from two different IDs, tv_depart_date and tv_departdate,
   * so both views must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartdate;

  @NonNull
  public final TextView tvDriverinfo;

  @NonNull
  public final TextView tvOrderstate;

  private ListviewMyrouterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArriveDate, @NonNull TextView tvDepartDate,
      @NonNull TextView tvDepartdate, @NonNull TextView tvDriverinfo,
      @NonNull TextView tvOrderstate) {
    this.rootView = rootView;
    this.tvArriveDate = tvArriveDate;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartdate = tvDepartdate;
    this.tvDriverinfo = tvDriverinfo;
    this.tvOrderstate = tvOrderstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewMyrouterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewMyrouterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; root is added to parent only afterwards, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_myrouter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewMyrouterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first absent view wins: if tv_departdate is absent, the two lookups before it succeed
    // and the following two never run.
    missingId: {
      id = R.id.tv_arrive_date;
      TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_departdate;
      TextView tvDepartdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartdate == null) {
        break missingId;
      }

      id = R.id.tv_driverinfo;
      TextView tvDriverinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverinfo == null) {
        break missingId;
      }

      id = R.id.tv_orderstate;
      TextView tvOrderstate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderstate == null) {
        break missingId;
      }

      // Every field gets a non-null view from above; the cast requires the root to be a
      // LinearLayout.
      return new ListviewMyrouterItemBinding((LinearLayout) rootView, tvArriveDate, tvDepartDate,
          tvDepartdate, tvDriverinfo, tvOrderstate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
