/*
 * Binds the activity_netcar_runcar_faceid layout to typed fields. The layout's RelativeLayout root
 * is held twice, as the private root returned by getRoot and as the public rootView field. Its
 * other views are a camera FrameLayout, Baidu face preview and round views, close and status
 * images, two RelativeLayout panels and tip texts. inflate passes the detached root to bind. bind
 * resolves twelve child ids in order and casts the root itself, throwing NullPointerException with
 * the first missing id's name.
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

/**
 * All fields are final and non-null once constructed. root and rootView always refer to the same
 * RelativeLayout instance.
 */
public final class ActivityNetcarRuncarFaceidBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it from the same cast value as rootView.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final FrameLayout cameraLayout;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ImageView closeIvFail;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TexturePreviewView previewView;
    @NonNull
    public final FaceRoundView rectView;
    @NonNull
    public final RelativeLayout rlFace;
    @NonNull
    public final RelativeLayout rlFaceFail;
    /**
     * Not a child lookup: bind fills this field with the root view, so it is identical to
     * getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView successImage;
    @NonNull
    public final ImageView textureView;
    @NonNull
    public final BLTextView tvAgain;
    @NonNull
    public final TextView tvTip;

    /**
     * The root appears as both the first and the tenth parameter. Both must receive the same
     * object, as bind's call does.
     */
    private ActivityNetcarRuncarFaceidBinding(@NonNull RelativeLayout root, @NonNull FrameLayout cameraLayout,
            @NonNull ImageView closeIv, @NonNull ImageView closeIvFail, @NonNull TextView nameTextView,
            @NonNull TexturePreviewView previewView, @NonNull FaceRoundView rectView, @NonNull RelativeLayout rlFace,
            @NonNull RelativeLayout rlFaceFail, @NonNull RelativeLayout rootView, @NonNull ImageView successImage,
            @NonNull ImageView textureView, @NonNull BLTextView tvAgain, @NonNull TextView tvTip) {
        this.root = root;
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
        return root;
    }

    @NonNull
    public static ActivityNetcarRuncarFaceidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given attach set to false so it returns the RelativeLayout root, which bind
     * requires, rather than the parent. A non-null parent is needed when attachToParent is true,
     * because addView is then called on it.
     */
    @NonNull
    public static ActivityNetcarRuncarFaceidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_netcar_runcar_faceid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Child lookups go through ViewBindings.findChildViewById, which searches descendants only.
     * The root is therefore taken by a cast instead of a lookup.
     */
    @NonNull
    public static ActivityNetcarRuncarFaceidBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first eight lookups run before the root is cast, so a missing camera_layout is
            // reported even when the root has the wrong type.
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

            // The layout's root itself carries the root_view id
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.success_image;
            ImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            // A view under texture_view that is not an ImageView fails here with
            // ClassCastException, not through the missing-id path.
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

            // rootView_ fills both the root and rootView parameters. The earlier cast means a
            // non-RelativeLayout root throws ClassCastException after the first eight lookups but
            // before success_image, texture_view, tv_again and tv_tip are checked.
            return new ActivityNetcarRuncarFaceidBinding(rootView_, cameraLayout, closeIv, closeIvFail,
                    nameTextView, previewView, rectView, rlFace, rlFaceFail, rootView_, successImage, textureView,
                    tvAgain, tvTip);
        }
        // Reached only through a break, with id holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
