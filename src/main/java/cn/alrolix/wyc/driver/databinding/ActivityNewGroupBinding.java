/*
 * Wraps the activity_new_group layout, keeping typed references to its RelativeLayout root and
 * three required child views so callers need no repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind looks each child up in a fixed order, then either
 * returns a fully populated binding or throws naming the first absent id. All fields are final and
 * set once in the private constructor, so every instance holds non-null views.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.wyc.driver.R;

public final class ActivityNewGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final MedicineRefreshLayout refreshLayoutGroup;

  @NonNull
  public final RecyclerView rvGroup;

  private ActivityNewGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull MedicineRefreshLayout refreshLayoutGroup,
      @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.refreshLayoutGroup = refreshLayoutGroup;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while attaching is done by hand just
    // below. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.refreshLayout_group;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      MedicineRefreshLayout refreshLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutGroup == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // three children were found.
      return new ActivityNewGroupBinding((RelativeLayout) rootView, llGroup, refreshLayoutGroup,
          rvGroup);
    }
    // getResourceName turns the numeric id into its resource name for the message: a missing
    // rv_group yields a name ending in "id/rv_group". An id unknown to these resources throws
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
