/*
 * Connects Java code to the views of the netcar_home_fragment layout by holding one typed,
 * non-null reference to each of its 26 views that have ids, plus the LinearLayout root. Both
 * inflate overloads build the view tree and then call bind, which is also the only path to the
 * private constructor. bind must find every id before it builds the object, so a binding either
 * holds every view or is never created. Callers get the views through the public final fields and
 * the root through getRoot, which they hand to a fragment or parent.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

public final class NetcarHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the concrete LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeCollect;

  @NonNull
  public final ImageView homeStar;

  @NonNull
  public final TextView homeStaramount;

  /**
   * bind assigns the generic lookup result straight to a CircleImageView, so a view with id
   * img_head of any other class fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView netcarhomeWe;

  @NonNull
  public final RelativeLayout personalDataRl;

  @NonNull
  public final RelativeLayout rlBussinessSwitch;

  @NonNull
  public final RelativeLayout rlHistorySchedule;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlNetcarSwitch;

  @NonNull
  public final RelativeLayout rlResetAboutus;

  @NonNull
  public final RelativeLayout rlResetEvalute;

  @NonNull
  public final RelativeLayout rlResetPassword;

  @NonNull
  public final RelativeLayout rlResetServer;

  @NonNull
  public final RelativeLayout rlTicketnum;

  @NonNull
  public final RelativeLayout rlUserTerms;

  @NonNull
  public final RelativeLayout rlVersionNumber;

  @NonNull
  public final TextView tvBussinessType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvScheduling;

  @NonNull
  public final TextView tvTicketmoney;

  @NonNull
  public final TextView tvTicketnum;

  @NonNull
  public final TextView tvTotalGrand;

  @NonNull
  public final TextView tvTotalMonth;

  /**
   * Private: the only way to get an instance is bind, which has already checked every argument for
   * null, so the constructor repeats no checks.
   */
  private NetcarHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView homeCollect,
      @NonNull ImageView homeStar, @NonNull TextView homeStaramount, @NonNull CircleImageView imgHead,
      @NonNull TextView netcarhomeWe, @NonNull RelativeLayout personalDataRl,
      @NonNull RelativeLayout rlBussinessSwitch, @NonNull RelativeLayout rlHistorySchedule,
      @NonNull RelativeLayout rlLoginOut, @NonNull RelativeLayout rlNetcarSwitch,
      @NonNull RelativeLayout rlResetAboutus, @NonNull RelativeLayout rlResetEvalute,
      @NonNull RelativeLayout rlResetPassword, @NonNull RelativeLayout rlResetServer,
      @NonNull RelativeLayout rlTicketnum, @NonNull RelativeLayout rlUserTerms,
      @NonNull RelativeLayout rlVersionNumber, @NonNull TextView tvBussinessType,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPhonenum,
      @NonNull TextView tvScheduling, @NonNull TextView tvTicketmoney, @NonNull TextView tvTicketnum,
      @NonNull TextView tvTotalGrand, @NonNull TextView tvTotalMonth) {
    this.rootView = rootView;
    this.homeCollect = homeCollect;
    this.homeStar = homeStar;
    this.homeStaramount = homeStaramount;
    this.imgHead = imgHead;
    this.netcarhomeWe = netcarhomeWe;
    this.personalDataRl = personalDataRl;
    this.rlBussinessSwitch = rlBussinessSwitch;
    this.rlHistorySchedule = rlHistorySchedule;
    this.rlLoginOut = rlLoginOut;
    this.rlNetcarSwitch = rlNetcarSwitch;
    this.rlResetAboutus = rlResetAboutus;
    this.rlResetEvalute = rlResetEvalute;
    this.rlResetPassword = rlResetPassword;
    this.rlResetServer = rlResetServer;
    this.rlTicketnum = rlTicketnum;
    this.rlUserTerms = rlUserTerms;
    this.rlVersionNumber = rlVersionNumber;
    this.tvBussinessType = tvBussinessType;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhonenum = tvPhonenum;
    this.tvScheduling = tvScheduling;
    this.tvTicketmoney = tvTicketmoney;
    this.tvTicketnum = tvTicketnum;
    this.tvTotalGrand = tvTotalGrand;
    this.tvTotalMonth = tvTotalMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received and cast, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static NetcarHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the XML root are not turned into
    // LayoutParams. The root gets whatever params the container adds when it is attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetcarHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. attachToRoot
    // is always false, so any attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.netcar_home_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs. If bind throws for a missing view,
    // the parent keeps that child.
    return bind(root);
  }

  @NonNull
  public static NetcarHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup breaks to the code below on a null result. Only a run that finds all views
    // reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. The order of the checks therefore decides which view is reported: if both tv_name
      // and tv_phonenum are absent, tv_name is named because it is checked first.
      id = R.id.home_collect;
      TextView homeCollect = ViewBindings.findChildViewById(rootView, id);
      if (homeCollect == null) {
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

      id = R.id.netcarhome_we;
      TextView netcarhomeWe = ViewBindings.findChildViewById(rootView, id);
      if (netcarhomeWe == null) {
        break missingId;
      }

      id = R.id.personal_data_rl;
      RelativeLayout personalDataRl = ViewBindings.findChildViewById(rootView, id);
      if (personalDataRl == null) {
        break missingId;
      }

      id = R.id.rl_bussiness_switch;
      RelativeLayout rlBussinessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlBussinessSwitch == null) {
        break missingId;
      }

      id = R.id.rl_history_schedule;
      RelativeLayout rlHistorySchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlHistorySchedule == null) {
        break missingId;
      }

      id = R.id.rl_login_out;
      RelativeLayout rlLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.rl_netcar_switch;
      RelativeLayout rlNetcarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlNetcarSwitch == null) {
        break missingId;
      }

      id = R.id.rl_reset_aboutus;
      RelativeLayout rlResetAboutus = ViewBindings.findChildViewById(rootView, id);
      if (rlResetAboutus == null) {
        break missingId;
      }

      id = R.id.rl_reset_evalute;
      RelativeLayout rlResetEvalute = ViewBindings.findChildViewById(rootView, id);
      if (rlResetEvalute == null) {
        break missingId;
      }

      id = R.id.rl_reset_password;
      RelativeLayout rlResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlResetPassword == null) {
        break missingId;
      }

      id = R.id.rl_reset_server;
      RelativeLayout rlResetServer = ViewBindings.findChildViewById(rootView, id);
      if (rlResetServer == null) {
        break missingId;
      }

      id = R.id.rl_ticketnum;
      RelativeLayout rlTicketnum = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketnum == null) {
        break missingId;
      }

      id = R.id.rl_user_terms;
      RelativeLayout rlUserTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlUserTerms == null) {
        break missingId;
      }

      id = R.id.rl_version_number;
      RelativeLayout rlVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_bussiness_type;
      TextView tvBussinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBussinessType == null) {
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

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_scheduling;
      TextView tvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduling == null) {
        break missingId;
      }

      id = R.id.tv_ticketmoney;
      TextView tvTicketmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketmoney == null) {
        break missingId;
      }

      id = R.id.tv_ticketnum;
      TextView tvTicketnum = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketnum == null) {
        break missingId;
      }

      id = R.id.tv_total_grand;
      TextView tvTotalGrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGrand == null) {
        break missingId;
      }

      id = R.id.tv_total_month;
      TextView tvTotalMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMonth == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast requires the inflated root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new NetcarHomeFragmentBinding((LinearLayout) rootView, homeCollect, homeStar,
          homeStaramount, imgHead, netcarhomeWe, personalDataRl, rlBussinessSwitch,
          rlHistorySchedule, rlLoginOut, rlNetcarSwitch, rlResetAboutus, rlResetEvalute,
          rlResetPassword, rlResetServer, rlTicketnum, rlUserTerms, rlVersionNumber,
          tvBussinessType, tvName, tvNumber, tvPhonenum, tvScheduling, tvTicketmoney, tvTicketnum,
          tvTotalGrand, tvTotalMonth);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this exception, so a layout that lacks an id fails when it is
    // bound, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
