/*
 * Binds the activity_new_my_trip layout, a LinearLayout root holding a TabLayout and a ViewPager
 * that are found by id. inflate creates the tree and defers to bind, which fails fast if either
 * child is absent, so a returned binding always exposes both. Nothing in this class links the tab
 * strip to the pager.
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

public final class ActivityNewMyTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout myTripTab;

  @NonNull
  public final ViewPager myTripViewpager;

  private ActivityNewMyTripBinding(@NonNull LinearLayout rootView, @NonNull TabLayout myTripTab,
      @NonNull ViewPager myTripViewpager) {
    this.rootView = rootView;
    this.myTripTab = myTripTab;
    this.myTripViewpager = myTripViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMyTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps parent-derived layout
    // parameters while making attachment explicit. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_new_my_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myTrip_tab;
      // findChildViewById searches beneath the root's children, so the root itself never matches.
      // Null here means the tab is absent, and id still names it for the message below.
      TabLayout myTripTab = ViewBindings.findChildViewById(rootView, id);
      if (myTripTab == null) {
        break missingId;
      }

      id = R.id.myTrip_viewpager;
      ViewPager myTripViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myTripViewpager == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityNewMyTripBinding((LinearLayout) rootView, myTripTab, myTripViewpager);
    }
    // If both views are missing, only myTrip_tab is reported, because it is checked first and the
    // block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
