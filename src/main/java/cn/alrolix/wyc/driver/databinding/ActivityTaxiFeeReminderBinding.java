/*
 * Binds the taxi fee reminder layout, whose root is a LinearLayout, to three TextViews: tip_text,
 * tv_arrive and tv_depart. inflate builds the tree, and bind checks the children and builds the
 * binding only when all three exist.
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

public final class ActivityTaxiFeeReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvDepart;

  /**
   * The three TextView parameters have the same type, so their order must match the call at the
   * end of bind.
   */
  private ActivityTaxiFeeReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipText, @NonNull TextView tvArrive, @NonNull TextView tvDepart) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.tvArrive = tvArrive;
    this.tvDepart = tvDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiFeeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiFeeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the root, not the parent, is returned; addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taxi_fee_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiFeeReminderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block with its id left in place.
    int id;
    missingId: {
      // The lookups run in the order tip_text, tv_arrive, tv_depart, and the first missing one is
      // the one reported.
      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found.
      return new ActivityTaxiFeeReminderBinding((LinearLayout) rootView, tipText, tvArrive,
          tvDepart);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
