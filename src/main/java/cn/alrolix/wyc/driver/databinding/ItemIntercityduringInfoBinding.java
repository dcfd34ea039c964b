/*
 * Binds the item_intercityduring_info layout to typed fields: two ImageViews, four TextViews, two
 * inner LinearLayouts and a RelativeLayout under a LinearLayout root. The inflate overloads
 * inflate the layout, optionally add it to a parent, then call bind. bind resolves the nine
 * children by ID one after another and stops at the first one it cannot find, throwing
 * NullPointerException with that view's resource name. Only when all nine resolve is the private
 * constructor called, so the public fields of a returned object are never null.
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

import cn.alrolix.wyc.driver.R;

public final class ItemIntercityduringInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView duringPassengerCall;

  @NonNull
  public final ImageView duringPassengerPay;

  @NonNull
  public final TextView duringPhone;

  @NonNull
  public final TextView duringScheduleName;

  @NonNull
  public final TextView duringSendName;

  @NonNull
  public final TextView duringStartName;

  @NonNull
  public final LinearLayout liPhone;

  @NonNull
  public final LinearLayout liSite;

  @NonNull
  public final RelativeLayout originAndDestinationLl;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemIntercityduringInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView duringPassengerCall, @NonNull ImageView duringPassengerPay,
      @NonNull TextView duringPhone, @NonNull TextView duringScheduleName,
      @NonNull TextView duringSendName, @NonNull TextView duringStartName,
      @NonNull LinearLayout liPhone, @NonNull LinearLayout liSite,
      @NonNull RelativeLayout originAndDestinationLl) {
    this.rootView = rootView;
    this.duringPassengerCall = duringPassengerCall;
    this.duringPassengerPay = duringPassengerPay;
    this.duringPhone = duringPhone;
    this.duringScheduleName = duringScheduleName;
    this.duringSendName = duringSendName;
    this.duringStartName = duringStartName;
    this.liPhone = liPhone;
    this.liSite = liSite;
    this.originAndDestinationLl = originAndDestinationLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntercityduringInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntercityduringInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps the parent only as a source of
    // layout params; the view is added by addView below. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_intercityduring_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntercityduringInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is during_passengerCall, during_passengerPay, during_phone,
    // during_scheduleName, during_sendName, during_startName, li_phone, li_site,
    // origin_and_destination_ll; with several views absent, only the earliest one is reported.
    missingId: {
      id = R.id.during_passengerCall;
      ImageView duringPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (duringPassengerCall == null) {
        break missingId;
      }

      id = R.id.during_passengerPay;
      ImageView duringPassengerPay = ViewBindings.findChildViewById(rootView, id);
      if (duringPassengerPay == null) {
        break missingId;
      }

      id = R.id.during_phone;
      TextView duringPhone = ViewBindings.findChildViewById(rootView, id);
      if (duringPhone == null) {
        break missingId;
      }

      id = R.id.during_scheduleName;
      TextView duringScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (duringScheduleName == null) {
        break missingId;
      }

      id = R.id.during_sendName;
      TextView duringSendName = ViewBindings.findChildViewById(rootView, id);
      if (duringSendName == null) {
        break missingId;
      }

      id = R.id.during_startName;
      TextView duringStartName = ViewBindings.findChildViewById(rootView, id);
      if (duringStartName == null) {
        break missingId;
      }

      // The lookups search below the root, so this inner LinearLayout is found by its own ID
      // wherever it is nested.
      id = R.id.li_phone;
      LinearLayout liPhone = ViewBindings.findChildViewById(rootView, id);
      if (liPhone == null) {
        break missingId;
      }

      id = R.id.li_site;
      LinearLayout liSite = ViewBindings.findChildViewById(rootView, id);
      if (liSite == null) {
        break missingId;
      }

      id = R.id.origin_and_destination_ll;
      // The lookup is typed by the assignment; if the view with this ID is not a RelativeLayout, a
      // ClassCastException is thrown instead of the missing-view error.
      RelativeLayout originAndDestinationLl = ViewBindings.findChildViewById(rootView, id);
      if (originAndDestinationLl == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element.
      return new ItemIntercityduringInfoBinding((LinearLayout) rootView, duringPassengerCall,
          duringPassengerPay, duringPhone, duringScheduleName, duringSendName, duringStartName,
          liPhone, liSite, originAndDestinationLl);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
