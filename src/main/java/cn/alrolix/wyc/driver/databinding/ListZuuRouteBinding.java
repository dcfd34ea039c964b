/*
 * Binds the four views of the list_zuu_route layout to typed final fields. inflate builds the tree
 * from the layout and passes its root to bind, which finds the image, the two text views and the
 * plain view by ID. It returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first ID it could not find. The root must be a ConstraintLayout.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ListZuuRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tvReach;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed only as View, so bind accepts any view type carrying view_diver and never fails on a
   * cast for this field.
   */
  @NonNull
  public final View viewDiver;

  private ListZuuRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull TextView tvReach, @NonNull TextView tvStart,
      @NonNull View viewDiver) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tvReach = tvReach;
    this.tvStart = tvStart;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListZuuRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListZuuRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own view; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.list_zuu_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListZuuRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one; with tv_start and view_diver both absent, only tv_start is reported.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_reach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // All four lookups succeeded here; only the cast of the root can still fail.
      return new ListZuuRouteBinding((ConstraintLayout) rootView, ivCheckStatus, tvReach, tvStart,
          viewDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
