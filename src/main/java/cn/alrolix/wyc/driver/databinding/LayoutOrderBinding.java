/*
 * Binds the layout_order layout and exposes its 21 child views as final fields, including a
 * PercentView and two plain View fields. Both inflate overloads lead to bind. bind resolves each
 * required id below the root in a fixed order. It either returns a binding whose fields are all
 * non-null or throws NullPointerException naming the first absent id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.PercentView;
import cn.alrolix.wyc.driver.R;

/**
 * Instances come only from bind, so each field is set exactly once and is never null.
 */
public final class LayoutOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any widget class under line passes the lookup without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The field has the PercentView type, so the view under percent_view must be a PercentView. Any
   * other class throws ClassCastException when bind assigns it, not the missing-view exception.
   */
  @NonNull
  public final PercentView percentView;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvDetailReachAddress;

  @NonNull
  public final TextView tvDetailStartAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHelpage;

  @NonNull
  public final TextView tvHelpageShape;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReach;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Like line, typed as plain View, so only the presence of view_helpage is checked, not its
   * class.
   */
  @NonNull
  public final View viewHelpage;

  /**
   * Private constructor; bind is the only caller and passes views it has already null-checked.
   */
  private LayoutOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTop, @NonNull ImageView iv1, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull PercentView percentView,
      @NonNull TextView tvCarType, @NonNull TextView tvDetailReachAddress,
      @NonNull TextView tvDetailStartAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvHelpage, @NonNull TextView tvHelpageShape, @NonNull TextView tvLateTime,
      @NonNull TextView tvPrice, @NonNull TextView tvReach, @NonNull TextView tvStart,
      @NonNull TextView tvThird, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull View viewHelpage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.line = line;
    this.llContent = llContent;
    this.percentView = percentView;
    this.tvCarType = tvCarType;
    this.tvDetailReachAddress = tvDetailReachAddress;
    this.tvDetailStartAddress = tvDetailStartAddress;
    this.tvDistance = tvDistance;
    this.tvHelpage = tvHelpage;
    this.tvHelpageShape = tvHelpageShape;
    this.tvLateTime = tvLateTime;
    this.tvPrice = tvPrice;
    this.tvReach = tvReach;
    this.tvStart = tvStart;
    this.tvThird = tvThird;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewHelpage = viewHelpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params; attaching is done by the addView below. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup. ViewBindings.findChildViewById searches below the root, so none
   * of these ids may belong to the root alone.
   */
  @NonNull
  public static LayoutOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it holding the first missing id. For
    // example, with cl_content found and cl_top absent, the message names cl_top. Nothing after it
    // is checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The generic lookup takes PercentView from this variable's type, so a mismatched class
      // fails on this assignment.
      id = R.id.percent_view;
      PercentView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_detail_reach_address;
      TextView tvDetailReachAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailReachAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_start_address;
      TextView tvDetailStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_helpage;
      TextView tvHelpage = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpage == null) {
        break missingId;
      }

      id = R.id.tv_helpage_shape;
      TextView tvHelpageShape = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpageShape == null) {
        break missingId;
      }

      id = R.id.tv_late_time;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_helpage;
      View viewHelpage = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all child lookups
      // have passed.
      return new LayoutOrderBinding((LinearLayout) rootView, clContent, clTop, iv1, ivClose, line,
          llContent, percentView, tvCarType, tvDetailReachAddress, tvDetailStartAddress, tvDistance,
          tvHelpage, tvHelpageShape, tvLateTime, tvPrice, tvReach, tvStart, tvThird, tvTime, tvType,
          viewHelpage);
    }
    // getResourceName converts the numeric id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
