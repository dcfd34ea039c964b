/*
 * Gives typed, direct access to the views of the activity_confirm_info layout, whose root is a
 * ScrollView: two buttons, nine text fields, two images and three LinearLayoutCompat sections.
 * Both inflate overloads build the view tree from that resource and pass it to bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor. Because bind
 * refuses to construct when any view is missing, an instance always has every field set, and
 * callers read those fields instead of repeating id lookups.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityConfirmInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etDateoffirstissue;

  @NonNull
  public final EditText etIdnum;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etOwner;

  @NonNull
  public final EditText etPlateno;

  @NonNull
  public final EditText etRegisterdate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayoutCompat llcDrivinglizence;

  @NonNull
  public final LinearLayoutCompat llcIdentity;

  @NonNull
  public final LinearLayoutCompat llcVehiclelicense;

  /**
   * Private so that bind is the only way to build an instance. bind reaches it only after all
   * sixteen child lookups returned non-null, which is what lets every field be final and non-null.
   */
  private ActivityConfirmInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirm,
      @NonNull Button btnTake, @NonNull EditText etClass, @NonNull EditText etDateoffirstissue,
      @NonNull EditText etIdnum, @NonNull EditText etModel, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull EditText etOwner, @NonNull EditText etPlateno,
      @NonNull EditText etRegisterdate, @NonNull ImageView ivBack, @NonNull ImageView ivCard,
      @NonNull LinearLayoutCompat llcDrivinglizence, @NonNull LinearLayoutCompat llcIdentity,
      @NonNull LinearLayoutCompat llcVehiclelicense) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnTake = btnTake;
    this.etClass = etClass;
    this.etDateoffirstissue = etDateoffirstissue;
    this.etIdnum = etIdnum;
    this.etModel = etModel;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etOwner = etOwner;
    this.etPlateno = etPlateno;
    this.etRegisterdate = etRegisterdate;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.llcDrivinglizence = llcDrivinglizence;
    this.llcIdentity = llcIdentity;
    this.llcVehiclelicense = llcVehiclelicense;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no container to resolve
    // against, and nothing is attached. Use the three-argument form when the view will live inside
    // a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent rather
    // than the layout root, and bind would then search the wrong view. The parent still supplies
    // LayoutParams, and attachment is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it still names the view that
      // failed. Lookups follow field order and stop at the first gap, so if both et_idnum and
      // et_name were absent, only et_idnum would be reported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.et_class;
      EditText etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.et_dateoffirstissue;
      EditText etDateoffirstissue = ViewBindings.findChildViewById(rootView, id);
      if (etDateoffirstissue == null) {
        break missingId;
      }

      id = R.id.et_idnum;
      EditText etIdnum = ViewBindings.findChildViewById(rootView, id);
      if (etIdnum == null) {
        break missingId;
      }

      id = R.id.et_model;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_owner;
      EditText etOwner = ViewBindings.findChildViewById(rootView, id);
      if (etOwner == null) {
        break missingId;
      }

      id = R.id.et_plateno;
      EditText etPlateno = ViewBindings.findChildViewById(rootView, id);
      if (etPlateno == null) {
        break missingId;
      }

      id = R.id.et_registerdate;
      EditText etRegisterdate = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterdate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.llc_drivinglizence;
      LinearLayoutCompat llcDrivinglizence = ViewBindings.findChildViewById(rootView, id);
      if (llcDrivinglizence == null) {
        break missingId;
      }

      id = R.id.llc_identity;
      LinearLayoutCompat llcIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llcIdentity == null) {
        break missingId;
      }

      id = R.id.llc_vehiclelicense;
      LinearLayoutCompat llcVehiclelicense = ViewBindings.findChildViewById(rootView, id);
      if (llcVehiclelicense == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a ScrollView
      // and throws ClassCastException if the XML root changes type.
      return new ActivityConfirmInfoBinding((ScrollView) rootView, btnConfirm, btnTake, etClass,
          etDateoffirstissue, etIdnum, etModel, etName, etNumber, etOwner, etPlateno,
          etRegisterdate, ivBack, ivCard, llcDrivinglizence, llcIdentity, llcVehiclelicense);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/et_plateno rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
