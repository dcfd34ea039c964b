/*
 * Binds the result screen layout to a back button, a head image and three text views for result,
 * score and uid. inflate inflates R.layout.activity_login_result without attaching, adds it to
 * parent only when asked, and hands the root to bind. bind searches for the five children by id in
 * declaration order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityLoginResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView uidTv;

  private ActivityLoginResultBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull ImageView headIv, @NonNull TextView resultTv, @NonNull TextView scoreTv,
      @NonNull TextView uidTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headIv = headIv;
    this.resultTv = resultTv;
    this.scoreTv = scoreTv;
    this.uidTv = uidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; parent
   * also supplies layout params during inflation.
   */
  @NonNull
  public static ActivityLoginResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order back_btn, head_iv, result_tv, score_tv, uid_tv. If head_iv and
    // uid_tv were both missing, only head_iv would be reported.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.uid_tv;
      TextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLoginResultBinding((LinearLayout) rootView, backBtn, headIv, resultTv,
          scoreTv, uidTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
