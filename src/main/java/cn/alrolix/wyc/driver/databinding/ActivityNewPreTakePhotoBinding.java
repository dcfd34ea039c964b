/*
 * Binds the activity_new_pre_take_photo layout, holding eight typed views under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind resolves each id in field order, stops
 * at the first one not found and throws with its resource name. Otherwise it returns a binding
 * whose final fields are all non-null for its lifetime. Each lookup also casts to the declared
 * type, so a view of the wrong class under a known id fails with ClassCastException, not with the
 * missing-view message.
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

import com.noober.background.view.BLButton;

public final class ActivityNewPreTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView despite its name, so bind requires an ImageView or a subclass under
   * btn_back; a view of any other class makes the lookup throw ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as BLButton, while btnTake is a plain Button. Each lookup enforces its own declared
   * class.
   */
  @NonNull
  public final BLButton btnPhoto;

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
   * Private and unchecked, so every value is guaranteed non-null only because bind calls it after
   * all eight lookups succeed.
   */
  private ActivityNewPreTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLButton btnPhoto, @NonNull Button btnTake,
      @NonNull ImageView ivCard, @NonNull TextView tvAskOne, @NonNull TextView tvAskThree,
      @NonNull TextView tvAskTwo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhoto = btnPhoto;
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
  public static ActivityNewPreTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPreTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves attachment to the addView call below. That call
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_new_pre_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPreTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches beneath the root's children, so an id set on the root itself
      // would not be found and would be reported as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      BLButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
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

      // tv_ask_three is checked before tv_ask_two, following field order. If both are absent, the
      // message names tv_ask_three.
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

      // The root cast is the last step; a root that is not a LinearLayout throws
      // ClassCastException only after all eight children were found.
      return new ActivityNewPreTakePhotoBinding((LinearLayout) rootView, btnBack, btnPhoto,
          btnTake, ivCard, tvAskOne, tvAskThree, tvAskTwo, tvName);
    }
    // id still holds the value assigned just before the failed lookup. If only tv_name is missing,
    // every earlier check passes and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
