/*
 * Holds typed references to the views of one permission row: a name, a description, a status text,
 * a status container and an arrow image, all under a LinearLayout root. inflate builds the row
 * from the item_permission layout and passes its root to bind, while bind can also be used on its
 * own for a row that is already inflated. bind resolves the five children by ID in order and
 * throws on the first that is absent, so a returned binding never has a null field.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutPermissionStatus;

  @NonNull
  public final TextView tvPermissionDescription;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvPermissionStatus;

  private ItemPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutPermissionStatus, @NonNull TextView tvPermissionDescription,
      @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutPermissionStatus = layoutPermissionStatus;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionStatus = tvPermissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. Attachment happens
    // explicitly below, so the returned root is the row rather than the parent, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the labelled block reports the ID whose lookup
    // failed; for example, it reports tv_permission_status if only that view is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_permission_status;
      LinearLayout layoutPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tv_permission_status;
      TextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemPermissionBinding((LinearLayout) rootView, ivArrow, layoutPermissionStatus,
          tvPermissionDescription, tvPermissionName, tvPermissionStatus);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
