/*
 * Binds the inter-city driver header item, whose root is a SquareLinearLayout holding a
 * CircleImageView and a phone TextView. The single-argument inflate delegates with a null parent
 * and no attaching. The three-argument form inflates list_item_inter_city_driver_header detached,
 * adds it to the parent only when asked, then calls bind. bind resolves img_head and then
 * tv_phone, and throws a NullPointerException naming whichever is missing first.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.intercity.view.SquareLinearLayout;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

public final class ListItemInterCityDriverHeaderBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvPhone;

  private ListItemInterCityDriverHeaderBinding(@NonNull SquareLinearLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInterCityDriverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInterCityDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_inter_city_driver_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInterCityDriverHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting to SquareLinearLayout ties this binding to the layout's root element type; any
      // other root fails here with ClassCastException.
      return new ListItemInterCityDriverHeaderBinding((SquareLinearLayout) rootView, imgHead,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
