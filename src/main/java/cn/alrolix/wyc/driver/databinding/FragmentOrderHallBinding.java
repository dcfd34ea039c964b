/*
 * Binds the fragment_order_hall layout, whose RelativeLayout root holds a LinearLayout, a
 * MedicineRefreshLayout and a RecyclerView. inflate creates the tree and passes its root to bind.
 * bind searches for three of the views by id, reuses the root itself for the fourth field, and
 * throws if any search fails.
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

public final class FragmentOrderHallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOrderHall;

  @NonNull
  public final MedicineRefreshLayout refreshLayoutOrderHall;

  @NonNull
  public final RelativeLayout rlOrderHall;

  @NonNull
  public final RecyclerView rvOrderHall;

  private FragmentOrderHallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOrderHall, @NonNull MedicineRefreshLayout refreshLayoutOrderHall,
      @NonNull RelativeLayout rlOrderHall, @NonNull RecyclerView rvOrderHall) {
    this.rootView = rootView;
    this.llOrderHall = llOrderHall;
    this.refreshLayoutOrderHall = refreshLayoutOrderHall;
    this.rlOrderHall = rlOrderHall;
    this.rvOrderHall = rvOrderHall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same detached inflation and optional addView as the other bindings, so bind always sees
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_order_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only three ids are searched here; when llOrderHall is missing, the message names
    // ll_order_hall and the later two are never looked up.
    missingId: {
      id = R.id.ll_order_hall;
      LinearLayout llOrderHall = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHall == null) {
        break missingId;
      }

      id = R.id.refreshLayout_order_hall;
      MedicineRefreshLayout refreshLayoutOrderHall = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutOrderHall == null) {
        break missingId;
      }

      // No search happens here. rlOrderHall is the root view cast to RelativeLayout, so this field
      // and getRoot() return the same object, and no id for it can appear in the error path.
      RelativeLayout rlOrderHall = (RelativeLayout) rootView;

      id = R.id.rv_order_hall;
      RecyclerView rvOrderHall = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHall == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlOrderHall, so any change made
      // through one field shows through the other.
      return new FragmentOrderHallBinding((RelativeLayout) rootView, llOrderHall,
          refreshLayoutOrderHall, rlOrderHall, rvOrderHall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
