/*
 * Wraps the inflated activity_acitve_message layout with typed references to its LinearLayout
 * root, a TextView, a ListView and a RelativeLayout. Both inflate forms end in bind, which
 * resolves the three children by id in a fixed order. bind fails fast with a NullPointerException
 * carrying the resource name of the first child it cannot find.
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

public final class ActivityAcitveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homepageorderLetgoTv;

  @NonNull
  public final ListView lvShowmes;

  @NonNull
  public final RelativeLayout rvNoresult;

  private ActivityAcitveMessageBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAcitveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcitveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when requested. A null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_acitve_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcitveMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    // The lookups run in order, and the first null exits the block with id set to the failing id.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAcitveMessageBinding((LinearLayout) rootView, homepageorderLetgoTv,
          lvShowmes, rvNoresult);
    }
    // The missing id is reported in its "package:id/name" resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
