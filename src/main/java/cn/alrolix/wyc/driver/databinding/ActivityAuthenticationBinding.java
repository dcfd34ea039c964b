/*
 * Binds the activity_authentication layout, a LinearLayout holding two text views and a
 * CircleImageView, to typed final fields. inflate turns the layout into a view tree and passes its
 * root to bind. bind checks card_no, head_iv and name in that order and builds the binding only
 * when all three are found; otherwise it throws naming the first absent id. getRoot returns the
 * root LinearLayout.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNo;

  /**
   * Declared as the app's CircleImageView, so bind's assignment fails with ClassCastException if
   * head_iv holds a view of another class.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView name;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNo,
      @NonNull CircleImageView headIv, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.headIv = headIv;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_no;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only trees from a layout whose root is
      // of that class.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, cardNo, headIv, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
