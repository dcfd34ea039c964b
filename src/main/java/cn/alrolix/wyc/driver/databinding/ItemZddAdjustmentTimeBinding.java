/*
 * Binds a time-adjustment item with two parallel halves under a LinearLayout root, each half a
 * LinearLayout holding an ImageView and a TextView. inflate builds item_zdd_adjustment_time and
 * passes the root to bind. bind resolves six children by ID in order and takes the seventh
 * reference, itemZddAdjustmentTimeLl, from the root itself. Any missing child ends the labelled
 * block and produces a NullPointerException naming that ID, so a returned binding has all fields
 * set.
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

public final class ItemZddAdjustmentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemZddAdjustmentTimeIv1;

  @NonNull
  public final ImageView itemZddAdjustmentTimeIv2;

  /**
   * Refers to the same object as rootView, because bind passes the root for both, so getRoot and
   * this field are interchangeable.
   */
  @NonNull
  public final LinearLayout itemZddAdjustmentTimeLl;

  @NonNull
  public final LinearLayout itemZddAdjustmentTimeLl1;

  @NonNull
  public final LinearLayout itemZddAdjustmentTimeLl2;

  @NonNull
  public final TextView itemZddAdjustmentTimeTv1;

  @NonNull
  public final TextView itemZddAdjustmentTimeTv2;

  private ItemZddAdjustmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemZddAdjustmentTimeIv1, @NonNull ImageView itemZddAdjustmentTimeIv2,
      @NonNull LinearLayout itemZddAdjustmentTimeLl,
      @NonNull LinearLayout itemZddAdjustmentTimeLl1,
      @NonNull LinearLayout itemZddAdjustmentTimeLl2,
      @NonNull TextView itemZddAdjustmentTimeTv1, @NonNull TextView itemZddAdjustmentTimeTv2) {
    this.rootView = rootView;
    this.itemZddAdjustmentTimeIv1 = itemZddAdjustmentTimeIv1;
    this.itemZddAdjustmentTimeIv2 = itemZddAdjustmentTimeIv2;
    this.itemZddAdjustmentTimeLl = itemZddAdjustmentTimeLl;
    this.itemZddAdjustmentTimeLl1 = itemZddAdjustmentTimeLl1;
    this.itemZddAdjustmentTimeLl2 = itemZddAdjustmentTimeLl2;
    this.itemZddAdjustmentTimeTv1 = itemZddAdjustmentTimeTv1;
    this.itemZddAdjustmentTimeTv2 = itemZddAdjustmentTimeTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZddAdjustmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZddAdjustmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the item is attached explicitly so bind receives the
    // item root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zdd_adjustment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZddAdjustmentTimeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The root reference is taken without a lookup, so id
    // is not changed there, and a failure at ll1 still reports ll1.
    int id;
    missingId: {
      id = R.id.item_zdd_adjustment_time_iv1;
      ImageView itemZddAdjustmentTimeIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemZddAdjustmentTimeIv1 == null) {
        break missingId;
      }

      id = R.id.item_zdd_adjustment_time_iv2;
      ImageView itemZddAdjustmentTimeIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemZddAdjustmentTimeIv2 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check here; the cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout itemZddAdjustmentTimeLl = (LinearLayout) rootView;

      id = R.id.item_zdd_adjustment_time_ll1;
      LinearLayout itemZddAdjustmentTimeLl1 = ViewBindings.findChildViewById(rootView, id);
      if (itemZddAdjustmentTimeLl1 == null) {
        break missingId;
      }

      id = R.id.item_zdd_adjustment_time_ll2;
      LinearLayout itemZddAdjustmentTimeLl2 = ViewBindings.findChildViewById(rootView, id);
      if (itemZddAdjustmentTimeLl2 == null) {
        break missingId;
      }

      id = R.id.item_zdd_adjustment_time_tv1;
      TextView itemZddAdjustmentTimeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemZddAdjustmentTimeTv1 == null) {
        break missingId;
      }

      id = R.id.item_zdd_adjustment_time_tv2;
      TextView itemZddAdjustmentTimeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemZddAdjustmentTimeTv2 == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as itemZddAdjustmentTimeLl.
      return new ItemZddAdjustmentTimeBinding((LinearLayout) rootView, itemZddAdjustmentTimeIv1,
          itemZddAdjustmentTimeIv2, itemZddAdjustmentTimeLl, itemZddAdjustmentTimeLl1,
          itemZddAdjustmentTimeLl2, itemZddAdjustmentTimeTv1, itemZddAdjustmentTimeTv2);
    }
    // Resource name of the ID left by the failed lookup, such as a
    // package:id/item_zdd_adjustment_time_tv2 style name when only the second text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
