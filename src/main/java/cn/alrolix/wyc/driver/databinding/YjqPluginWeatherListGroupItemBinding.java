/*
 * Binds the yjq_plugin_weather_list_group_item layout, whose root is a single TextView. inflate
 * builds that view and passes it to bind. bind makes no id lookups and exposes the root a second
 * time as groupTitle.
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

public final class YjqPluginWeatherListGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupTitle;

  private YjqPluginWeatherListGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YjqPluginWeatherListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YjqPluginWeatherListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yjq_plugin_weather_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is searched for, so this bind never throws for a missing id. It fails only on a null
   * root or on a root that is not a TextView.
   */
  @NonNull
  public static YjqPluginWeatherListGroupItemBinding bind(@NonNull View rootView) {
    // Explicit guard despite the @NonNull annotation: a null root fails here with the message
    // "rootView" rather than later, at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // groupTitle and the root are the same TextView, so setting text through groupTitle changes
    // the view that getRoot returns.
    TextView groupTitle = (TextView) rootView;

    return new YjqPluginWeatherListGroupItemBinding((TextView) rootView, groupTitle);
  }
}
