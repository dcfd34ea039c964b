/*
 * Binds the activity_new_pre_create_group layout to 24 typed view references, with a LinearLayout
 * root that is also exposed as llBox. The inflate overloads create the tree and call bind. bind
 * takes the root as llBox without a lookup, then searches 23 ids in a fixed sequence, leaving the
 * labelled block on the first miss. Only when every lookup succeeds does it call the private
 * constructor, so each instance carries non-null views in every field. A missing view turns into a
 * NullPointerException naming that id's resource, while a view of the wrong class fails earlier
 * with ClassCastException.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ActivityNewPreCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never looked up by id: bind assigns the root itself, so llBox and getRoot() return the same
   * LinearLayout object.
   */
  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llSupportcharterflag;

  @NonNull
  public final BLTextView newPreCreateGroupBt;

  @NonNull
  public final TextView newPreCreateGroupNumberTv1;

  @NonNull
  public final TextView newPreCreateGroupNumberTv2;

  @NonNull
  public final TextView newPreCreateGroupNumberTv3;

  @NonNull
  public final TextView newPreCreateGroupNumberTv4;

  @NonNull
  public final TextView newPreCreateGroupNumberTv5;

  @NonNull
  public final TextView newPreCreateGroupNumberTv6;

  @NonNull
  public final TextView newPreCreateGroupPathTv;

  @NonNull
  public final RecyclerView newPreCreateGroupRv;

  @NonNull
  public final LinearLayout newPreCreateGroupTimeLl1;

  @NonNull
  public final LinearLayout newPreCreateGroupTimeLl2;

  @NonNull
  public final LinearLayout newPreCreateGroupTimeLl3;

  @NonNull
  public final TextView newPreCreateGroupTimeTv11;

  @NonNull
  public final TextView newPreCreateGroupTimeTv12;

  @NonNull
  public final TextView newPreCreateGroupTimeTv21;

  @NonNull
  public final TextView newPreCreateGroupTimeTv22;

  @NonNull
  public final TextView newPreCreateGroupTimeTv31;

  @NonNull
  public final TextView newPreCreateGroupTimeTv32;

  /**
   * Declared as plain View, so bind only checks that something with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View newPreCreateGroupTimeView1;

  @NonNull
  public final View newPreCreateGroupTimeView2;

  @NonNull
  public final View newPreCreateGroupTimeView3;

  /**
   * Typed as UISwitchButton, so the layout must place that class or a subclass under
   * switch_supportcharterflag, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final UISwitchButton switchSupportcharterflag;

  /**
   * Performs no checks of its own and is private, so it is reached only through bind, after every
   * argument has been found non-null. Argument order must match the call in bind exactly. Many
   * parameters share a type, so swapping two TextViews would compile but wire the wrong views.
   */
  private ActivityNewPreCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBox, @NonNull LinearLayout llSupportcharterflag,
      @NonNull BLTextView newPreCreateGroupBt, @NonNull TextView newPreCreateGroupNumberTv1,
      @NonNull TextView newPreCreateGroupNumberTv2, @NonNull TextView newPreCreateGroupNumberTv3,
      @NonNull TextView newPreCreateGroupNumberTv4, @NonNull TextView newPreCreateGroupNumberTv5,
      @NonNull TextView newPreCreateGroupNumberTv6, @NonNull TextView newPreCreateGroupPathTv,
      @NonNull RecyclerView newPreCreateGroupRv, @NonNull LinearLayout newPreCreateGroupTimeLl1,
      @NonNull LinearLayout newPreCreateGroupTimeLl2, @NonNull LinearLayout newPreCreateGroupTimeLl3,
      @NonNull TextView newPreCreateGroupTimeTv11, @NonNull TextView newPreCreateGroupTimeTv12,
      @NonNull TextView newPreCreateGroupTimeTv21, @NonNull TextView newPreCreateGroupTimeTv22,
      @NonNull TextView newPreCreateGroupTimeTv31, @NonNull TextView newPreCreateGroupTimeTv32,
      @NonNull View newPreCreateGroupTimeView1, @NonNull View newPreCreateGroupTimeView2,
      @NonNull View newPreCreateGroupTimeView3, @NonNull UISwitchButton switchSupportcharterflag) {
    this.rootView = rootView;
    this.llBox = llBox;
    this.llSupportcharterflag = llSupportcharterflag;
    this.newPreCreateGroupBt = newPreCreateGroupBt;
    this.newPreCreateGroupNumberTv1 = newPreCreateGroupNumberTv1;
    this.newPreCreateGroupNumberTv2 = newPreCreateGroupNumberTv2;
    this.newPreCreateGroupNumberTv3 = newPreCreateGroupNumberTv3;
    this.newPreCreateGroupNumberTv4 = newPreCreateGroupNumberTv4;
    this.newPreCreateGroupNumberTv5 = newPreCreateGroupNumberTv5;
    this.newPreCreateGroupNumberTv6 = newPreCreateGroupNumberTv6;
    this.newPreCreateGroupPathTv = newPreCreateGroupPathTv;
    this.newPreCreateGroupRv = newPreCreateGroupRv;
    this.newPreCreateGroupTimeLl1 = newPreCreateGroupTimeLl1;
    this.newPreCreateGroupTimeLl2 = newPreCreateGroupTimeLl2;
    this.newPreCreateGroupTimeLl3 = newPreCreateGroupTimeLl3;
    this.newPreCreateGroupTimeTv11 = newPreCreateGroupTimeTv11;
    this.newPreCreateGroupTimeTv12 = newPreCreateGroupTimeTv12;
    this.newPreCreateGroupTimeTv21 = newPreCreateGroupTimeTv21;
    this.newPreCreateGroupTimeTv22 = newPreCreateGroupTimeTv22;
    this.newPreCreateGroupTimeTv31 = newPreCreateGroupTimeTv31;
    this.newPreCreateGroupTimeTv32 = newPreCreateGroupTimeTv32;
    this.newPreCreateGroupTimeView1 = newPreCreateGroupTimeView1;
    this.newPreCreateGroupTimeView2 = newPreCreateGroupTimeView2;
    this.newPreCreateGroupTimeView3 = newPreCreateGroupTimeView3;
    this.switchSupportcharterflag = switchSupportcharterflag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPreCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPreCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below decides attachment.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_pre_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPreCreateGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is searched, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup. id is still unassigned here, and Java's
      // definite-assignment rule would reject a break placed before the next assignment.
      LinearLayout llBox = (LinearLayout) rootView;

      // From here on, id is reassigned just before each lookup, so whichever check breaks leaves
      // its own id behind. If both new_pre_create_group_time_tv2_2 and
      // new_pre_create_group_time_view1 are missing, the message names time_tv2_2 because it is
      // reached first.
      id = R.id.ll_supportcharterflag;
      LinearLayout llSupportcharterflag = ViewBindings.findChildViewById(rootView, id);
      if (llSupportcharterflag == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_bt;
      // The generic lookup casts to BLTextView on assignment. A plain TextView under this id would
      // throw ClassCastException instead of failing the null check.
      BLTextView newPreCreateGroupBt = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupBt == null) {
        break missingId;
      }

      // Each of the six number TextViews is required on its own: if any one is absent, the whole
      // bind is abandoned rather than returning a partial binding.
      id = R.id.new_pre_create_group_number_tv1;
      TextView newPreCreateGroupNumberTv1 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupNumberTv1 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_number_tv2;
      TextView newPreCreateGroupNumberTv2 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupNumberTv2 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_number_tv3;
      TextView newPreCreateGroupNumberTv3 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupNumberTv3 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_number_tv4;
      TextView newPreCreateGroupNumberTv4 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupNumberTv4 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_number_tv5;
      TextView newPreCreateGroupNumberTv5 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupNumberTv5 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_number_tv6;
      TextView newPreCreateGroupNumberTv6 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupNumberTv6 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_path_tv;
      TextView newPreCreateGroupPathTv = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupPathTv == null) {
        break missingId;
      }

      // A view under new_pre_create_group_rv that is not a RecyclerView fails with
      // ClassCastException here, before any later id is checked.
      id = R.id.new_pre_create_group_rv;
      RecyclerView newPreCreateGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupRv == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_ll1;
      LinearLayout newPreCreateGroupTimeLl1 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeLl1 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_ll2;
      LinearLayout newPreCreateGroupTimeLl2 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeLl2 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_ll3;
      LinearLayout newPreCreateGroupTimeLl3 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeLl3 == null) {
        break missingId;
      }

      // Resource ids keep their underscores while field names drop them, so
      // new_pre_create_group_time_tv1_1 maps to newPreCreateGroupTimeTv11. Renaming an id in the
      // layout means renaming the matching field and parameter too.
      id = R.id.new_pre_create_group_time_tv1_1;
      TextView newPreCreateGroupTimeTv11 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeTv11 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_tv1_2;
      TextView newPreCreateGroupTimeTv12 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeTv12 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_tv2_1;
      TextView newPreCreateGroupTimeTv21 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeTv21 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_tv2_2;
      TextView newPreCreateGroupTimeTv22 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeTv22 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_tv3_1;
      TextView newPreCreateGroupTimeTv31 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeTv31 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_tv3_2;
      TextView newPreCreateGroupTimeTv32 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeTv32 == null) {
        break missingId;
      }

      // Because the target type is View, no cast can fail for these three lookups; only absence
      // stops the bind.
      id = R.id.new_pre_create_group_time_view1;
      View newPreCreateGroupTimeView1 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeView1 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_view2;
      View newPreCreateGroupTimeView2 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeView2 == null) {
        break missingId;
      }

      id = R.id.new_pre_create_group_time_view3;
      View newPreCreateGroupTimeView3 = ViewBindings.findChildViewById(rootView, id);
      if (newPreCreateGroupTimeView3 == null) {
        break missingId;
      }

      id = R.id.switch_supportcharterflag;
      UISwitchButton switchSupportcharterflag = ViewBindings.findChildViewById(rootView, id);
      if (switchSupportcharterflag == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llBox, so both fields point to one
      // object. The cast repeats the one made for llBox and cannot fail at this point.
      return new ActivityNewPreCreateGroupBinding((LinearLayout) rootView, llBox,
          llSupportcharterflag, newPreCreateGroupBt, newPreCreateGroupNumberTv1,
          newPreCreateGroupNumberTv2, newPreCreateGroupNumberTv3, newPreCreateGroupNumberTv4,
          newPreCreateGroupNumberTv5, newPreCreateGroupNumberTv6, newPreCreateGroupPathTv,
          newPreCreateGroupRv, newPreCreateGroupTimeLl1, newPreCreateGroupTimeLl2,
          newPreCreateGroupTimeLl3, newPreCreateGroupTimeTv11, newPreCreateGroupTimeTv12,
          newPreCreateGroupTimeTv21, newPreCreateGroupTimeTv22, newPreCreateGroupTimeTv31,
          newPreCreateGroupTimeTv32, newPreCreateGroupTimeView1, newPreCreateGroupTimeView2,
          newPreCreateGroupTimeView3, switchSupportcharterflag);
    }
    // Reached only through a break, when id holds the last assigned and first missing id. A
    // successful pass returns inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
