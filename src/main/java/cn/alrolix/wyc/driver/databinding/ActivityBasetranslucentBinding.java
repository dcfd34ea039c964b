/*
 * Binds the activity_basetranslucent layout to typed final fields. Its root LinearLayout holds a
 * content area, loading and error panels, and an included title bar. inflate builds the tree and
 * passes its root to bind, which finds each child id, binds the title bar's subtree through
 * TitleBinding.bind, and only then constructs this object. The root is stored twice, as the
 * private rootView_ returned by getRoot and as the public rootView field, and both refer to one
 * LinearLayout. Any missing id aborts with a NullPointerException naming it.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityBasetranslucentBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes this same object for the public rootView too, so the two are
   * interchangeable.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imgPageloadingIcon;

  @NonNull
  public final RelativeLayout rlPageloaderror;

  @NonNull
  public final RelativeLayout rlPageloading;

  /**
   * Public copy of the root; bind fills it with rootView_, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View: it holds the typed fields of the included title layout,
   * whose root sits under the titleView id.
   */
  @NonNull
  public final TitleBinding titleView;

  private ActivityBasetranslucentBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull ImageView imgPageloadingIcon,
      @NonNull RelativeLayout rlPageloaderror, @NonNull RelativeLayout rlPageloading,
      @NonNull LinearLayout rootView, @NonNull TitleBinding titleView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.imgPageloadingIcon = imgPageloadingIcon;
    this.rlPageloaderror = rlPageloaderror;
    this.rlPageloading = rlPageloading;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBasetranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasetranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_basetranslucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasetranslucentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_pageloading_icon;
      ImageView imgPageloadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPageloadingIcon == null) {
        break missingId;
      }

      id = R.id.rl_pageloaderror;
      RelativeLayout rlPageloaderror = ViewBindings.findChildViewById(rootView, id);
      if (rlPageloaderror == null) {
        break missingId;
      }

      id = R.id.rl_pageloading;
      RelativeLayout rlPageloading = ViewBindings.findChildViewById(rootView, id);
      if (rlPageloading == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when titleView is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleView;
      // Looked up as a plain View because its typed access comes from TitleBinding.bind below.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleBinding.bind never receives null here.
      TitleBinding binding_titleView = TitleBinding.bind(titleView);

      return new ActivityBasetranslucentBinding(rootView_, contentView,
          imgPageloadingIcon, rlPageloaderror, rlPageloading, rootView_, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
