/*
 * Binds the bottom drag view layout, whose root is a SlideToRightLayout exposed both as root and
 * as dragLayout. Around it sit three BLRelativeLayout containers, an ImageView and two TextViews,
 * all found by id. Both inflate overloads end in bind, which casts the root, looks the six
 * children up one at a time in declaration order and builds an immutable holder only when all six
 * exist. The first absent id stops the search and is named in the thrown exception. Callers then
 * use the public fields instead of calling findViewById themselves.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLRelativeLayout;

public final class LayoutBottomDragViewBinding implements ViewBinding {
  @NonNull
  private final SlideToRightLayout rootView;

  /**
   * Identical to rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final SlideToRightLayout dragLayout;

  /**
   * Found by R.id.parent_1, the first child lookup, so it is the one reported if the layout lacks
   * every child.
   */
  @NonNull
  public final BLRelativeLayout parent1;

  @NonNull
  public final BLRelativeLayout parentBg;

  @NonNull
  public final BLRelativeLayout rlViewBg;

  @NonNull
  public final ImageView slide1;

  /**
   * Looked up by R.id.tv_bottom_center.
   */
  @NonNull
  public final TextView tvBottomCenter;

  /**
   * Found by R.id.tv_right_price, the last lookup; its miss is reported only when the five before
   * it were found.
   */
  @NonNull
  public final TextView tvRightPrice;

  private LayoutBottomDragViewBinding(@NonNull SlideToRightLayout rootView,
      @NonNull SlideToRightLayout dragLayout, @NonNull BLRelativeLayout parent1,
      @NonNull BLRelativeLayout parentBg, @NonNull BLRelativeLayout rlViewBg,
      @NonNull ImageView slide1, @NonNull TextView tvBottomCenter, @NonNull TextView tvRightPrice) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.parent1 = parent1;
    this.parentBg = parentBg;
    this.rlViewBg = rlViewBg;
    this.slide1 = slide1;
    this.tvBottomCenter = tvBottomCenter;
    this.tvRightPrice = tvRightPrice;
  }

  @Override
  @NonNull
  public SlideToRightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done next when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDragViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the throw,
    // with id still holding the failed lookup.
    missingId: {
      // The cast runs before any lookup, so a root that is not a SlideToRightLayout throws
      // ClassCastException rather than the missing-id exception.
      SlideToRightLayout dragLayout = (SlideToRightLayout) rootView;

      // Each step assigns id before searching, which is what lets the failure path report the
      // right name; a new child must follow the same pattern.
      id = R.id.parent_1;
      BLRelativeLayout parent1 = ViewBindings.findChildViewById(rootView, id);
      if (parent1 == null) {
        break missingId;
      }

      id = R.id.parent_bg;
      BLRelativeLayout parentBg = ViewBindings.findChildViewById(rootView, id);
      if (parentBg == null) {
        break missingId;
      }

      id = R.id.rl_view_bg;
      BLRelativeLayout rlViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rlViewBg == null) {
        break missingId;
      }

      // For example, if parent_1, parent_bg and rl_view_bg are found but slide_1 is not, the block
      // exits here and tv_bottom_center is never searched.
      id = R.id.slide_1;
      ImageView slide1 = ViewBindings.findChildViewById(rootView, id);
      if (slide1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_center;
      TextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCenter == null) {
        break missingId;
      }

      id = R.id.tv_right_price;
      TextView tvRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPrice == null) {
        break missingId;
      }

      return new LayoutBottomDragViewBinding((SlideToRightLayout) rootView, dragLayout, parent1,
          parentBg, rlViewBg, slide1, tvBottomCenter, tvRightPrice);
    }
    // Reached only through a break; the full resource name of id is joined to the fixed text of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
