/*
 * Provides typed references to the views of activity_wallet_face_authorize, whose root is a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind finds the checkbox and
 * three text views, throws a NullPointerException naming the first missing id, and otherwise
 * builds the instance. The root also serves as clContent, so two fields refer to the same view.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ActivityWalletFaceAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * The same object getRoot returns; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvAggrement;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final BLTextView tvSureNoclick;

  private ActivityWalletFaceAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout clContent,
      @NonNull TextView tvAggrement, @NonNull BLTextView tvSure,
      @NonNull BLTextView tvSureNoclick) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clContent = clContent;
    this.tvAggrement = tvAggrement;
    this.tvSure = tvSure;
    this.tvSureNoclick = tvSureNoclick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; it is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_face_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletFaceAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // clContent is taken from the root itself, since the child search used for the other views
      // never checks the root. A root that is not a ConstraintLayout throws a ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_aggrement;
      TextView tvAggrement = ViewBindings.findChildViewById(rootView, id);
      if (tvAggrement == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_sure_noclick;
      BLTextView tvSureNoclick = ViewBindings.findChildViewById(rootView, id);
      if (tvSureNoclick == null) {
        break missingId;
      }

      // rootView was already cast above, so the first and third arguments are the same instance.
      return new ActivityWalletFaceAuthorizeBinding((ConstraintLayout) rootView, checkbox, clContent,
          tvAggrement, tvSure, tvSureNoclick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
