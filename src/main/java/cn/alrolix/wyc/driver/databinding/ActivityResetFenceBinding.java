/*
 * Binds the reset-fence layout, a FrameLayout root containing a MapView, a MapViewContainer,
 * buttons, a RadioGroup with radio buttons, and text labels. inflate builds the tree from
 * R.layout.activity_reset_fence and forwards the root to bind. bind resolves twenty-five child
 * views by ID in a fixed order and passes them to the private constructor. The binding only stores
 * the MapView reference and calls none of its methods, so any lifecycle calls the map needs are
 * left to the code that holds the binding.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.zdd.view.MapViewContainer;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.MapView;

/**
 * Instances exist only after bind has found every one of the twenty-five views, so no public field
 * is ever null.
 */
public final class ActivityResetFenceBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the inflated root to FrameLayout, so the XML root must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReach;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Typed as RadioButton, as are ivClose, ivRect, tvMore and tvReset. The assignment in bind
   * checks the type, so the view with this ID must be a RadioButton or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton ivCircle;

  @NonNull
  public final RadioButton ivClose;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final RadioButton ivRect;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Looked up separately from mapView; both IDs must exist in the layout, and bind fails on
   * whichever comes first in its order if either is absent.
   */
  @NonNull
  public final MapViewContainer mapContainer;

  /**
   * The field type is the AMap SDK's MapView, so the element with ID mapView must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final RelativeLayout rlAnim;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvMapTip;

  @NonNull
  public final RadioButton tvMore;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvReach;

  @NonNull
  public final RadioButton tvReset;

  /**
   * Private and called only from bind, with all arguments already checked for null.
   */
  private ActivityResetFenceBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReach, @NonNull Button btnStart, @NonNull ImageView icon,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull RadioButton ivCircle,
      @NonNull RadioButton ivClose, @NonNull ImageView ivFinger, @NonNull RadioButton ivRect,
      @NonNull LinearLayout llEdit, @NonNull MapViewContainer mapContainer,
      @NonNull MapView mapView, @NonNull RadioGroup rgMenu, @NonNull RelativeLayout rlAnim,
      @NonNull RelativeLayout rlGuide, @NonNull TextView tvAddress, @NonNull TextView tvBottomTip,
      @NonNull TextView tvCenter, @NonNull TextView tvClick, @NonNull TextView tvMapTip,
      @NonNull RadioButton tvMore, @NonNull TextView tvRange, @NonNull TextView tvReach,
      @NonNull RadioButton tvReset) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReach = btnReach;
    this.btnStart = btnStart;
    this.icon = icon;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCircle = ivCircle;
    this.ivClose = ivClose;
    this.ivFinger = ivFinger;
    this.ivRect = ivRect;
    this.llEdit = llEdit;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.rgMenu = rgMenu;
    this.rlAnim = rlAnim;
    this.rlGuide = rlGuide;
    this.tvAddress = tvAddress;
    this.tvBottomTip = tvBottomTip;
    this.tvCenter = tvCenter;
    this.tvClick = tvClick;
    this.tvMapTip = tvMapTip;
    this.tvMore = tvMore;
    this.tvRange = tvRange;
    this.tvReach = tvReach;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself, and the root's layout
    // params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; when a parent is given, it only supplies layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_reset_fence, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetFenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the twenty-five lookups, so a break leaves it naming the
    // first absent view. For example, if tv_map_tip is missing, the twenty lookups from
    // btn_confirm to tv_click succeed, the twenty-first breaks, and the message names tv_map_tip
    // even if later views are missing too.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reach;
      Button btnReach = ViewBindings.findChildViewById(rootView, id);
      if (btnReach == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      RadioButton ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      RadioButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_rect;
      RadioButton ivRect = ViewBindings.findChildViewById(rootView, id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapViewContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById searches all descendants of the root, so this finds the MapView wherever
      // it is nested, including inside mapContainer.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rg_menu;
      RadioGroup rgMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgMenu == null) {
        break missingId;
      }

      id = R.id.rl_anim;
      RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_map_tip;
      TextView tvMapTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTip == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RadioButton tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_reach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RadioButton tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // element is not a FrameLayout.
      return new ActivityResetFenceBinding((FrameLayout) rootView, btnConfirm, btnReach, btnStart,
          icon, iv1, iv2, ivCircle, ivClose, ivFinger, ivRect, llEdit, mapContainer, mapView,
          rgMenu, rlAnim, rlGuide, tvAddress, tvBottomTip, tvCenter, tvClick, tvMapTip, tvMore,
          tvRange, tvReach, tvReset);
    }
    // Resolves the failing numeric ID into its resource name, such as the entry for tv_map_tip in
    // the example above, so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
