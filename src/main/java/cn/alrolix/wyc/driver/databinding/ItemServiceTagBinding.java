/*
 * Binds a service-tag item whose whole layout is a single BLTextView, so bind makes no child
 * lookups and the root itself is the only view exposed.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class ItemServiceTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  private ItemServiceTagBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflated BLTextView, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_service_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTagBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, while a non-null root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemServiceTagBinding((BLTextView) rootView);
  }
}
