/*
 * Wraps the activity_confirm_cost layout, a LinearLayout root holding four required TextViews.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and hands it
 * to bind. bind looks up pay_status, tv_cost_detail, tv_money and tv_thanks_info in that order and
 * stops at the first one that is absent, throwing a NullPointerException with its full resource
 * name. When all four are found, the private constructor stores them with the root, and getRoot
 * returns that root as a LinearLayout.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityConfirmCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView tvCostDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvThanksInfo;

  /**
   * All four parameters are TextViews, so an argument-order slip in bind would compile and
   * silently swap views. The order here must stay aligned with bind's return statement.
   */
  private ActivityConfirmCostBinding(@NonNull LinearLayout rootView, @NonNull TextView payStatus,
      @NonNull TextView tvCostDetail, @NonNull TextView tvMoney, @NonNull TextView tvThanksInfo) {
    this.rootView = rootView;
    this.payStatus = payStatus;
    this.tvCostDetail = tvCostDetail;
    this.tvMoney = tvMoney;
    this.tvThanksInfo = tvThanksInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build LayoutParams for the root. Attaching is left to the
    // attachToParent branch so that root stays the LinearLayout.
    View root = inflater.inflate(R.layout.activity_confirm_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCostBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pay_status;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.tv_cost_detail;
      TextView tvCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDetail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_thanks_info;
      TextView tvThanksInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four TextViews are found. A root of another
      // type throws ClassCastException at this point.
      return new ActivityConfirmCostBinding((LinearLayout) rootView, payStatus, tvCostDetail,
          tvMoney, tvThanksInfo);
    }
    // For example, if tv_money were missing, id would still be R.id.tv_money, and the message
    // would name it as the package followed by :id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
