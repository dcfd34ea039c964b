/*
 * Holds typed references to the views of the popup_add_service layout: a RelativeLayout root,
 * three LinearLayout-based containers, two more LinearLayouts, three BLTextViews and one TextView.
 * The inflate overloads build the tree and hand its root to bind. bind resolves all eight children
 * before the private constructor runs, so every public field is non-null once a binding is
 * returned. Fields are final, so binding a different tree needs a new instance made through bind
 * or inflate.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class PopupAddServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the children it is only cast, never
   * searched for by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final BLLinearLayout llDialogContainer;

  @NonNull
  public final LinearLayout llDoubleButtonArea;

  @NonNull
  public final LinearLayout llSingleButtonArea;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvConfirmSingle;

  @NonNull
  public final TextView tvDialogTitle;

  private PopupAddServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContentContainer, @NonNull BLLinearLayout llDialogContainer,
      @NonNull LinearLayout llDoubleButtonArea, @NonNull LinearLayout llSingleButtonArea,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm,
      @NonNull BLTextView tvConfirmSingle, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.llDialogContainer = llDialogContainer;
    this.llDoubleButtonArea = llDoubleButtonArea;
    this.llSingleButtonArea = llSingleButtonArea;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmSingle = tvConfirmSingle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets the root take layout params from that
    // parent. The addView below then attaches it exactly once and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddServiceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so a break leaves it
      // naming the view that was missing.
      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_dialog_container;
      BLLinearLayout llDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContainer == null) {
        break missingId;
      }

      id = R.id.ll_double_button_area;
      LinearLayout llDoubleButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButtonArea == null) {
        break missingId;
      }

      id = R.id.ll_single_button_area;
      LinearLayout llSingleButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llSingleButtonArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_single;
      BLTextView tvConfirmSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSingle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes popup_add_service has a RelativeLayout root; any other root class throws
      // ClassCastException here, after all eight lookups have already succeeded.
      return new PopupAddServiceBinding((RelativeLayout) rootView, llContentContainer,
          llDialogContainer, llDoubleButtonArea, llSingleButtonArea, tvCancel, tvConfirm,
          tvConfirmSingle, tvDialogTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing tv_confirm is reported by its tv_confirm entry rather than a raw integer, which ties
    // the failure straight to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
