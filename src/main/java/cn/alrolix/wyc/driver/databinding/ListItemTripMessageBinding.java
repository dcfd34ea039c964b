/*
 * Holds typed references to the six views of the list_item_trip_message layout. inflate builds the
 * view tree and hands it to bind; bind, also callable on its own with a view inflated elsewhere,
 * finds each child by ID in a fixed order and either returns a complete binding or throws naming
 * the first absent view. The root must be a ConstraintLayout, and a second ConstraintLayout,
 * vMessageItem, is looked up as a child below it.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ListItemTripMessageBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it unchanged, and it is a different object from
   * vMessageItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  /**
   * A BLTextView here although ListItemTodayRouteBinding binds its own tv_date as a plain
   * TextView; each layout decides the type, and a mismatch fails at the cast in bind.
   */
  @NonNull
  public final BLTextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vLookDetail;

  @NonNull
  public final ConstraintLayout vMessageItem;

  private ListItemTripMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvContent, @NonNull BLTextView tvDate, @NonNull TextView tvTitle,
      @NonNull RelativeLayout vLookDetail, @NonNull ConstraintLayout vMessageItem) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vLookDetail = vLookDetail;
    this.vMessageItem = vMessageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTripMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTripMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so root is always this layout's own top view; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_trip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTripMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BLTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_look_detail;
      RelativeLayout vLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (vLookDetail == null) {
        break missingId;
      }

      id = R.id.v_message_item;
      ConstraintLayout vMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (vMessageItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view passed to bind is not a
      // ConstraintLayout.
      return new ListItemTripMessageBinding((ConstraintLayout) rootView, ivTop, tvContent, tvDate,
          tvTitle, vLookDetail, vMessageItem);
    }
    // Only reached through a break, so id is always the ID of a view that is absent, never a stale
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
