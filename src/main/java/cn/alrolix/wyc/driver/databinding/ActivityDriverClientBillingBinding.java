/*
 * Binds the activity_driver_client_billing layout, a LinearLayout root, to typed fields for its 29
 * required children. These are ten billing views, an included bottom drag layout, the gs, lq, stop
 * and else groups of TextViews, EditTexts and RelativeLayouts, otherRl, and tv_depart and
 * tv_arrive. inflate creates the tree and passes it to bind. bind resolves each child in field
 * order, wraps the drag layout in its own binding, and only then calls the private constructor. An
 * instance therefore always has every field non-null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityDriverClientBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from the layout ids with underscores removed and following parts capitalized,
   * so billing_Basicfees becomes billingBasicfees and billing_rl_Basicfees becomes
   * billingRlBasicfees. Renaming an id in the XML renames the field.
   */
  @NonNull
  public final TextView billingBasicfees;

  @NonNull
  public final TextView billingBasicfeesjcf;

  @NonNull
  public final TextView billingConsume;

  @NonNull
  public final TextView billingKilometre;

  @NonNull
  public final TextView billingLcf;

  @NonNull
  public final TextView billingMileagefee;

  @NonNull
  public final RelativeLayout billingRlBasicfees;

  @NonNull
  public final RelativeLayout billingRlMileagefee;

  @NonNull
  public final TextView billingStartingfare;

  @NonNull
  public final TextView billingSummoney;

  /**
   * Holds the object returned by LayoutBottomDragViewBinding.bind for the included drag layout,
   * not the raw View found under drag_layout_view.
   */
  @NonNull
  public final LayoutBottomDragViewBinding dragLayoutView;

  @NonNull
  public final TextView elseElse;

  /**
   * elseMoney, gsMoney, lqMoney and stopMoney are the only EditTexts in this binding. Every other
   * child is a TextView or a RelativeLayout.
   */
  @NonNull
  public final EditText elseMoney;

  @NonNull
  public final TextView elseYuan;

  @NonNull
  public final TextView gsGs;

  @NonNull
  public final EditText gsMoney;

  @NonNull
  public final RelativeLayout gsRl;

  @NonNull
  public final TextView gsYuan;

  @NonNull
  public final TextView lqLq;

  @NonNull
  public final EditText lqMoney;

  @NonNull
  public final RelativeLayout lqRl;

  @NonNull
  public final TextView lqYuan;

  @NonNull
  public final RelativeLayout otherRl;

  @NonNull
  public final EditText stopMoney;

  @NonNull
  public final RelativeLayout stopRl;

  @NonNull
  public final TextView stopStop;

  @NonNull
  public final TextView stopYuan;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvDepart;

  /**
   * Private so that only bind can create an instance, and only after all 29 lookups and the nested
   * bind have succeeded. Argument order matches field order.
   */
  private ActivityDriverClientBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingBasicfees, @NonNull TextView billingBasicfeesjcf,
      @NonNull TextView billingConsume, @NonNull TextView billingKilometre,
      @NonNull TextView billingLcf, @NonNull TextView billingMileagefee,
      @NonNull RelativeLayout billingRlBasicfees, @NonNull RelativeLayout billingRlMileagefee,
      @NonNull TextView billingStartingfare, @NonNull TextView billingSummoney,
      @NonNull LayoutBottomDragViewBinding dragLayoutView, @NonNull TextView elseElse,
      @NonNull EditText elseMoney, @NonNull TextView elseYuan, @NonNull TextView gsGs,
      @NonNull EditText gsMoney, @NonNull RelativeLayout gsRl, @NonNull TextView gsYuan,
      @NonNull TextView lqLq, @NonNull EditText lqMoney, @NonNull RelativeLayout lqRl,
      @NonNull TextView lqYuan, @NonNull RelativeLayout otherRl, @NonNull EditText stopMoney,
      @NonNull RelativeLayout stopRl, @NonNull TextView stopStop, @NonNull TextView stopYuan,
      @NonNull TextView tvArrive, @NonNull TextView tvDepart) {
    this.rootView = rootView;
    this.billingBasicfees = billingBasicfees;
    this.billingBasicfeesjcf = billingBasicfeesjcf;
    this.billingConsume = billingConsume;
    this.billingKilometre = billingKilometre;
    this.billingLcf = billingLcf;
    this.billingMileagefee = billingMileagefee;
    this.billingRlBasicfees = billingRlBasicfees;
    this.billingRlMileagefee = billingRlMileagefee;
    this.billingStartingfare = billingStartingfare;
    this.billingSummoney = billingSummoney;
    this.dragLayoutView = dragLayoutView;
    this.elseElse = elseElse;
    this.elseMoney = elseMoney;
    this.elseYuan = elseYuan;
    this.gsGs = gsGs;
    this.gsMoney = gsMoney;
    this.gsRl = gsRl;
    this.gsYuan = gsYuan;
    this.lqLq = lqLq;
    this.lqMoney = lqMoney;
    this.lqRl = lqRl;
    this.lqYuan = lqYuan;
    this.otherRl = otherRl;
    this.stopMoney = stopMoney;
    this.stopRl = stopRl;
    this.stopStop = stopStop;
    this.stopYuan = stopYuan;
    this.tvArrive = tvArrive;
    this.tvDepart = tvDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverClientBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverClientBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because the inflater given true would return the parent
    // rather than this layout's root, and bind would then look in the wrong tree. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_driver_client_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the first missing id. A layout edit that drops any
    // of the 29 views therefore fails here, at inflate time, rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverClientBillingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Lookups run in field order and stop at the first gap: if both gs_money and stop_money were
      // missing, only gs_money would be reported.
      id = R.id.billing_Basicfees;
      TextView billingBasicfees = ViewBindings.findChildViewById(rootView, id);
      if (billingBasicfees == null) {
        break missingId;
      }

      id = R.id.billing_Basicfeesjcf;
      TextView billingBasicfeesjcf = ViewBindings.findChildViewById(rootView, id);
      if (billingBasicfeesjcf == null) {
        break missingId;
      }

      id = R.id.billing_consume;
      TextView billingConsume = ViewBindings.findChildViewById(rootView, id);
      if (billingConsume == null) {
        break missingId;
      }

      id = R.id.billing_kilometre;
      TextView billingKilometre = ViewBindings.findChildViewById(rootView, id);
      if (billingKilometre == null) {
        break missingId;
      }

      id = R.id.billing_lcf;
      TextView billingLcf = ViewBindings.findChildViewById(rootView, id);
      if (billingLcf == null) {
        break missingId;
      }

      id = R.id.billing_Mileagefee;
      TextView billingMileagefee = ViewBindings.findChildViewById(rootView, id);
      if (billingMileagefee == null) {
        break missingId;
      }

      id = R.id.billing_rl_Basicfees;
      RelativeLayout billingRlBasicfees = ViewBindings.findChildViewById(rootView, id);
      if (billingRlBasicfees == null) {
        break missingId;
      }

      id = R.id.billing_rl_Mileagefee;
      RelativeLayout billingRlMileagefee = ViewBindings.findChildViewById(rootView, id);
      if (billingRlMileagefee == null) {
        break missingId;
      }

      id = R.id.billing_startingfare;
      TextView billingStartingfare = ViewBindings.findChildViewById(rootView, id);
      if (billingStartingfare == null) {
        break missingId;
      }

      id = R.id.billing_summoney;
      TextView billingSummoney = ViewBindings.findChildViewById(rootView, id);
      if (billingSummoney == null) {
        break missingId;
      }

      id = R.id.drag_layout_view;
      // Found as a plain View; the binding built from it below is what gets stored.
      View dragLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dragLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws for its own
      // contents surfaces ahead of a missing id later in this block.
      LayoutBottomDragViewBinding binding_dragLayoutView = LayoutBottomDragViewBinding.bind(dragLayoutView);

      id = R.id.else_else;
      TextView elseElse = ViewBindings.findChildViewById(rootView, id);
      if (elseElse == null) {
        break missingId;
      }

      id = R.id.else_money;
      EditText elseMoney = ViewBindings.findChildViewById(rootView, id);
      if (elseMoney == null) {
        break missingId;
      }

      id = R.id.else_yuan;
      TextView elseYuan = ViewBindings.findChildViewById(rootView, id);
      if (elseYuan == null) {
        break missingId;
      }

      id = R.id.gs_gs;
      TextView gsGs = ViewBindings.findChildViewById(rootView, id);
      if (gsGs == null) {
        break missingId;
      }

      id = R.id.gs_money;
      EditText gsMoney = ViewBindings.findChildViewById(rootView, id);
      if (gsMoney == null) {
        break missingId;
      }

      id = R.id.gs_rl;
      RelativeLayout gsRl = ViewBindings.findChildViewById(rootView, id);
      if (gsRl == null) {
        break missingId;
      }

      id = R.id.gs_yuan;
      TextView gsYuan = ViewBindings.findChildViewById(rootView, id);
      if (gsYuan == null) {
        break missingId;
      }

      id = R.id.lq_lq;
      TextView lqLq = ViewBindings.findChildViewById(rootView, id);
      if (lqLq == null) {
        break missingId;
      }

      id = R.id.lq_money;
      EditText lqMoney = ViewBindings.findChildViewById(rootView, id);
      if (lqMoney == null) {
        break missingId;
      }

      id = R.id.lq_rl;
      RelativeLayout lqRl = ViewBindings.findChildViewById(rootView, id);
      if (lqRl == null) {
        break missingId;
      }

      id = R.id.lq_yuan;
      TextView lqYuan = ViewBindings.findChildViewById(rootView, id);
      if (lqYuan == null) {
        break missingId;
      }

      // otherRl is looked up on its own. Unlike gs_rl, lq_rl and stop_rl, it has no money or yuan
      // views bound beside it, and the else views above are bound without a container of their
      // own.
      id = R.id.other_rl;
      RelativeLayout otherRl = ViewBindings.findChildViewById(rootView, id);
      if (otherRl == null) {
        break missingId;
      }

      id = R.id.stop_money;
      EditText stopMoney = ViewBindings.findChildViewById(rootView, id);
      if (stopMoney == null) {
        break missingId;
      }

      id = R.id.stop_rl;
      RelativeLayout stopRl = ViewBindings.findChildViewById(rootView, id);
      if (stopRl == null) {
        break missingId;
      }

      id = R.id.stop_stop;
      TextView stopStop = ViewBindings.findChildViewById(rootView, id);
      if (stopStop == null) {
        break missingId;
      }

      id = R.id.stop_yuan;
      TextView stopYuan = ViewBindings.findChildViewById(rootView, id);
      if (stopYuan == null) {
        break missingId;
      }

      id = R.id.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout, so changing the XML root type throws ClassCastException here.
      return new ActivityDriverClientBillingBinding((LinearLayout) rootView, billingBasicfees,
          billingBasicfeesjcf, billingConsume, billingKilometre, billingLcf, billingMileagefee,
          billingRlBasicfees, billingRlMileagefee, billingStartingfare, billingSummoney,
          binding_dragLayoutView, elseElse, elseMoney, elseYuan, gsGs, gsMoney, gsRl, gsYuan, lqLq,
          lqMoney, lqRl, lqYuan, otherRl, stopMoney, stopRl, stopStop, stopYuan, tvArrive,
          tvDepart);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/tv_depart,
    // which makes the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
