/*
 * Binds the activity_new_order_hall layout: a LinearLayout root with a TabLayout and a ViewPager
 * located by id. Either inflate overload builds the tree and hands it to bind. bind checks the two
 * children in order and either returns a binding whose final fields are all non-null, or throws
 * NullPointerException carrying the resource name of the first view it could not find.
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
import androidx.viewpager.widget.ViewPager;

import cn.alrolix.wyc.driver.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityNewOrderHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout orderHallTab;

  @NonNull
  public final ViewPager orderHallViewpager;

  private ActivityNewOrderHallBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout orderHallTab, @NonNull ViewPager orderHallViewpager) {
    this.rootView = rootView;
    this.orderHallTab = orderHallTab;
    this.orderHallViewpager = orderHallViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrderHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment so that addView below does it only when asked. Asking to
    // attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_new_order_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrderHallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.orderHall_tab;
      // A view found under this id but not a TabLayout causes ClassCastException on assignment,
      // not a null result.
      TabLayout orderHallTab = ViewBindings.findChildViewById(rootView, id);
      if (orderHallTab == null) {
        break missingId;
      }

      id = R.id.orderHall_viewpager;
      // Order matters for the error: if both ids are missing, orderHall_tab is named because it is
      // checked first.
      ViewPager orderHallViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderHallViewpager == null) {
        break missingId;
      }

      // The unchecked cast of the root throws ClassCastException unless the layout's root is a
      // LinearLayout.
      return new ActivityNewOrderHallBinding((LinearLayout) rootView, orderHallTab,
          orderHallViewpager);
    }
    // The name comes from the resources of the root's context, so the message shows the id's
    // resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
