/*
 * Binds the group_fragment layout, a RelativeLayout root holding a RecyclerView and a
 * RelativeLayout. Callers get a binding from inflate, or from bind on a tree that is already
 * inflated. bind resolves both views by id before building the binding and throws with the missing
 * id otherwise.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class GroupFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout rvNoresult;

  private GroupFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout rvNoresult) {
    this.rootView = rootView;
    this.list = list;
    this.rvNoresult = rvNoresult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root reaching bind is always the inflated layout, because addView attaches it only after
    // inflation with attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static GroupFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If list is missing, rv_noresult is never searched and the message names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The view with this id must be a RelativeLayout; the lookup result is cast to that type on
      // assignment.
      id = R.id.rv_noresult;
      RelativeLayout rvNoresult = ViewBindings.findChildViewById(rootView, id);
      if (rvNoresult == null) {
        break missingId;
      }

      // Both children are known to be non-null here; the cast requires a RelativeLayout root.
      return new GroupFragmentBinding((RelativeLayout) rootView, list, rvNoresult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
