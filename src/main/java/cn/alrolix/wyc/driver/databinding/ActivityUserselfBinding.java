/*
 * Connects the views of the activity_userself layout to typed fields so callers can reach each
 * child without looking it up by id. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up every required child in a fixed order and passes them all to the private
 * constructor. If any child is absent, bind throws instead of returning a partly filled object.
 * Instances hold only final references, and getRoot returns the same LinearLayout that bind
 * received.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.netcar.util.MedicineRefreshHeader;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

/**
 * Every field is final and set once in the constructor, so a returned instance always refers to
 * one inflated tree. The only ways to obtain an instance are the static inflate and bind methods.
 */
public final class ActivityUserselfBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which satisfies the ViewBinding
   * contract. All other children are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, this holds the child whose id matches the field and is non-null
   * once bind has returned. Its type is whatever the field declares, because findChildViewById is
   * generic and the assignment casts the found view.
   */
  @NonNull
  public final TextView evaluateDegree;

  @NonNull
  public final GridLayout glTool;

  @NonNull
  public final ImageView homeStar;

  @NonNull
  public final TextView homeStaramount;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llContactCustomer;

  @NonNull
  public final LinearLayout llContactMotocade;

  @NonNull
  public final LinearLayout llDetection;

  @NonNull
  public final LinearLayout llDriverMessage;

  @NonNull
  public final LinearLayout llEncourage;

  @NonNull
  public final LinearLayout llHealthClockIn;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final LinearLayout llMyroute;

  @NonNull
  public final LinearLayout llMywallet;

  @NonNull
  public final LinearLayout llNavsetting;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrdersetting;

  @NonNull
  public final LinearLayout llPerfectInformation;

  @NonNull
  public final LinearLayout llTakeCard;

  @NonNull
  public final LinearLayout llVehicleManager;

  /**
   * Declared with a project type rather than a framework view. A layout element of another class
   * under this id would fail the implicit cast in bind with a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final MedicineRefreshHeader mRefreshHeader;

  /**
   * Same implicit-cast rule as mRefreshHeader. The type must match the element in the layout.
   */
  @NonNull
  public final MedicineRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout personalDataRl;

  @NonNull
  public final RelativeLayout rlVersionNumber;

  @NonNull
  public final TextView tvLeijiXingcheng;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVehicleBrandTypename;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvVehiclecolor;

  @NonNull
  public final TextView tvVehicleno;

  @NonNull
  public final TextView tvVehicletype;

  @NonNull
  public final TextView walletTitle;

  @NonNull
  public final TextView walletValue;

  /**
   * Private so that only bind can create an instance, and bind does so only after every lookup has
   * returned non-null. Parameter order must match the argument list in bind exactly, because most
   * parameters share the types TextView or LinearLayout and a swap would still compile.
   */
  private ActivityUserselfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluateDegree, @NonNull GridLayout glTool, @NonNull ImageView homeStar,
      @NonNull TextView homeStaramount, @NonNull CircleImageView imgHead,
      @NonNull ImageView ivRight, @NonNull LinearLayout llContactCustomer,
      @NonNull LinearLayout llContactMotocade, @NonNull LinearLayout llDetection,
      @NonNull LinearLayout llDriverMessage, @NonNull LinearLayout llEncourage,
      @NonNull LinearLayout llHealthClockIn, @NonNull LinearLayout llMessageCenter,
      @NonNull LinearLayout llMyroute, @NonNull LinearLayout llMywallet,
      @NonNull LinearLayout llNavsetting, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrdersetting, @NonNull LinearLayout llPerfectInformation,
      @NonNull LinearLayout llTakeCard, @NonNull LinearLayout llVehicleManager,
      @NonNull MedicineRefreshHeader mRefreshHeader, @NonNull MedicineRefreshLayout mRefreshLayout,
      @NonNull RelativeLayout personalDataRl, @NonNull RelativeLayout rlVersionNumber,
      @NonNull TextView tvLeijiXingcheng, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvVehicleBrandTypename, @NonNull TextView tvVehicleInfo,
      @NonNull TextView tvVehiclecolor, @NonNull TextView tvVehicleno,
      @NonNull TextView tvVehicletype, @NonNull TextView walletTitle,
      @NonNull TextView walletValue) {
    // Plain stores with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.evaluateDegree = evaluateDegree;
    this.glTool = glTool;
    this.homeStar = homeStar;
    this.homeStaramount = homeStaramount;
    this.imgHead = imgHead;
    this.ivRight = ivRight;
    this.llContactCustomer = llContactCustomer;
    this.llContactMotocade = llContactMotocade;
    this.llDetection = llDetection;
    this.llDriverMessage = llDriverMessage;
    this.llEncourage = llEncourage;
    this.llHealthClockIn = llHealthClockIn;
    this.llMessageCenter = llMessageCenter;
    this.llMyroute = llMyroute;
    this.llMywallet = llMywallet;
    this.llNavsetting = llNavsetting;
    this.llOrder = llOrder;
    this.llOrdersetting = llOrdersetting;
    this.llPerfectInformation = llPerfectInformation;
    this.llTakeCard = llTakeCard;
    this.llVehicleManager = llVehicleManager;
    this.mRefreshHeader = mRefreshHeader;
    this.mRefreshLayout = mRefreshLayout;
    this.personalDataRl = personalDataRl;
    this.rlVersionNumber = rlVersionNumber;
    this.tvLeijiXingcheng = tvLeijiXingcheng;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvVehicleBrandTypename = tvVehicleBrandTypename;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehiclecolor = tvVehiclecolor;
    this.tvVehicleno = tvVehicleno;
    this.tvVehicletype = tvVehicletype;
    this.walletTitle = walletTitle;
    this.walletValue = walletValue;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to resolve the root element's layout_
   * attributes against, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityUserselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With
   * false, parent is used only during inflation.
   */
  @NonNull
  public static ActivityUserselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_userself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reached on both the attached and detached paths, so the binding is the same either way.
    return bind(root);
  }

  /**
   * Works on any view that already contains these ids, not only one from inflate. The view passed
   * in must itself be a LinearLayout, because it is cast at construction. That cast happens only
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityUserselfBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A labeled block rather than early returns. Every lookup failure jumps past the constructor
    // call to the shared error path below, carrying the id that failed. For example, if
    // evaluate_degree and gl_tool are found but home_star is not, id holds R.id.home_star at the
    // break. The message then names that entry, and no later lookups run.
    missingId: {
      // Assigned before each lookup so that id always names the view currently being searched for
      // when a break happens.
      id = R.id.evaluate_degree;
      TextView evaluateDegree = ViewBindings.findChildViewById(rootView, id);
      if (evaluateDegree == null) {
        break missingId;
      }

      // The same assign, find and check pattern repeats for every child. Adding a view means
      // adding a field, a constructor parameter, an assignment, a block like this and an argument
      // below.
      id = R.id.gl_tool;
      GridLayout glTool = ViewBindings.findChildViewById(rootView, id);
      if (glTool == null) {
        break missingId;
      }

      id = R.id.home_star;
      ImageView homeStar = ViewBindings.findChildViewById(rootView, id);
      if (homeStar == null) {
        break missingId;
      }

      id = R.id.home_staramount;
      TextView homeStaramount = ViewBindings.findChildViewById(rootView, id);
      if (homeStaramount == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_contact_customer;
      LinearLayout llContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llContactCustomer == null) {
        break missingId;
      }

      id = R.id.ll_contact_motocade;
      LinearLayout llContactMotocade = ViewBindings.findChildViewById(rootView, id);
      if (llContactMotocade == null) {
        break missingId;
      }

      id = R.id.ll_detection;
      LinearLayout llDetection = ViewBindings.findChildViewById(rootView, id);
      if (llDetection == null) {
        break missingId;
      }

      id = R.id.ll_driver_message;
      LinearLayout llDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDriverMessage == null) {
        break missingId;
      }

      id = R.id.ll_encourage;
      LinearLayout llEncourage = ViewBindings.findChildViewById(rootView, id);
      if (llEncourage == null) {
        break missingId;
      }

      id = R.id.ll_health_clock_in;
      LinearLayout llHealthClockIn = ViewBindings.findChildViewById(rootView, id);
      if (llHealthClockIn == null) {
        break missingId;
      }

      id = R.id.ll_message_center;
      LinearLayout llMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (llMessageCenter == null) {
        break missingId;
      }

      id = R.id.ll_myroute;
      LinearLayout llMyroute = ViewBindings.findChildViewById(rootView, id);
      if (llMyroute == null) {
        break missingId;
      }

      id = R.id.ll_mywallet;
      LinearLayout llMywallet = ViewBindings.findChildViewById(rootView, id);
      if (llMywallet == null) {
        break missingId;
      }

      id = R.id.ll_navsetting;
      LinearLayout llNavsetting = ViewBindings.findChildViewById(rootView, id);
      if (llNavsetting == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_ordersetting;
      LinearLayout llOrdersetting = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersetting == null) {
        break missingId;
      }

      id = R.id.ll_perfect_information;
      LinearLayout llPerfectInformation = ViewBindings.findChildViewById(rootView, id);
      if (llPerfectInformation == null) {
        break missingId;
      }

      id = R.id.ll_take_card;
      LinearLayout llTakeCard = ViewBindings.findChildViewById(rootView, id);
      if (llTakeCard == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_manager;
      LinearLayout llVehicleManager = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleManager == null) {
        break missingId;
      }

      // The resource entries here are named mRefreshHeader and mRefreshLayout, so the R.id fields
      // keep those exact spellings.
      id = R.id.mRefreshHeader;
      MedicineRefreshHeader mRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshHeader == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      MedicineRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.personal_data_rl;
      RelativeLayout personalDataRl = ViewBindings.findChildViewById(rootView, id);
      if (personalDataRl == null) {
        break missingId;
      }

      id = R.id.rl_version_number;
      RelativeLayout rlVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_leiji_xingcheng;
      TextView tvLeijiXingcheng = ViewBindings.findChildViewById(rootView, id);
      if (tvLeijiXingcheng == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicleBrandTypename;
      TextView tvVehicleBrandTypename = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleBrandTypename == null) {
        break missingId;
      }

      id = R.id.tv_vehicleInfo;
      TextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehiclecolor;
      TextView tvVehiclecolor = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiclecolor == null) {
        break missingId;
      }

      id = R.id.tv_vehicleno;
      TextView tvVehicleno = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleno == null) {
        break missingId;
      }

      id = R.id.tv_vehicletype;
      TextView tvVehicletype = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicletype == null) {
        break missingId;
      }

      id = R.id.wallet_title;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means every required child exists.
      id = R.id.wallet_value;
      TextView walletValue = ViewBindings.findChildViewById(rootView, id);
      if (walletValue == null) {
        break missingId;
      }

      // The cast of rootView happens only here. A root of another type throws ClassCastException
      // after all lookups have passed.
      return new ActivityUserselfBinding((LinearLayout) rootView, evaluateDegree, glTool, homeStar,
          homeStaramount, imgHead, ivRight, llContactCustomer, llContactMotocade, llDetection,
          llDriverMessage, llEncourage, llHealthClockIn, llMessageCenter, llMyroute, llMywallet,
          llNavsetting, llOrder, llOrdersetting, llPerfectInformation, llTakeCard,
          llVehicleManager, mRefreshHeader, mRefreshLayout, personalDataRl, rlVersionNumber,
          tvLeijiXingcheng, tvName, tvNumber, tvVehicleBrandTypename, tvVehicleInfo,
          tvVehiclecolor, tvVehicleno, tvVehicletype, walletTitle, walletValue);
    }
    // Reached only through a break. Converts the numeric id into its resource name, in the
    // package:type/entry form, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing required view the same way as a
    // null dereference. The binding is never returned partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
