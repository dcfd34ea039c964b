/*
 * Binds the fragment_my_trip layout: a LinearLayout, a MedicineRefreshHeader, a
 * MedicineRefreshLayout and a RecyclerView below a RelativeLayout root. inflate builds the tree
 * and delegates to bind. bind resolves the four required views by id and either returns a binding
 * whose fields are all non-null or throws, naming the first id it could not find.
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

import cn.alrolix.driver.netcar.util.MedicineRefreshHeader;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.wyc.driver.R;

public final class FragmentMyTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMyTrip;

  @NonNull
  public final MedicineRefreshHeader mRefreshHeader;

  @NonNull
  public final MedicineRefreshLayout refreshLayoutMyTrip;

  @NonNull
  public final RecyclerView rvMyTrip;

  /**
   * Private; only bind calls it, and only with views that are already known to be non-null.
   */
  private FragmentMyTripBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMyTrip,
      @NonNull MedicineRefreshHeader mRefreshHeader,
      @NonNull MedicineRefreshLayout refreshLayoutMyTrip, @NonNull RecyclerView rvMyTrip) {
    this.rootView = rootView;
    this.llMyTrip = llMyTrip;
    this.mRefreshHeader = mRefreshHeader;
    this.refreshLayoutMyTrip = refreshLayoutMyTrip;
    this.rvMyTrip = rvMyTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and then added with addView.
    // This keeps the value handed to bind as the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_my_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ll_my_trip, mRefreshHeader, refreshLayout_my_trip, rv_my_trip. If
    // only rv_my_trip is absent, three finds succeed and id is left at R.id.rv_my_trip for the
    // error message.
    missingId: {
      id = R.id.ll_my_trip;
      LinearLayout llMyTrip = ViewBindings.findChildViewById(rootView, id);
      if (llMyTrip == null) {
        break missingId;
      }

      id = R.id.mRefreshHeader;
      MedicineRefreshHeader mRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout_my_trip;
      MedicineRefreshLayout refreshLayoutMyTrip = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutMyTrip == null) {
        break missingId;
      }

      id = R.id.rv_my_trip;
      RecyclerView rvMyTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTrip == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentMyTripBinding((RelativeLayout) rootView, llMyTrip, mRefreshHeader,
          refreshLayoutMyTrip, rvMyTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
