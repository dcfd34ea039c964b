/*
 * Wraps the list_item_home_function layout, a LinearLayout root with an ImageView and a TextView,
 * in typed fields. Callers either inflate the layout or bind an existing view. bind resolves both
 * children and returns only when both exist, so the public fields are never null.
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

public final class ListItemHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunctionIconType;

  @NonNull
  public final TextView tvFunctionContentType;

  private ListItemHomeFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFunctionIconType, @NonNull TextView tvFunctionContentType) {
    this.rootView = rootView;
    this.ivFunctionIconType = ivFunctionIconType;
    this.tvFunctionContentType = tvFunctionContentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The addView below does the attaching, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_function_icon_type is looked up first, so when both children are missing the exception
    // names it rather than tv_function_content_type.
    missingId: {
      id = R.id.iv_function_icon_type;
      ImageView ivFunctionIconType = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIconType == null) {
        break missingId;
      }

      id = R.id.tv_function_content_type;
      TextView tvFunctionContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionContentType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemHomeFunctionBinding((LinearLayout) rootView, ivFunctionIconType,
          tvFunctionContentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
