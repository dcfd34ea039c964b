/*
 * Binds the driver_name_item layout to seven typed fields: an ImageView, a GridLayout, a
 * RelativeLayout and four text views. Both inflate overloads and direct calls meet in bind. bind
 * checks every required ID in a fixed order, throws at the first miss, and otherwise builds the
 * binding around the root cast to LinearLayout. Every field is final and set once, so a binding
 * always points at the views of one inflated root.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DriverNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkName;

  /**
   * A GridLayout, so its children are placed by rows and columns set in the layout or by the
   * caller.
   */
  @NonNull
  public final GridLayout container;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvWz;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private DriverNameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkName,
      @NonNull GridLayout container, @NonNull RelativeLayout rlContainer, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvPhonenum, @NonNull TextView tvWz) {
    this.rootView = rootView;
    this.checkName = checkName;
    this.container = container;
    this.rlContainer = rlContainer;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPhonenum = tvPhonenum;
    this.tvWz = tvWz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still using parent for layout
    // params. The explicit addView below then attaches it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.driver_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverNameItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Lookups run check_name, container, rl_container, tv_des, tv_name, tv_phonenum, tv_wz. For
    // example, if tv_name and tv_wz are both absent, id stops at tv_name and that name is
    // reported.
    missingId: {
      id = R.id.check_name;
      ImageView checkName = ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

      id = R.id.container;
      GridLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_wz;
      TextView tvWz = ViewBindings.findChildViewById(rootView, id);
      if (tvWz == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views. The cast fails with
      // ClassCastException for a root of any other type.
      return new DriverNameItemBinding((LinearLayout) rootView, checkName, container, rlContainer,
          tvDes, tvName, tvPhonenum, tvWz);
    }
    // Converts the ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
