/*
 * Binds a user head-photo item: a RelativeLayout root with a head ImageView and two BLTextView
 * labels, ivHeadPeoplenum and tvLabel. inflate builds item_user_head_photo and delegates to bind.
 * bind resolves the three children in order and throws NullPointerException naming the first one
 * missing, so every field of a returned binding is set.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ItemUserHeadPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Despite the iv prefix, this field is a BLTextView, which matches the type bind looks up under
   * iv_head_peoplenum.
   */
  @NonNull
  public final BLTextView ivHeadPeoplenum;

  @NonNull
  public final BLTextView tvLabel;

  private ItemUserHeadPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull BLTextView ivHeadPeoplenum, @NonNull BLTextView tvLabel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadPeoplenum = ivHeadPeoplenum;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHeadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHeadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true the item is added
    // explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_head_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHeadPhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the thrown message names the failing ID; for example, it names
    // tv_label when the first two views are found.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_peoplenum;
      BLTextView ivHeadPeoplenum = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPeoplenum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BLTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemUserHeadPhotoBinding((RelativeLayout) rootView, ivHead, ivHeadPeoplenum,
          tvLabel);
    }
    // Converts the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
