/*
 * Connects the views of the view_recommend_group layout to typed fields, so callers can reach its
 * buttons, containers and text views without looking them up. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each required child by id and stops at the
 * first one that is absent; when all are present, it hands them to the private constructor. The
 * resulting object only holds references and keeps no other state, so its fields stay tied to that
 * one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLButton;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; that is how every non-null field is known to have been found in the layout first.
 */
public final class ViewRecommendGroupBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever view it receives to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnAgree;

  @NonNull
  public final BLButton btnAlreadyAgree;

  @NonNull
  public final BLButton btnDisagree;

  @NonNull
  public final ImageView ivDownUp;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llDepartAndReach;

  /**
   * Looked up under its own id, separately from llDepartAndReach, so the two can be filled or
   * shown independently; the same holds for tvDepartName1 and tvReachName1 beside their unsuffixed
   * counterparts.
   */
  @NonNull
  public final LinearLayout llDepartAndReach1;

  @NonNull
  public final LinearLayout llIsconsent;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCancelHint;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvDepartName1;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvReachName;

  @NonNull
  public final TextView tvReachName1;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVacantSeat;

  /**
   * Only stores views that bind has already located; it checks nothing itself and relies on bind
   * having rejected any missing view.
   */
  private ViewRecommendGroupBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnAgree,
      @NonNull BLButton btnAlreadyAgree, @NonNull BLButton btnDisagree, @NonNull ImageView ivDownUp,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCountDown,
      @NonNull LinearLayout llDateTime, @NonNull LinearLayout llDepartAndReach,
      @NonNull LinearLayout llDepartAndReach1, @NonNull LinearLayout llIsconsent,
      @NonNull LinearLayout llUser, @NonNull TextView tvCancelHint, @NonNull TextView tvDepartDate,
      @NonNull TextView tvDepartName, @NonNull TextView tvDepartName1,
      @NonNull TextView tvDepartTime, @NonNull TextView tvReachName, @NonNull TextView tvReachName1,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvUsername,
      @NonNull TextView tvVacantSeat) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAlreadyAgree = btnAlreadyAgree;
    this.btnDisagree = btnDisagree;
    this.ivDownUp = ivDownUp;
    this.llContent = llContent;
    this.llCountDown = llCountDown;
    this.llDateTime = llDateTime;
    this.llDepartAndReach = llDepartAndReach;
    this.llDepartAndReach1 = llDepartAndReach1;
    this.llIsconsent = llIsconsent;
    this.llUser = llUser;
    this.tvCancelHint = tvCancelHint;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartName = tvDepartName;
    this.tvDepartName1 = tvDepartName1;
    this.tvDepartTime = tvDepartTime;
    this.tvReachName = tvReachName;
    this.tvReachName1 = tvReachName1;
    this.tvRemainingTime = tvRemainingTime;
    this.tvUsername = tvUsername;
    this.tvVacantSeat = tvVacantSeat;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller attaches to a
   * container or sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout_ attributes of the root are not
   * resolved against any container.
   */
  @NonNull
  public static ViewRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout parameters from
    // parent but defers attaching to the next step. With true, inflate would return parent instead
    // of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_recommend_group, parent, false);
    // parent is dereferenced here, so a call with attachToParent set to true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the twenty-one required views under rootView in a fixed order. Each step writes its id
   * into id before searching, so a failed lookup leaves id pointing at exactly that view. For
   * example, if btn_agree and btn_already_agree are found but btn_disagree is not, the checks stop
   * there, the exception names btn_disagree, and the later ids are never searched.
   */
  @NonNull
  public static ViewRecommendGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below it, and only full
    // success reaches the return inside it, so all views share one error path.
    missingId: {
      id = R.id.btn_agree;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when nothing matches; the check below turns that null into the error path.
      BLButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_already_agree;
      BLButton btnAlreadyAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      BLButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_down_up;
      ImageView ivDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDownUp == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_depart_and_reach;
      LinearLayout llDepartAndReach = ViewBindings.findChildViewById(rootView, id);
      if (llDepartAndReach == null) {
        break missingId;
      }

      id = R.id.ll_depart_and_reach1;
      LinearLayout llDepartAndReach1 = ViewBindings.findChildViewById(rootView, id);
      if (llDepartAndReach1 == null) {
        break missingId;
      }

      id = R.id.ll_isconsent;
      LinearLayout llIsconsent = ViewBindings.findChildViewById(rootView, id);
      if (llIsconsent == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel_hint;
      TextView tvCancelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHint == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_name;
      TextView tvDepartName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartName == null) {
        break missingId;
      }

      id = R.id.tv_depart_name1;
      TextView tvDepartName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartName1 == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_reach_name;
      TextView tvReachName = ViewBindings.findChildViewById(rootView, id);
      if (tvReachName == null) {
        break missingId;
      }

      id = R.id.tv_reach_name1;
      TextView tvReachName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReachName1 == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vacant_seat;
      TextView tvVacantSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvVacantSeat == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after all lookups have already succeeded.
      return new ViewRecommendGroupBinding((LinearLayout) rootView, btnAgree, btnAlreadyAgree,
          btnDisagree, ivDownUp, llContent, llCountDown, llDateTime, llDepartAndReach,
          llDepartAndReach1, llIsconsent, llUser, tvCancelHint, tvDepartDate, tvDepartName,
          tvDepartName1, tvDepartTime, tvReachName, tvReachName1, tvRemainingTime, tvUsername,
          tvVacantSeat);
    }
    // Converts the numeric id into its resource name, so the message shows which view is missing
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
