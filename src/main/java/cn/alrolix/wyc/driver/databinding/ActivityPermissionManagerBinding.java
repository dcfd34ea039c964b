/*
 * Binds the activity_permission_manager layout: a LinearLayout root holding one RecyclerView,
 * rv_permission_list, exposed as rvPermissionList. The inflate overloads build the tree and call
 * bind, which looks that view up once and either returns a complete binding or throws.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityPermissionManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPermissionList;

  private ActivityPermissionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPermissionList) {
    this.rootView = rootView;
    this.rvPermissionList = rvPermissionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root; attachToParent true requires
    // a non-null parent because parent.addView is then called.
    View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_permission_list;
      RecyclerView rvPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionList == null) {
        break missingId;
      }

      return new ActivityPermissionManagerBinding((LinearLayout) rootView, rvPermissionList);
    }
    // Reachable only when rv_permission_list is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
