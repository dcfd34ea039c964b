/*
 * Binds the face-detection login layout to typed final fields; the layout mixes platform views
 * with the imported TexturePreviewView and FaceRoundView classes. inflate inflates
 * R.layout.activity_login_detected and passes its root to bind. bind searches for each required
 * child by id in a fixed order and reports the first missing one as a NullPointerException. The
 * root RelativeLayout is exposed twice: privately as rootLayout for getRoot, and publicly as
 * rootView.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.baidu.aip.face.TexturePreviewView;
import com.baidu.aip.fl.widget.FaceRoundView;

public final class ActivityLoginDetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TexturePreviewView previewView;

  @NonNull
  public final FaceRoundView rectView;

  /**
   * Same object as rootLayout. bind fills it by casting the root rather than by a search, so
   * callers can also reach the root through this public field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final ImageView textureView;

  /**
   * Stores the references without checking them; rootLayout and rootView arrive as the same object
   * from bind.
   */
  private ActivityLoginDetectedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout cameraLayout, @NonNull ImageView closeIv,
      @NonNull TextView nameTextView, @NonNull TexturePreviewView previewView,
      @NonNull FaceRoundView rectView, @NonNull RelativeLayout rootView,
      @NonNull ImageView successImage, @NonNull ImageView textureView) {
    this.rootLayout = rootLayout;
    this.cameraLayout = cameraLayout;
    this.closeIv = closeIv;
    this.nameTextView = nameTextView;
    this.previewView = previewView;
    this.rectView = rectView;
    this.rootView = rootView;
    this.successImage = successImage;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added with addView afterwards only when attachToParent
   * is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityLoginDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDetectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example, a
    // missing preview_view is reported even if success_image and texture_view are also absent,
    // because the search stops at preview_view.
    missingId: {
      id = R.id.camera_layout;
      FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      TexturePreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rect_view;
      FaceRoundView rectView = ViewBindings.findChildViewById(rootView, id);
      if (rectView == null) {
        break missingId;
      }

      // Bound without a lookup, because the child search never returns the root itself. The cast
      // fails with ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.texture_view;
      ImageView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The root is passed twice, once cast directly and once as rootView1, so rootLayout and
      // rootView hold one object.
      return new ActivityLoginDetectedBinding((RelativeLayout) rootView, cameraLayout, closeIv,
          nameTextView, previewView, rectView, rootView1, successImage, textureView);
    }
    // getResourceName turns the missing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
