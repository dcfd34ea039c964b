/*
 * Binds the item_add_service_subtitle layout, whose root is itself the subtitle TextView, so bind
 * needs no child lookup and no missing-id path.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

/**
 * rootView and tvSubtitle always refer to the same TextView object, so a change made through
 * either one shows in what getRoot returns.
 */
public final class ItemAddServiceSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubtitle;

  private ItemAddServiceSubtitleBinding(@NonNull TextView rootView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddServiceSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_service_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceSubtitleBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView; without it, the
    // casts below would accept null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the root is the subtitle view, so a root that is not a TextView throws
    // ClassCastException here rather than a missing-view error.
    TextView tvSubtitle = (TextView) rootView;

    return new ItemAddServiceSubtitleBinding((TextView) rootView, tvSubtitle);
  }
}
