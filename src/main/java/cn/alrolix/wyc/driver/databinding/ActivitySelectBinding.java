/*
 * Binds the selection screen, whose root is a NestedScrollView, to twenty-five typed child views:
 * layouts, a Button, a RecyclerView, twelve TextViews and three plain Views. Callers obtain an
 * instance through inflate, which always funnels into bind, or by calling bind on an existing
 * tree. bind checks each child in a fixed order and builds the binding only if all are found;
 * otherwise it reports the first missing id by name. The fields are public, final and non-null,
 * and the binding keeps no state beyond these references.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivitySelectBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView, which is also the type bind casts the
   * passed root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlNum;

  /**
   * Typed as Button, so click and text APIs are available without casting.
   */
  @NonNull
  public final Button selectBt;

  @NonNull
  public final LinearLayout selectLl1;

  @NonNull
  public final LinearLayout selectLl2;

  @NonNull
  public final LinearLayout selectLl3;

  /**
   * Only the RecyclerView itself is bound; anything it displays has to be supplied by the caller.
   */
  @NonNull
  public final RecyclerView selectRv;

  @NonNull
  public final TextView selectTv11;

  @NonNull
  public final TextView selectTv12;

  @NonNull
  public final TextView selectTv21;

  @NonNull
  public final TextView selectTv22;

  @NonNull
  public final TextView selectTv31;

  @NonNull
  public final TextView selectTv32;

  /**
   * These three are bound as plain View, so only base View methods such as visibility or
   * background apply to them without a cast.
   */
  @NonNull
  public final View selectView1;

  @NonNull
  public final View selectView2;

  @NonNull
  public final View selectView3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView tvNumLabel;

  /**
   * Private so the only way in is bind, and the argument order must match the call in bind
   * exactly, since many adjacent parameters share a type and a swap would still compile.
   */
  private ActivitySelectBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivClose, @NonNull ImageView ivClose1, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlNum, @NonNull Button selectBt, @NonNull LinearLayout selectLl1,
      @NonNull LinearLayout selectLl2, @NonNull LinearLayout selectLl3,
      @NonNull RecyclerView selectRv, @NonNull TextView selectTv11, @NonNull TextView selectTv12,
      @NonNull TextView selectTv21, @NonNull TextView selectTv22, @NonNull TextView selectTv31,
      @NonNull TextView selectTv32, @NonNull View selectView1, @NonNull View selectView2,
      @NonNull View selectView3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView tvNumLabel) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.llTime = llTime;
    this.rlNum = rlNum;
    this.selectBt = selectBt;
    this.selectLl1 = selectLl1;
    this.selectLl2 = selectLl2;
    this.selectLl3 = selectLl3;
    this.selectRv = selectRv;
    this.selectTv11 = selectTv11;
    this.selectTv12 = selectTv12;
    this.selectTv21 = selectTv21;
    this.selectTv22 = selectTv22;
    this.selectTv31 = selectTv31;
    this.selectTv32 = selectTv32;
    this.selectView1 = selectView1;
    this.selectView2 = selectView2;
    this.selectView3 = selectView3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tvNumLabel = tvNumLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout_ attributes on the root get no container to
    // apply to until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-five lookups follow, each setting id first, so a break leaves id naming the first
    // child not found under rootView.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_1;
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.select_bt;
      Button selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      id = R.id.select_ll1;
      LinearLayout selectLl1 = ViewBindings.findChildViewById(rootView, id);
      if (selectLl1 == null) {
        break missingId;
      }

      id = R.id.select_ll2;
      LinearLayout selectLl2 = ViewBindings.findChildViewById(rootView, id);
      if (selectLl2 == null) {
        break missingId;
      }

      id = R.id.select_ll3;
      LinearLayout selectLl3 = ViewBindings.findChildViewById(rootView, id);
      if (selectLl3 == null) {
        break missingId;
      }

      id = R.id.select_rv;
      RecyclerView selectRv = ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      // The numbered text views are looked up by ids with underscores, such as select_tv1_1, while
      // the fields drop them, as in selectTv11.
      id = R.id.select_tv1_1;
      TextView selectTv11 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv11 == null) {
        break missingId;
      }

      id = R.id.select_tv1_2;
      TextView selectTv12 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv12 == null) {
        break missingId;
      }

      id = R.id.select_tv2_1;
      TextView selectTv21 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv21 == null) {
        break missingId;
      }

      id = R.id.select_tv2_2;
      TextView selectTv22 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv22 == null) {
        break missingId;
      }

      id = R.id.select_tv3_1;
      TextView selectTv31 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv31 == null) {
        break missingId;
      }

      id = R.id.select_tv3_2;
      TextView selectTv32 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv32 == null) {
        break missingId;
      }

      // These lookups use View as the target type, so any widget class with these ids in the
      // layout will satisfy them.
      id = R.id.select_view1;
      View selectView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectView1 == null) {
        break missingId;
      }

      id = R.id.select_view2;
      View selectView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectView2 == null) {
        break missingId;
      }

      id = R.id.select_view3;
      View selectView3 = ViewBindings.findChildViewById(rootView, id);
      if (selectView3 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child is found, so a root of another
      // type fails with ClassCastException, not with the missing-view message.
      return new ActivitySelectBinding((NestedScrollView) rootView, cl, ivClose, ivClose1, llTime,
          rlNum, selectBt, selectLl1, selectLl2, selectLl3, selectRv, selectTv11, selectTv12,
          selectTv21, selectTv22, selectTv31, selectTv32, selectView1, selectView2, selectView3,
          text1, text2, text3, text4, text5, tvNumLabel);
    }
    // For example, if every lookup up to select_rv succeeds but select_tv1_1 is absent, id holds
    // R.id.select_tv1_1 and the message ends with id/select_tv1_1. Views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
