/*
 * Binds the find-account layout to typed fields: a back image, a get-code button, a phone EditText
 * with a clear icon, two containers and three texts. The inflate overloads create the layout
 * without attaching it, add it to a parent when asked, and hand the root to bind. bind resolves
 * nine required children by id in field order and throws a NullPointerException naming the first
 * missing one. A returned binding therefore always holds every view.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityFindAccountBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnGetcode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgPhoneclear;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvPrivacypolicy;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvTitles;

  /**
   * Only stores references; all null checks happen in bind before this runs.
   */
  private ActivityFindAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGetcode, @NonNull EditText etPhone, @NonNull ImageView imgPhoneclear,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llTitle,
      @NonNull TextView tvPrivacypolicy, @NonNull TextView tvSubhead, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetcode = btnGetcode;
    this.etPhone = etPhone;
    this.imgPhoneclear = imgPhoneclear;
    this.llPhone = llPhone;
    this.llTitle = llTitle;
    this.tvPrivacypolicy = tvPrivacypolicy;
    this.tvSubhead = tvSubhead;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_find_account, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; only descendants of rootView are searched, never
   * rootView itself.
   */
  @NonNull
  public static ActivityFindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_getcode;
      Button btnGetcode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_phoneclear;
      ImageView imgPhoneclear = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneclear == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacypolicy;
      TextView tvPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.tv_subhead;
      TextView tvSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new ActivityFindAccountBinding((LinearLayout) rootView, btnBack, btnGetcode, etPhone,
          imgPhoneclear, llPhone, llTitle, tvPrivacypolicy, tvSubhead, tvTitles);
    }
    // id holds the lookup that failed; if ll_title is missing, the five earlier lookups succeeded
    // and the message names ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
