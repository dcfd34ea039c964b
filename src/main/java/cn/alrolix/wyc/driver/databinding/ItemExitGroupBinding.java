/*
 * Holds direct references to the views of the item_exit_group layout: a LinearLayout root holding
 * two BLButton buttons, an ImageView, an inner LinearLayout and a TextView. Both inflate overloads
 * end in bind, and callers that already have the inflated view can call bind directly. bind looks
 * up each child by ID in a fixed order and builds the object only when all five are found, so
 * every public field is non-null once construction succeeds.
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

import com.noober.background.view.BLButton;

public final class ItemExitGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnAgree;

  @NonNull
  public final BLButton btnDisagree;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llIsconsent;

  @NonNull
  public final TextView tvUserName;

  private ItemExitGroupBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnAgree,
      @NonNull BLButton btnDisagree, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llIsconsent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivUserPhoto = ivUserPhoto;
    this.llIsconsent = llIsconsent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExitGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExitGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params;
    // attaching happens in the addView call below. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_exit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExitGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view, in the order btn_agree, btn_disagree, iv_user_photo, ll_isconsent,
    // tv_user_name.
    missingId: {
      id = R.id.btn_agree;
      BLButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      BLButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_isconsent;
      LinearLayout llIsconsent = ViewBindings.findChildViewById(rootView, id);
      if (llIsconsent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemExitGroupBinding((LinearLayout) rootView, btnAgree, btnDisagree, ivUserPhoto,
          llIsconsent, tvUserName);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
