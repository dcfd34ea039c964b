/*
 * Binds the face authorization layout, a ConstraintLayout root holding a checkbox, an agreement
 * text and two BLTextView buttons. inflate creates the layout detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the four children by id and fails with a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityFaceAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This refers to the same object as the private rootView, because bind assigns it from the root
   * itself rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvAggrement;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final BLTextView tvSureNoclick;

  private ActivityFaceAuthorizeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root that bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_face_authorize, parent, false);
    // When this is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthorizeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // findChildViewById never matches the root view, so the root is taken directly. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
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

      // The root is passed twice, once as the private root and once as clContent.
      return new ActivityFaceAuthorizeBinding((ConstraintLayout) rootView, checkbox, clContent,
          tvAggrement, tvSure, tvSureNoclick);
    }
    // For example, if tv_sure is absent, checkbox and tv_aggrement were already found, and the
    // message names tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
