/*
 * Wraps the route-share screen layout so callers get typed, non-null references to its eleven
 * child views instead of looking each one up. Callers start with one of the two inflate methods,
 * or with bind for a view tree that already exists. Both inflate methods end in bind, which finds
 * every child and only then builds the instance. The binding holds just the views it was given and
 * keeps no other state.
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

public final class ActivityRouteShareBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the passed root to it. A root
   * of any other type fails with ClassCastException, but only after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivShareRouteCenter;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvPrePrice;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Bound as an ImageView despite its tv prefix, because bind looks it up with that type, so
   * TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvSlog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which passes each argument only after checking it is
   * non-null.
   */
  private ActivityRouteShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edit,
      @NonNull ImageView ivCar, @NonNull ImageView ivQr, @NonNull ImageView ivShareRouteCenter,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvPrePrice, @NonNull TextView tvRoute,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull ImageView tvSlog,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivCar = ivCar;
    this.ivQr = ivQr;
    this.ivShareRouteCenter = ivShareRouteCenter;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPrePrice = tvPrePrice;
    this.tvRoute = tvRoute;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvSlog = tvSlog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the call returns the layout root
    // rather than parent. Here parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_route_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so an early exit from the block leaves id
    // holding the first missing view. Lookups run in this order, so only that first one is
    // reported even when several are missing.
    missingId: {
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_share_route_center;
      ImageView ivShareRouteCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRouteCenter == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_pre_price;
      TextView tvPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePrice == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_slog;
      ImageView tvSlog = ViewBindings.findChildViewById(rootView, id);
      if (tvSlog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRouteShareBinding((ConstraintLayout) rootView, edit, ivCar, ivQr,
          ivShareRouteCenter, tvCurrentPrice, tvPrePrice, tvRoute, tvSave, tvShare, tvSlog,
          tvTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if edit and iv_car
    // are found but iv_qr is not, id still holds R.id.iv_qr and the exception text ends with
    // id/iv_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
