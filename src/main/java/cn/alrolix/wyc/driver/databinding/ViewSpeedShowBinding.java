/*
 * Binds the view_speed_show layout, whose root is a RelativeLayout holding two BLRelativeLayout
 * containers, each with its own TextView. inflate builds the tree and passes its root to bind,
 * which finds the four children by id in order and fails on the first one absent. The binding only
 * keeps these references, fixed at construction.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLRelativeLayout;

/**
 * The constructor is private, so every instance comes through bind with all four views present.
 */
public final class ViewSpeedShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout rlNormalSpeed;

  @NonNull
  public final BLRelativeLayout rlOverSpeed;

  @NonNull
  public final TextView tvNormalSpeed;

  @NonNull
  public final TextView tvOverSpeed;

  private ViewSpeedShowBinding(@NonNull RelativeLayout rootView,
      @NonNull BLRelativeLayout rlNormalSpeed, @NonNull BLRelativeLayout rlOverSpeed,
      @NonNull TextView tvNormalSpeed, @NonNull TextView tvOverSpeed) {
    this.rootView = rootView;
    this.rlNormalSpeed = rlNormalSpeed;
    this.rlOverSpeed = rlOverSpeed;
    this.tvNormalSpeed = tvNormalSpeed;
    this.tvOverSpeed = tvOverSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent only when asked, so bind always
   * receives the layout root; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewSpeedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_speed_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for rl_normal_speed, rl_over_speed, tv_normal_speed and tv_over_speed in that order.
   * If, for example, rl_over_speed is absent, id still holds it when the block is left, so the
   * message names it and the two text views are never searched.
   */
  @NonNull
  public static ViewSpeedShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_normal_speed;
      BLRelativeLayout rlNormalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalSpeed == null) {
        break missingId;
      }

      id = R.id.rl_over_speed;
      BLRelativeLayout rlOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_normal_speed;
      TextView tvNormalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalSpeed == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      // The root is cast to a plain RelativeLayout, while the two containers must be
      // BLRelativeLayout; a type mismatch in either place throws ClassCastException.
      return new ViewSpeedShowBinding((RelativeLayout) rootView, rlNormalSpeed, rlOverSpeed,
          tvNormalSpeed, tvOverSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
