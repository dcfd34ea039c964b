/*
 * Holds typed references to the views of the activity_check_listener layout, whose root is a
 * LinearLayout with thirty-eight required descendants: one Button, seven ImageViews, ten
 * LinearLayouts, six RelativeLayouts and fourteen TextViews. Callers get an instance only through
 * inflate or bind. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind finds every child by ID under that root, then either
 * passes them all to the private constructor or throws a NullPointerException naming the first ID
 * it could not find. An instance never changes after construction, and getRoot returns the root
 * that bind received.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityCheckListenerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final, is set once by the constructor and is non-null whenever an
   * instance exists, because bind returns an instance only after every lookup succeeded. Callers
   * can read these fields directly without null checks.
   */
  @NonNull
  public final Button btnStartChecker;

  /**
   * The seven ImageView fields come from the ImageView lookups in bind, one per R.id whose name
   * matches the field in snake case, for example iv_bg_box for ivBgBox.
   */
  @NonNull
  public final ImageView ivBgBox;

  @NonNull
  public final ImageView ivIconAccount;

  @NonNull
  public final ImageView ivIconListener;

  @NonNull
  public final ImageView ivIconLocation;

  @NonNull
  public final ImageView ivIconNetwork;

  @NonNull
  public final ImageView ivIconSchedule;

  @NonNull
  public final ImageView ivPointer;

  /**
   * The LinearLayout fields below are descendants of the root, not the root itself. Each is found
   * separately by its own ID, so this one and llTop are distinct objects from rootView.
   */
  @NonNull
  public final LinearLayout llErrorAccount;

  @NonNull
  public final LinearLayout llErrorListener;

  @NonNull
  public final LinearLayout llErrorLocation;

  @NonNull
  public final LinearLayout llErrorNetwork;

  @NonNull
  public final LinearLayout llErrorSchedule;

  @NonNull
  public final LinearLayout llGocar;

  @NonNull
  public final LinearLayout llLocationPermission;

  @NonNull
  public final LinearLayout llLocationServer;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The RelativeLayout fields are typed by the cast in ViewBindings.findChildViewById. If the
   * layout declared a different view class under one of these IDs, bind would fail with a
   * ClassCastException at that lookup instead of the missing-view NullPointerException.
   */
  @NonNull
  public final RelativeLayout rlAccountstatus;

  @NonNull
  public final RelativeLayout rlLineNetwork;

  @NonNull
  public final RelativeLayout rlListener;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlScheduletstatus;

  /**
   * Fourteen TextView fields follow, each paired with the R.id of matching name. For example,
   * tvCheckNum is found under R.id.tv_check_num.
   */
  @NonNull
  public final TextView tvCallSchedule;

  @NonNull
  public final TextView tvCallServer;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvCheckerAccount;

  @NonNull
  public final TextView tvCheckerListener;

  @NonNull
  public final TextView tvCheckerLocation;

  @NonNull
  public final TextView tvCheckerNetwork;

  @NonNull
  public final TextView tvCheckerSchedule;

  @NonNull
  public final TextView tvSettingCar;

  @NonNull
  public final TextView tvSettingLocation;

  @NonNull
  public final TextView tvSettingLocationPermission;

  @NonNull
  public final TextView tvSettingNetwork;

  @NonNull
  public final TextView tvSetttingListener;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees that no
   * field is ever null. The parameter order must match the argument order in bind's return
   * statement, because many adjacent parameters share a type and a swap would still compile.
   */
  private ActivityCheckListenerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartChecker, @NonNull ImageView ivBgBox, @NonNull ImageView ivIconAccount,
      @NonNull ImageView ivIconListener, @NonNull ImageView ivIconLocation,
      @NonNull ImageView ivIconNetwork, @NonNull ImageView ivIconSchedule,
      @NonNull ImageView ivPointer, @NonNull LinearLayout llErrorAccount,
      @NonNull LinearLayout llErrorListener, @NonNull LinearLayout llErrorLocation,
      @NonNull LinearLayout llErrorNetwork, @NonNull LinearLayout llErrorSchedule,
      @NonNull LinearLayout llGocar, @NonNull LinearLayout llLocationPermission,
      @NonNull LinearLayout llLocationServer, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlAccountstatus,
      @NonNull RelativeLayout rlLineNetwork, @NonNull RelativeLayout rlListener,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlNetwork,
      @NonNull RelativeLayout rlScheduletstatus, @NonNull TextView tvCallSchedule,
      @NonNull TextView tvCallServer, @NonNull TextView tvCheckNum, @NonNull TextView tvCheckStatus,
      @NonNull TextView tvCheckerAccount, @NonNull TextView tvCheckerListener,
      @NonNull TextView tvCheckerLocation, @NonNull TextView tvCheckerNetwork,
      @NonNull TextView tvCheckerSchedule, @NonNull TextView tvSettingCar,
      @NonNull TextView tvSettingLocation, @NonNull TextView tvSettingLocationPermission,
      @NonNull TextView tvSettingNetwork, @NonNull TextView tvSetttingListener) {
    // Plain assignments with no copying or validation. The @NonNull contract rests entirely on the
    // null checks already done in bind.
    this.rootView = rootView;
    this.btnStartChecker = btnStartChecker;
    this.ivBgBox = ivBgBox;
    this.ivIconAccount = ivIconAccount;
    this.ivIconListener = ivIconListener;
    this.ivIconLocation = ivIconLocation;
    this.ivIconNetwork = ivIconNetwork;
    this.ivIconSchedule = ivIconSchedule;
    this.ivPointer = ivPointer;
    this.llErrorAccount = llErrorAccount;
    this.llErrorListener = llErrorListener;
    this.llErrorLocation = llErrorLocation;
    this.llErrorNetwork = llErrorNetwork;
    this.llErrorSchedule = llErrorSchedule;
    this.llGocar = llGocar;
    this.llLocationPermission = llLocationPermission;
    this.llLocationServer = llLocationServer;
    this.llNotification = llNotification;
    this.llTop = llTop;
    this.rlAccountstatus = rlAccountstatus;
    this.rlLineNetwork = rlLineNetwork;
    this.rlListener = rlListener;
    this.rlLocation = rlLocation;
    this.rlNetwork = rlNetwork;
    this.rlScheduletstatus = rlScheduletstatus;
    this.tvCallSchedule = tvCallSchedule;
    this.tvCallServer = tvCallServer;
    this.tvCheckNum = tvCheckNum;
    this.tvCheckStatus = tvCheckStatus;
    this.tvCheckerAccount = tvCheckerAccount;
    this.tvCheckerListener = tvCheckerListener;
    this.tvCheckerLocation = tvCheckerLocation;
    this.tvCheckerNetwork = tvCheckerNetwork;
    this.tvCheckerSchedule = tvCheckerSchedule;
    this.tvSettingCar = tvSettingCar;
    this.tvSettingLocation = tvSettingLocation;
    this.tvSettingLocationPermission = tvSettingLocationPermission;
    this.tvSettingNetwork = tvSettingNetwork;
    this.tvSetttingListener = tvSetttingListener;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that set the result as a whole screen's content. With no
   * parent, the root element's layout_ attributes have no container to build LayoutParams from.
   */
  @NonNull
  public static ActivityCheckListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCheckListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_check_listener, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps root pointing at the
    // LinearLayout that bind expects to cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share the same lookup path, so an inflated layout missing any required
    // ID fails the same way as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a view tree that has already been inflated, for example a content view set elsewhere.
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityCheckListenerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block has two exits. It returns a binding when every lookup succeeds, or a
    // break leaves it early, in which case id still holds the ID that was not found. No other path
    // reaches the code after the block.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it identifies exactly the lookup
      // that failed.
      id = R.id.btn_startChecker;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants. It
      // returns null when no match exists or when rootView is not a ViewGroup, and casts the
      // result to the declared type.
      Button btnStartChecker = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChecker == null) {
        // Stops at the first missing view, so later IDs are never checked. If both ll_gocar and
        // tv_setting_car were absent, only ll_gocar would be reported, because it is looked up
        // earlier.
        break missingId;
      }

      id = R.id.iv_bg_box;
      ImageView ivBgBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBox == null) {
        break missingId;
      }

      id = R.id.iv_icon_account;
      ImageView ivIconAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAccount == null) {
        break missingId;
      }

      id = R.id.iv_icon_listener;
      ImageView ivIconListener = ViewBindings.findChildViewById(rootView, id);
      if (ivIconListener == null) {
        break missingId;
      }

      id = R.id.iv_icon_location;
      ImageView ivIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocation == null) {
        break missingId;
      }

      id = R.id.iv_icon_network;
      ImageView ivIconNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNetwork == null) {
        break missingId;
      }

      id = R.id.iv_icon_schedule;
      ImageView ivIconSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSchedule == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.ll_error_account;
      LinearLayout llErrorAccount = ViewBindings.findChildViewById(rootView, id);
      if (llErrorAccount == null) {
        break missingId;
      }

      id = R.id.ll_error_listener;
      LinearLayout llErrorListener = ViewBindings.findChildViewById(rootView, id);
      if (llErrorListener == null) {
        break missingId;
      }

      id = R.id.ll_error_location;
      LinearLayout llErrorLocation = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLocation == null) {
        break missingId;
      }

      id = R.id.ll_error_network;
      LinearLayout llErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llErrorNetwork == null) {
        break missingId;
      }

      id = R.id.ll_error_schedule;
      LinearLayout llErrorSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llErrorSchedule == null) {
        break missingId;
      }

      id = R.id.ll_gocar;
      LinearLayout llGocar = ViewBindings.findChildViewById(rootView, id);
      if (llGocar == null) {
        break missingId;
      }

      id = R.id.ll_location_permission;
      LinearLayout llLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (llLocationPermission == null) {
        break missingId;
      }

      id = R.id.ll_location_server;
      LinearLayout llLocationServer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationServer == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_accountstatus;
      RelativeLayout rlAccountstatus = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountstatus == null) {
        break missingId;
      }

      id = R.id.rl_line_network;
      RelativeLayout rlLineNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlLineNetwork == null) {
        break missingId;
      }

      id = R.id.rl_listener;
      RelativeLayout rlListener = ViewBindings.findChildViewById(rootView, id);
      if (rlListener == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_network;
      RelativeLayout rlNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_scheduletstatus;
      RelativeLayout rlScheduletstatus = ViewBindings.findChildViewById(rootView, id);
      if (rlScheduletstatus == null) {
        break missingId;
      }

      id = R.id.tv_call_schedule;
      TextView tvCallSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSchedule == null) {
        break missingId;
      }

      id = R.id.tv_call_server;
      TextView tvCallServer = ViewBindings.findChildViewById(rootView, id);
      if (tvCallServer == null) {
        break missingId;
      }

      id = R.id.tv_check_num;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_checker_account;
      TextView tvCheckerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerAccount == null) {
        break missingId;
      }

      id = R.id.tv_checker_listener;
      TextView tvCheckerListener = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerListener == null) {
        break missingId;
      }

      id = R.id.tv_checker_location;
      TextView tvCheckerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerLocation == null) {
        break missingId;
      }

      id = R.id.tv_checker_network;
      TextView tvCheckerNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerNetwork == null) {
        break missingId;
      }

      id = R.id.tv_checker_schedule;
      TextView tvCheckerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerSchedule == null) {
        break missingId;
      }

      id = R.id.tv_setting_car;
      TextView tvSettingCar = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCar == null) {
        break missingId;
      }

      id = R.id.tv_setting_location;
      TextView tvSettingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLocation == null) {
        break missingId;
      }

      id = R.id.tv_setting_location_permission;
      TextView tvSettingLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_setting_network;
      TextView tvSettingNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNetwork == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirty-eight views were
      // found.
      id = R.id.tv_settting_listener;
      TextView tvSetttingListener = ViewBindings.findChildViewById(rootView, id);
      if (tvSetttingListener == null) {
        break missingId;
      }

      // The cast turns the plain View parameter into the LinearLayout type that getRoot promises.
      return new ActivityCheckListenerBinding((LinearLayout) rootView, btnStartChecker, ivBgBox,
          ivIconAccount, ivIconListener, ivIconLocation, ivIconNetwork, ivIconSchedule, ivPointer,
          llErrorAccount, llErrorListener, llErrorLocation, llErrorNetwork, llErrorSchedule,
          llGocar, llLocationPermission, llLocationServer, llNotification, llTop, rlAccountstatus,
          rlLineNetwork, rlListener, rlLocation, rlNetwork, rlScheduletstatus, tvCallSchedule,
          tvCallServer, tvCheckNum, tvCheckStatus, tvCheckerAccount, tvCheckerListener,
          tvCheckerLocation, tvCheckerNetwork, tvCheckerSchedule, tvSettingCar, tvSettingLocation,
          tvSettingLocationPermission, tvSettingNetwork, tvSetttingListener);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry. If
    // iv_pointer were missing, the message would end in the app package followed by
    // :id/iv_pointer. An ID that does not exist in the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used as the failure type, so callers see the same exception class
    // no matter which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
