/*
 * Binds the item_driver_client_order_complete layout, a LinearLayout root holding two TextViews
 * for a name and a value. inflate always runs through bind, which resolves OrderComplete_name and
 * then OrderComplete_value. It returns a binding only when both exist and otherwise throws with
 * the missing id's name. The root stays private behind getRoot.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ItemDriverClientOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capital letter at the start of each field name follows the ids OrderComplete_name and
   * OrderComplete_value, with the underscore dropped and the next letter made upper case.
   */
  @NonNull
  public final TextView OrderCompleteName;

  @NonNull
  public final TextView OrderCompleteValue;

  /**
   * Both arguments after the root are TextViews, so their order must stay name then value, or the
   * two fields would swap views.
   */
  private ItemDriverClientOrderCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView OrderCompleteName, @NonNull TextView OrderCompleteValue) {
    this.rootView = rootView;
    this.OrderCompleteName = OrderCompleteName;
    this.OrderCompleteValue = OrderCompleteValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverClientOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes are dropped, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverClientOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_driver_client_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverClientOrderCompleteBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Name is checked before value, so if both are absent the exception names OrderComplete_name.
    missingId: {
      id = R.id.OrderComplete_name;
      TextView OrderCompleteName = ViewBindings.findChildViewById(rootView, id);
      if (OrderCompleteName == null) {
        break missingId;
      }

      id = R.id.OrderComplete_value;
      TextView OrderCompleteValue = ViewBindings.findChildViewById(rootView, id);
      if (OrderCompleteValue == null) {
        break missingId;
      }

      // Only reached when both TextViews were found. The root must be a LinearLayout or the cast
      // throws.
      return new ItemDriverClientOrderCompleteBinding((LinearLayout) rootView, OrderCompleteName,
          OrderCompleteValue);
    }
    // Example: with OrderComplete_value absent, id still holds R.id.OrderComplete_value from the
    // last assignment, and getResourceName gives its full package:id/OrderComplete_value name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
