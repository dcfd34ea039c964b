/*
 * Binds the pre-take-photo layout, whose root is a LinearLayout, to seven typed child views.
 * inflate creates the tree from R.layout.activity_pre_take_photo and forwards the root to bind.
 * bind looks each view up by ID in a fixed order and builds the immutable holder through the
 * private constructor, or stops at the first missing ID with a NullPointerException that names it.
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

public final class ActivityPreTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvAskOne;

  @NonNull
  public final TextView tvAskThree;

  @NonNull
  public final TextView tvAskTwo;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityPreTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnTake, @NonNull ImageView ivCard, @NonNull TextView tvAskOne,
      @NonNull TextView tvAskThree, @NonNull TextView tvAskTwo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTake = btnTake;
    this.ivCard = ivCard;
    this.tvAskOne = tvAskOne;
    this.tvAskThree = tvAskThree;
    this.tvAskTwo = tvAskTwo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself; attaching is done below, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.activity_pre_take_photo, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so the code after the block knows which one failed. For
    // example, if tv_ask_two is absent, btn_back through tv_ask_three are found, then the block
    // breaks with id equal to R.id.tv_ask_two, and the exception names tv_ask_two.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_ask_one;
      TextView tvAskOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAskOne == null) {
        break missingId;
      }

      id = R.id.tv_ask_three;
      TextView tvAskThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAskThree == null) {
        break missingId;
      }

      id = R.id.tv_ask_two;
      TextView tvAskTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTwo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout or a
      // subclass.
      return new ActivityPreTakePhotoBinding((LinearLayout) rootView, btnBack, btnTake, ivCard,
          tvAskOne, tvAskThree, tvAskTwo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
