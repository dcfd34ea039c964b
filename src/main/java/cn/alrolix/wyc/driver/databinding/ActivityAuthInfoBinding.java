/*
 * Binds the activity_auth_info layout's views to typed final fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each of thirty child ids in turn and only then calls the private
 * constructor. Callers can also call bind directly on a tree they inflated themselves. Every field
 * is set once and never changes, getRoot returns the NestedScrollView at the top, and if any id is
 * absent no binding is made and bind throws a NullPointerException naming that id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.ClearEditText;
import cn.alrolix.wyc.driver.R;

public final class ActivityAuthInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * One of three RecyclerViews here, with netCarGrid and personGrid; this binding sets no adapter
   * or layout manager on any of them and leaves that to the caller.
   */
  @NonNull
  public final RecyclerView carGrid;

  /**
   * etCarName and etCarNumber are plain EditTexts, while the two card fields below use the app's
   * ClearEditText; bind looks each one up under its own declared type.
   */
  @NonNull
  public final EditText etCarName;

  @NonNull
  public final EditText etCarNumber;

  @NonNull
  public final ClearEditText etCardName;

  @NonNull
  public final ClearEditText etCardNumber;

  /**
   * Thirteen LinearLayouts follow; the binding sets nothing on them, yet bind still requires every
   * one to be present in the layout.
   */
  @NonNull
  public final LinearLayout llCarBrand;

  @NonNull
  public final LinearLayout llCarColor;

  @NonNull
  public final LinearLayout llCarDate;

  @NonNull
  public final LinearLayout llCarGrid;

  @NonNull
  public final LinearLayout llCarPlate;

  @NonNull
  public final LinearLayout llCarSeat;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardDate;

  @NonNull
  public final LinearLayout llCardName;

  @NonNull
  public final LinearLayout llDriverDate;

  @NonNull
  public final LinearLayout llDrivingInfo;

  @NonNull
  public final LinearLayout llNetCarGrid;

  @NonNull
  public final LinearLayout llPersonGrid;

  @NonNull
  public final RecyclerView netCarGrid;

  @NonNull
  public final RecyclerView personGrid;

  @NonNull
  public final RelativeLayout selectCityRl;

  @NonNull
  public final TextView tvCarBrand;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final TextView tvCarDate;

  @NonNull
  public final TextView tvCarSeat;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvCityname;

  @NonNull
  public final TextView tvDriverDate;

  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Private so that every instance comes through bind, which has already rejected any null view.
   * The parameter order must match the call in bind exactly, because many neighbouring parameters
   * share a type and a swapped pair would still compile while wiring the wrong view to a field.
   */
  private ActivityAuthInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCommit,
      @NonNull RecyclerView carGrid, @NonNull EditText etCarName, @NonNull EditText etCarNumber,
      @NonNull ClearEditText etCardName, @NonNull ClearEditText etCardNumber,
      @NonNull LinearLayout llCarBrand, @NonNull LinearLayout llCarColor,
      @NonNull LinearLayout llCarDate, @NonNull LinearLayout llCarGrid,
      @NonNull LinearLayout llCarPlate, @NonNull LinearLayout llCarSeat,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llCardDate,
      @NonNull LinearLayout llCardName, @NonNull LinearLayout llDriverDate,
      @NonNull LinearLayout llDrivingInfo, @NonNull LinearLayout llNetCarGrid,
      @NonNull LinearLayout llPersonGrid, @NonNull RecyclerView netCarGrid,
      @NonNull RecyclerView personGrid, @NonNull RelativeLayout selectCityRl,
      @NonNull TextView tvCarBrand, @NonNull TextView tvCarColor, @NonNull TextView tvCarDate,
      @NonNull TextView tvCarSeat, @NonNull TextView tvCardDate, @NonNull TextView tvCityname,
      @NonNull TextView tvDriverDate, @NonNull TextView tvLicensePlate) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.carGrid = carGrid;
    this.etCarName = etCarName;
    this.etCarNumber = etCarNumber;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.llCarBrand = llCarBrand;
    this.llCarColor = llCarColor;
    this.llCarDate = llCarDate;
    this.llCarGrid = llCarGrid;
    this.llCarPlate = llCarPlate;
    this.llCarSeat = llCarSeat;
    this.llCard = llCard;
    this.llCardDate = llCardDate;
    this.llCardName = llCardName;
    this.llDriverDate = llDriverDate;
    this.llDrivingInfo = llDrivingInfo;
    this.llNetCarGrid = llNetCarGrid;
    this.llPersonGrid = llPersonGrid;
    this.netCarGrid = netCarGrid;
    this.personGrid = personGrid;
    this.selectCityRl = selectCityRl;
    this.tvCarBrand = tvCarBrand;
    this.tvCarColor = tvCarColor;
    this.tvCarDate = tvCarDate;
    this.tvCarSeat = tvCarSeat;
    this.tvCardDate = tvCardDate;
    this.tvCityname = tvCityname;
    this.tvDriverDate = tvDriverDate;
    this.tvLicensePlate = tvLicensePlate;
  }

  /**
   * Returns the same NestedScrollView that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to be resolved
   * against and nothing is attached.
   */
  @NonNull
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root gets layout params of the parent's type.
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_auth_info, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent is
    // dereferenced, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's NestedScrollView. Ids are checked in the fixed
   * order below, so when several are absent the message names the first in that order. For
   * example, with both car_grid and tv_cityname missing, bind stops at car_grid and reports it.
   */
  @NonNull
  public static ActivityAuthInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of this labeled block, so control reaches the throw with
    // id still holding the failing lookup's value; the return is the only normal way out.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById takes its return type from the assignment, so a view of another class
      // under this id fails with ClassCastException here instead of at the null check.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.car_grid;
      RecyclerView carGrid = ViewBindings.findChildViewById(rootView, id);
      if (carGrid == null) {
        break missingId;
      }

      id = R.id.et_car_name;
      EditText etCarName = ViewBindings.findChildViewById(rootView, id);
      if (etCarName == null) {
        break missingId;
      }

      id = R.id.et_car_number;
      EditText etCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCarNumber == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      ClearEditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      ClearEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_car_brand;
      LinearLayout llCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (llCarBrand == null) {
        break missingId;
      }

      id = R.id.ll_car_color;
      LinearLayout llCarColor = ViewBindings.findChildViewById(rootView, id);
      if (llCarColor == null) {
        break missingId;
      }

      id = R.id.ll_car_date;
      LinearLayout llCarDate = ViewBindings.findChildViewById(rootView, id);
      if (llCarDate == null) {
        break missingId;
      }

      id = R.id.ll_car_grid;
      LinearLayout llCarGrid = ViewBindings.findChildViewById(rootView, id);
      if (llCarGrid == null) {
        break missingId;
      }

      id = R.id.ll_car_plate;
      LinearLayout llCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (llCarPlate == null) {
        break missingId;
      }

      id = R.id.ll_car_seat;
      LinearLayout llCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (llCarSeat == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card_date;
      LinearLayout llCardDate = ViewBindings.findChildViewById(rootView, id);
      if (llCardDate == null) {
        break missingId;
      }

      id = R.id.ll_card_name;
      LinearLayout llCardName = ViewBindings.findChildViewById(rootView, id);
      if (llCardName == null) {
        break missingId;
      }

      id = R.id.ll_driver_date;
      LinearLayout llDriverDate = ViewBindings.findChildViewById(rootView, id);
      if (llDriverDate == null) {
        break missingId;
      }

      id = R.id.ll_driving_info;
      LinearLayout llDrivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDrivingInfo == null) {
        break missingId;
      }

      id = R.id.ll_net_car_grid;
      LinearLayout llNetCarGrid = ViewBindings.findChildViewById(rootView, id);
      if (llNetCarGrid == null) {
        break missingId;
      }

      id = R.id.ll_person_grid;
      LinearLayout llPersonGrid = ViewBindings.findChildViewById(rootView, id);
      if (llPersonGrid == null) {
        break missingId;
      }

      id = R.id.net_car_grid;
      RecyclerView netCarGrid = ViewBindings.findChildViewById(rootView, id);
      if (netCarGrid == null) {
        break missingId;
      }

      id = R.id.person_grid;
      RecyclerView personGrid = ViewBindings.findChildViewById(rootView, id);
      if (personGrid == null) {
        break missingId;
      }

      id = R.id.select_city_rl;
      RelativeLayout selectCityRl = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRl == null) {
        break missingId;
      }

      id = R.id.tv_car_brand;
      TextView tvCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBrand == null) {
        break missingId;
      }

      id = R.id.tv_car_color;
      TextView tvCarColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCarColor == null) {
        break missingId;
      }

      id = R.id.tv_car_date;
      TextView tvCarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDate == null) {
        break missingId;
      }

      id = R.id.tv_car_seat;
      TextView tvCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSeat == null) {
        break missingId;
      }

      id = R.id.tv_card_date;
      TextView tvCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDate == null) {
        break missingId;
      }

      id = R.id.tv_cityname;
      TextView tvCityname = ViewBindings.findChildViewById(rootView, id);
      if (tvCityname == null) {
        break missingId;
      }

      id = R.id.tv_driver_date;
      TextView tvDriverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDate == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a tree from another layout fails
      // here with ClassCastException even after every id was found.
      return new ActivityAuthInfoBinding((NestedScrollView) rootView, btnCommit, carGrid,
          etCarName, etCarNumber, etCardName, etCardNumber, llCarBrand, llCarColor, llCarDate,
          llCarGrid, llCarPlate, llCarSeat, llCard, llCardDate, llCardName, llDriverDate,
          llDrivingInfo, llNetCarGrid, llPersonGrid, netCarGrid, personGrid, selectCityRl,
          tvCarBrand, tvCarColor, tvCarDate, tvCarSeat, tvCardDate, tvCityname, tvDriverDate,
          tvLicensePlate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding that has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
