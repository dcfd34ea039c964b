/*
 * Binds the login screen's inflated layout to typed final fields, so callers reach its buttons,
 * text inputs, checkbox and text views without repeated lookups. Either inflate overload inflates
 * R.layout.activity_login and hands the root to bind. bind searches for every required child by id
 * in a fixed order and builds an instance through the private constructor only when all of them
 * are found. A missing child stops the search at once and becomes a NullPointerException naming
 * that id. Every field is set once in the constructor and never changes afterwards.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

/**
 * Holds one reference per required view of the login layout. Instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so a
   * layout with any other root type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnGetcode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnOneKeyLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgPhoneclear;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLookPassword;

  @NonNull
  public final LinearLayout llAccountPhone;

  @NonNull
  public final LinearLayout llAccountpass;

  @NonNull
  public final LinearLayout llAccountpass1;

  /**
   * Same object as rootView. bind takes it by casting the root instead of searching for it, so
   * this field and getRoot always return the identical LinearLayout.
   */
  @NonNull
  public final LinearLayout llMainLogin;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAccountpass;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCuetitle;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegisterDriver;

  /**
   * Last view that bind checks, so its absence is reported only after every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final TextView vvDeveloper;

  /**
   * Only stores the references it is given and checks nothing itself; bind guarantees that none of
   * them is null. The argument order must match the parameter order exactly, because many
   * parameters share a type and would swap silently.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGetcode, @NonNull Button btnLogin, @NonNull Button btnOneKeyLogin,
      @NonNull CheckBox checkbox, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView imgClear, @NonNull ImageView imgPhoneclear,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLookPassword,
      @NonNull LinearLayout llAccountPhone, @NonNull LinearLayout llAccountpass,
      @NonNull LinearLayout llAccountpass1, @NonNull LinearLayout llMainLogin,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPhone, @NonNull LinearLayout llTitle,
      @NonNull TextView tvAccountpass, @NonNull TextView tvAgreement,
      @NonNull TextView tvClearCache, @NonNull TextView tvCuetitle,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvRegisterDriver,
      @NonNull TextView vvDeveloper) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetcode = btnGetcode;
    this.btnLogin = btnLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.checkbox = checkbox;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgClear = imgClear;
    this.imgPhoneclear = imgPhoneclear;
    this.ivLeft = ivLeft;
    this.ivLookPassword = ivLookPassword;
    this.llAccountPhone = llAccountPhone;
    this.llAccountpass = llAccountpass;
    this.llAccountpass1 = llAccountpass1;
    this.llMainLogin = llMainLogin;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llTitle = llTitle;
    this.tvAccountpass = tvAccountpass;
    this.tvAgreement = tvAgreement;
    this.tvClearCache = tvClearCache;
    this.tvCuetitle = tvCuetitle;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegisterDriver = tvRegisterDriver;
    this.vvDeveloper = vvDeveloper;
  }

  /**
   * Returns the LinearLayout the binding was built from; this is the view a caller attaches to a
   * window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller decides where it goes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, because the third argument is always false; passing parent
   * only lets LayoutInflater create layout params that suit that container. When attachToParent is
   * true the root is added afterwards with addView, so parent must then be non-null or the call
   * throws before bind runs.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that has already been inflated, not only one from inflate. It returns a
   * binding only when every required child is present; otherwise it throws.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // still names that view. For example, if btn_getcode and et_name were both absent, the break
    // at the second step leaves id equal to R.id.btn_getcode, and et_name is never searched.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so only
      // views inside the layout can match.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_getcode;
      Button btnGetcode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_oneKeyLogin;
      Button btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_phoneclear;
      ImageView imgPhoneclear = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneclear == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_look_password;
      ImageView ivLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPassword == null) {
        break missingId;
      }

      id = R.id.ll_account_phone;
      LinearLayout llAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPhone == null) {
        break missingId;
      }

      id = R.id.ll_accountpass;
      LinearLayout llAccountpass = ViewBindings.findChildViewById(rootView, id);
      if (llAccountpass == null) {
        break missingId;
      }

      id = R.id.ll_accountpass1;
      LinearLayout llAccountpass1 = ViewBindings.findChildViewById(rootView, id);
      if (llAccountpass1 == null) {
        break missingId;
      }

      // The root is taken directly instead of searched, because the child search never returns the
      // root itself. This cast, and the one in the return, throw ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llMainLogin = (LinearLayout) rootView;

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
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

      id = R.id.tv_accountpass;
      TextView tvAccountpass = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountpass == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cuetitle;
      TextView tvCuetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCuetitle == null) {
        break missingId;
      }

      id = R.id.tv_Forgot_Password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_driver;
      TextView tvRegisterDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDriver == null) {
        break missingId;
      }

      id = R.id.vv_developer;
      TextView vvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (vvDeveloper == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments follow the constructor's
      // parameter order, and rootView is passed both as the root and as llMainLogin.
      return new ActivityLoginBinding((LinearLayout) rootView, btnBack, btnGetcode, btnLogin,
          btnOneKeyLogin, checkbox, etName, etPassword, etPhone, imgClear, imgPhoneclear, ivLeft,
          ivLookPassword, llAccountPhone, llAccountpass, llAccountpass1, llMainLogin, llPassword,
          llPhone, llTitle, tvAccountpass, tvAgreement, tvClearCache, tvCuetitle, tvForgotPassword,
          tvRegisterDriver, vvDeveloper);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a view fail at bind time, not later at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
