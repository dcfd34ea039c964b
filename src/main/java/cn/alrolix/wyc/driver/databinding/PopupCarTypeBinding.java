/*
 * Binds popup_car_type. inflate creates the layout, and bind finds the four required children
 * under the LinearLayout root (two ImageViews, a PinnedHeaderListView and a TextView) and
 * constructs the binding, or throws naming the first one absent. The binding only stores
 * references; filling the views is left to whoever holds it.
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

import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

public final class PopupCarTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivClose;

  /**
   * The layout must declare this type, or a subclass, at model_list; otherwise the generic
   * lookup's result fails its cast on assignment in bind.
   */
  @NonNull
  public final PinnedHeaderListView modelList;

  @NonNull
  public final TextView tvBrand;

  private PopupCarTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivClose, @NonNull PinnedHeaderListView modelList,
      @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.ivClose = ivClose;
    this.modelList = modelList;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so bind always
    // receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.popup_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCarTypeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.model_list;
      PinnedHeaderListView modelList = ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast requires a
      // LinearLayout root.
      return new PopupCarTypeBinding((LinearLayout) rootView, ivBrandLogo, ivClose, modelList,
          tvBrand);
    }
    // Reached only via a break. For example, if iv_brand_logo is found but iv_close is not, id
    // still holds iv_close, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
