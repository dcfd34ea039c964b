/*
 * Gives typed access to the seven id-carrying views of activity_verification_code under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind looks each view up in a
 * fixed order, stops at the first one not found and throws with its resource name. Only a complete
 * set of views reaches the private constructor, and the final fields keep an instance tied to one
 * tree.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.user.view.VerificationCodeInput;
import cn.alrolix.wyc.driver.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView imgVerificationCode;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvPhone;

  /**
   * bind assigns the lookup result to this declared type, so the view with id v_inputbox must be a
   * VerificationCodeInput or that assignment fails with a ClassCastException.
   */
  @NonNull
  public final VerificationCodeInput vInputbox;

  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnGetCode,
      @NonNull EditText etVerificationCode, @NonNull ImageView imgVerificationCode,
      @NonNull LinearLayout llTitle, @NonNull TextView tvPhone,
      @NonNull VerificationCodeInput vInputbox) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetCode = btnGetCode;
    this.etVerificationCode = etVerificationCode;
    this.imgVerificationCode = imgVerificationCode;
    this.llTitle = llTitle;
    this.tvPhone = tvPhone;
    this.vInputbox = vInputbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters here. Attachment happens next, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the current id to the error path after it; reaching the
    // return means all seven lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the earliest absent one
      // is named, starting with btn_back.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.img_verification_code;
      ImageView imgVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_inputbox;
      VerificationCodeInput vInputbox = ViewBindings.findChildViewById(rootView, id);
      if (vInputbox == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found; a root of another type
      // fails here with a ClassCastException.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, btnBack, btnGetCode,
          etVerificationCode, imgVerificationCode, llTitle, tvPhone, vInputbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
