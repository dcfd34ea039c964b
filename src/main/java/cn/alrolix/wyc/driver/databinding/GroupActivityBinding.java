/*
 * Holds the views of the group_activity layout: a RelativeLayout root with an ImageView, a
 * material TabLayout and a ViewPager. inflate creates the tree and delegates to bind. bind finds
 * the three views by id and throws, naming the first missing one, so a returned binding always has
 * all three set.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.alrolix.wyc.driver.R;

import com.google.android.material.tabs.TabLayout;

public final class GroupActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView createGroup;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewpager;

  private GroupActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView createGroup,
      @NonNull TabLayout tab, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.createGroup = createGroup;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only on request, so bind receives the layout's
    // root whether or not a parent is given.
    View root = inflater.inflate(R.layout.group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is create_group, tab, viewpager. With only viewpager missing, the first two finds
    // succeed and the message names viewpager.
    missingId: {
      id = R.id.create_group;
      ImageView createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.tab;
      // A view with the id tab that is not a TabLayout fails the implicit cast on assignment with
      // ClassCastException, rather than breaking out of the block.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout for this
      // cast to hold.
      return new GroupActivityBinding((RelativeLayout) rootView, createGroup, tab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
