/*
 * Binds the system message layout, whose root is a LinearLayout, to a TextView, a ListView and a
 * RelativeLayout. inflate builds the tree and passes it to bind, which requires all three children
 * and only then builds the binding.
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

public final class ActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homepageorderLetgoTv;

  @NonNull
  public final ListView lvShowmes;

  @NonNull
  public final RelativeLayout rvNoresult;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private ActivitySystemMessageBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root is returned; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block with its id left in place.
    int id;
    missingId: {
      // A missing homepageorder_letgo_tv ends the search at once, so a missing lv_showmes or
      // rv_noresult is not reported.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySystemMessageBinding((LinearLayout) rootView, homepageorderLetgoTv,
          lvShowmes, rvNoresult);
    }
    // The error message contains the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
