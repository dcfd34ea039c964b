/*
 * Binds the views of the view_settling_time layout to typed fields. inflate creates the view tree
 * from that layout and passes its root to bind. bind searches for fifteen required children in a
 * fixed order and fails on the first one missing; otherwise it passes them all to the private
 * constructor. The binding keeps only these references, fixed at construction, so every field
 * always points into the same tree as getRoot.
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

/**
 * Instances exist only after bind has found every field's view, because the constructor is
 * private.
 */
public final class ViewSettlingTimeBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnAgree;

  @NonNull
  public final BLButton btnAlreadyAgree;

  @NonNull
  public final BLButton btnDisagree;

  @NonNull
  public final ImageView ivDownUp;

  /**
   * Unlike the other bindings in this package that share the button and hint ids, this one also
   * requires iv_head, ll_hide and tv_immediately_depart, so the layout must contain all three.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llDepartDateTime;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llIsconsent;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCancelHint;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvImmediatelyDepart;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Assigns the views as given; the checks for missing views are done earlier, in bind.
   */
  private ViewSettlingTimeBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnAgree,
      @NonNull BLButton btnAlreadyAgree, @NonNull BLButton btnDisagree, @NonNull ImageView ivDownUp,
      @NonNull ImageView ivHead, @NonNull LinearLayout llDepartDateTime,
      @NonNull LinearLayout llHide, @NonNull LinearLayout llIsconsent, @NonNull LinearLayout llUser,
      @NonNull TextView tvCancelHint, @NonNull TextView tvDepartDate,
      @NonNull TextView tvDepartTime, @NonNull TextView tvImmediatelyDepart,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAlreadyAgree = btnAlreadyAgree;
    this.btnDisagree = btnDisagree;
    this.ivDownUp = ivDownUp;
    this.ivHead = ivHead;
    this.llDepartDateTime = llDepartDateTime;
    this.llHide = llHide;
    this.llIsconsent = llIsconsent;
    this.llUser = llUser;
    this.tvCancelHint = tvCancelHint;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvImmediatelyDepart = tvImmediatelyDepart;
    this.tvRemainingTime = tvRemainingTime;
    this.tvUsername = tvUsername;
  }

  /**
   * Gives back the root that bind received, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettlingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettlingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be created from it; attaching is left to the
    // step below, so the returned root is always the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.view_settling_time, parent, false);
    // parent is used here without a check, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView. id is set before each search, so on failure
   * it still holds the failing view's id. For example, if every view through iv_down_up is found
   * but iv_head is not, the exception names iv_head, and ll_depart_date_time and the views after
   * it are never searched.
   */
  @NonNull
  public static ViewSettlingTimeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the shared throw below it; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.btn_agree;
      // Returns null when no descendant of rootView carries the id, and the check below sends that
      // case to the error path.
      BLButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_already_agree;
      BLButton btnAlreadyAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      BLButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_down_up;
      ImageView ivDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDownUp == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_depart_date_time;
      LinearLayout llDepartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDepartDateTime == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_isconsent;
      LinearLayout llIsconsent = ViewBindings.findChildViewById(rootView, id);
      if (llIsconsent == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel_hint;
      TextView tvCancelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHint == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_immediately_depart;
      TextView tvImmediatelyDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyDepart == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed.
      return new ViewSettlingTimeBinding((LinearLayout) rootView, btnAgree, btnAlreadyAgree,
          btnDisagree, ivDownUp, ivHead, llDepartDateTime, llHide, llIsconsent, llUser,
          tvCancelHint, tvDepartDate, tvDepartTime, tvImmediatelyDepart, tvRemainingTime,
          tvUsername);
    }
    // The resource name, rather than the integer id, makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
