/*
 * Holds typed references to the activity_trip_message layout: a TextView, a ListView and a
 * RelativeLayout under a LinearLayout root. Both inflate overloads build the tree and pass its
 * root to bind, which can also be given an existing tree. bind finds the three children by ID in
 * order and passes them to the private constructor. If one is missing, bind throws and names it,
 * so any returned instance has all fields set.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityTripMessageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homepageorderLetgoTv;

  @NonNull
  public final ListView lvShowmes;

  @NonNull
  public final RelativeLayout rvNoresult;

  private ActivityTripMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homepageorderLetgoTv, @NonNull ListView lvShowmes,
      @NonNull RelativeLayout rvNoresult) {
    this.rootView = rootView;
    this.homepageorderLetgoTv = homepageorderLetgoTv;
    this.lvShowmes = lvShowmes;
    this.rvNoresult = rvNoresult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityTripMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.activity_trip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // For example, if homepageorder_letgo_tv and lv_showmes are found but rv_noresult is not, the
    // block is left with id equal to R.id.rv_noresult.
    missingId: {
      id = R.id.homepageorder_letgo_tv;
      TextView homepageorderLetgoTv = ViewBindings.findChildViewById(rootView, id);
      if (homepageorderLetgoTv == null) {
        break missingId;
      }

      id = R.id.lv_showmes;
      ListView lvShowmes = ViewBindings.findChildViewById(rootView, id);
      if (lvShowmes == null) {
        break missingId;
      }

      id = R.id.rv_noresult;
      RelativeLayout rvNoresult = ViewBindings.findChildViewById(rootView, id);
      if (rvNoresult == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout makes the
      // cast throw.
      return new ActivityTripMessageBinding((LinearLayout) rootView, homepageorderLetgoTv,
          lvShowmes, rvNoresult);
    }
    // id still names the view whose lookup failed, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
