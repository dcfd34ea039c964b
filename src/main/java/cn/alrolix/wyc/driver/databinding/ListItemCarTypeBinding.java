/*
 * Wraps the list_item_car_type layout, a RelativeLayout root with a UISwitchButton and a TextView,
 * in typed fields. Both inflate overloads end in bind, which resolves every child up front, so a
 * returned instance never holds a null view.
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

import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.wyc.driver.R;

public final class ListItemCarTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UISwitchButton compatSwitch;

  @NonNull
  public final TextView tvName;

  private ListItemCarTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull UISwitchButton compatSwitch, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.compatSwitch = compatSwitch;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id looked up, so a break reports exactly the view that was absent. For
    // example, a missing tv_name yields a message ending in ":id/tv_name".
    missingId: {
      id = R.id.compat_switch;
      UISwitchButton compatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (compatSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ListItemCarTypeBinding((RelativeLayout) rootView, compatSwitch, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
