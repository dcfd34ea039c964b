/*
 * Binds one layout whose root is a RelativeLayout: inflate builds the view tree from
 * R.layout.activity_wallet_runcar_face_idactivty, optionally attaches it, and hands the root to
 * bind. bind looks up twelve required children by id, stores each in a final public field and
 * builds the binding through the private constructor. Any missing child, or a root that is not a
 * RelativeLayout, makes bind throw instead of returning a partly filled binding.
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
import com.noober.background.view.BLTextView;

public final class ActivityWalletRuncarFaceIdactivtyBinding implements ViewBinding {
  /**
   * Value getRoot returns; bind passes the same object here and to the public rootView field, so
   * the two always refer to one view.
   */
  private final RelativeLayout rootView_;

  public final FrameLayout cameraLayout;

  public final ImageView closeIv;

  public final ImageView closeIvFail;

  public final TextView nameTextView;

  public final TexturePreviewView previewView;

  public final FaceRoundView rectView;

  public final RelativeLayout rlFace;

  public final RelativeLayout rlFaceFail;

  /**
   * Same object as rootView_. findChildViewById searches only below the root, so this field comes
   * from casting the root itself rather than from a lookup.
   */
  public final RelativeLayout rootView;

  public final ImageView successImage;

  public final ImageView textureView;

  public final BLTextView tvAgain;

  public final TextView tvTip;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument, so
   * callers need no null checks on the fields.
   */
  private ActivityWalletRuncarFaceIdactivtyBinding(RelativeLayout rootView_,
      FrameLayout cameraLayout, ImageView closeIv, ImageView closeIvFail, TextView nameTextView,
      TexturePreviewView previewView, FaceRoundView rectView, RelativeLayout rlFace,
      RelativeLayout rlFaceFail, RelativeLayout rootView, ImageView successImage,
      ImageView textureView, BLTextView tvAgain, TextView tvTip) {
    this.rootView_ = rootView_;
    this.cameraLayout = cameraLayout;
    this.closeIv = closeIv;
    this.closeIvFail = closeIvFail;
    this.nameTextView = nameTextView;
    this.previewView = previewView;
    this.rectView = rectView;
    this.rlFace = rlFace;
    this.rlFaceFail = rlFaceFail;
    this.rootView = rootView;
    this.successImage = successImage;
    this.textureView = textureView;
    this.tvAgain = tvAgain;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWalletRuncarFaceIdactivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRuncarFaceIdactivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself while still
    // using parent, if any, to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_wallet_runcar_face_idactivty, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException; the root is added
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRuncarFaceIdactivtyBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id, which the error below reports.
    int id;
    // Lookups run in this fixed order, so the first absent id is the one reported: with
    // camera_layout found and closeIv absent, id still holds R.id.closeIv at the break. A root
    // that is not a ViewGroup has no children to search, so camera_layout is reported missing.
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

      id = R.id.closeIv_fail;
      ImageView closeIvFail = ViewBindings.findChildViewById(rootView, id);
      if (closeIvFail == null) {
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

      id = R.id.rl_face;
      RelativeLayout rlFace = ViewBindings.findChildViewById(rootView, id);
      if (rlFace == null) {
        break missingId;
      }

      id = R.id.rl_face_fail;
      RelativeLayout rlFaceFail = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceFail == null) {
        break missingId;
      }

      // A ViewGroup root of any other type throws ClassCastException here, after the first eight
      // lookups have passed.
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

      id = R.id.tv_again;
      BLTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityWalletRuncarFaceIdactivtyBinding(rootView1, cameraLayout, closeIv,
          closeIvFail, nameTextView, previewView, rectView, rlFace, rlFaceFail, rootView1,
          successImage, textureView, tvAgain, tvTip);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
