/*
 * Binds the popup_tired_remind layout to typed references: its LinearLayout root, one ImageView
 * and two TextViews. Callers either inflate the layout through an inflate overload or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each view by id and throws
 * as soon as one is absent. Once built, the binding only holds references and never changes.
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

public final class PopupTiredRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRoger;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private PopupTiredRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemind,
      @NonNull TextView tvRemind, @NonNull TextView tvRoger) {
    this.rootView = rootView;
    this.ivRemind = ivRemind;
    this.tvRemind = tvRemind;
    this.tvRoger = tvRoger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTiredRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTiredRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without attaching
    // the root. Attachment happens by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_tired_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTiredRemindBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so only the first missing view in lookup order is reported. For example, if iv_remind exists
    // but tv_remind does not, the message names tv_remind.
    missingId: {
      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_roger;
      TextView tvRoger = ViewBindings.findChildViewById(rootView, id);
      if (tvRoger == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new PopupTiredRemindBinding((LinearLayout) rootView, ivRemind, tvRemind, tvRoger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
