/*
 * Binds the activity_order_setting layout, whose LinearLayout root holds a ListViewInScrollView
 * under id list and a LinearLayout under ll_label. Both inflate overloads build the tree and call
 * bind. bind finds the two children in that order and returns a complete binding, or throws and
 * names the first id that is missing.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.intercity.view.ListViewInScrollView;
import cn.alrolix.wyc.driver.R;

public final class ActivityOrderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewInScrollView list;

  @NonNull
  public final LinearLayout llLabel;

  private ActivityOrderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewInScrollView list, @NonNull LinearLayout llLabel) {
    this.rootView = rootView;
    this.list = list;
    this.llLabel = llLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so bind receives the layout root; attachToParent
    // true needs a non-null parent, since parent.addView is then called.
    View root = inflater.inflate(R.layout.activity_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // list is checked first, so if both ids are missing, only list is named in the error.
      id = R.id.list;
      ListViewInScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityOrderSettingBinding((LinearLayout) rootView, list, llLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
