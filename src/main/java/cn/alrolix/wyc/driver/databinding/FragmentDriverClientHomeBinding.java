/*
 * Holds typed references to the views of the fragment_driver_client_home layout: a RelativeLayout
 * root with buttons, linear and relative layouts, a SwipeRefreshLayout, a RecyclerView, and text
 * and image views. Callers either use inflate, which builds the layout and passes its root to
 * bind, or call bind on a view tree they already have. bind looks up each of the sixteen required
 * views by id in a fixed order. It builds an instance only when every one is found, so every
 * public field is non-null for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class FragmentDriverClientHomeBinding implements ViewBinding {
  /**
   * The root view after bind has cast it to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button departDriveBtn;

  @NonNull
  public final LinearLayout driverClientLl;

  @NonNull
  public final RelativeLayout driverClientTitle;

  @NonNull
  public final Button driverclientPatternBtn;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final ImageView orderLoadingImg;

  @NonNull
  public final LinearLayout orderLoadingLl;

  @NonNull
  public final RecyclerView rvDriverAppointment;

  @NonNull
  public final ImageView titleRightMsgImg;

  @NonNull
  public final TextView todayMoney;

  @NonNull
  public final TextView todayOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vAppointmentAll;

  @NonNull
  public final LinearLayout vAppointmentTitle;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Private, so instances come only from bind, which passes each view after checking it against
   * null; every field is assigned once here and never changes.
   */
  private FragmentDriverClientHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button departDriveBtn, @NonNull LinearLayout driverClientLl,
      @NonNull RelativeLayout driverClientTitle, @NonNull Button driverclientPatternBtn,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull TextView onlineTime,
      @NonNull ImageView orderLoadingImg, @NonNull LinearLayout orderLoadingLl,
      @NonNull RecyclerView rvDriverAppointment, @NonNull ImageView titleRightMsgImg,
      @NonNull TextView todayMoney, @NonNull TextView todayOrder, @NonNull TextView tvTitle,
      @NonNull LinearLayout vAppointmentAll, @NonNull LinearLayout vAppointmentTitle,
      @NonNull LinearLayout vBottom) {
    this.rootView = rootView;
    this.departDriveBtn = departDriveBtn;
    this.driverClientLl = driverClientLl;
    this.driverClientTitle = driverClientTitle;
    this.driverclientPatternBtn = driverclientPatternBtn;
    this.mRefreshLayout = mRefreshLayout;
    this.onlineTime = onlineTime;
    this.orderLoadingImg = orderLoadingImg;
    this.orderLoadingLl = orderLoadingLl;
    this.rvDriverAppointment = rvDriverAppointment;
    this.titleRightMsgImg = titleRightMsgImg;
    this.todayMoney = todayMoney;
    this.todayOrder = todayOrder;
    this.tvTitle = tvTitle;
    this.vAppointmentAll = vAppointmentAll;
    this.vAppointmentTitle = vAppointmentTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverClientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverClientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false because inflating with true would return the parent, and bind must receive the
    // layout's own root; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.fragment_driver_client_home, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverClientHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so the first absent view wins. If both today_money and
    // v_bottom are absent, ten lookups succeed, the eleventh breaks out with id equal to
    // R.id.today_money, and v_bottom is never searched.
    missingId: {
      id = R.id.depart_drive_btn;
      // ViewBindings.findChildViewById searches the descendants of rootView. It returns null when
      // none has this id, or when rootView is not a ViewGroup.
      Button departDriveBtn = ViewBindings.findChildViewById(rootView, id);
      if (departDriveBtn == null) {
        break missingId;
      }

      id = R.id.driver_client_ll;
      LinearLayout driverClientLl = ViewBindings.findChildViewById(rootView, id);
      if (driverClientLl == null) {
        break missingId;
      }

      id = R.id.driver_client_title;
      RelativeLayout driverClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverClientTitle == null) {
        break missingId;
      }

      id = R.id.driverclient_pattern_btn;
      Button driverclientPatternBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverclientPatternBtn == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.online_time;
      TextView onlineTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.order_loading_img;
      ImageView orderLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (orderLoadingImg == null) {
        break missingId;
      }

      id = R.id.order_loading_ll;
      LinearLayout orderLoadingLl = ViewBindings.findChildViewById(rootView, id);
      if (orderLoadingLl == null) {
        break missingId;
      }

      id = R.id.rv_driver_appointment;
      RecyclerView rvDriverAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverAppointment == null) {
        break missingId;
      }

      id = R.id.title_right_msg_img;
      ImageView titleRightMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (titleRightMsgImg == null) {
        break missingId;
      }

      id = R.id.today_money;
      TextView todayMoney = ViewBindings.findChildViewById(rootView, id);
      if (todayMoney == null) {
        break missingId;
      }

      id = R.id.today_order;
      TextView todayOrder = ViewBindings.findChildViewById(rootView, id);
      if (todayOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_appointment_all;
      LinearLayout vAppointmentAll = ViewBindings.findChildViewById(rootView, id);
      if (vAppointmentAll == null) {
        break missingId;
      }

      id = R.id.v_appointment_title;
      LinearLayout vAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast requires the top of the tree to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentDriverClientHomeBinding((RelativeLayout) rootView, departDriveBtn,
          driverClientLl, driverClientTitle, driverclientPatternBtn, mRefreshLayout, onlineTime,
          orderLoadingImg, orderLoadingLl, rvDriverAppointment, titleRightMsgImg, todayMoney,
          todayOrder, tvTitle, vAppointmentAll, vAppointmentTitle, vBottom);
    }
    // getResourceName turns the integer id into a readable name of the form
    // package:id/today_money, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
