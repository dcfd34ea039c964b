/*
 * Gives typed access to the menu_pop layout: a LinearLayoutCompat root and three TextViews,
 * tvMenu1, tvMenu2 and tvMenu3. Both inflate overloads inflate without attaching, add the root to
 * a parent when asked, then call bind. bind checks the three children in order and builds the
 * instance only when all are present, so no field is ever null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class MenuPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  private MenuPopBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvMenu3) {
    this.rootView = rootView;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop, parent, false);
    if (attachToParent) {
      // Attachment is manual and needs a non-null parent. The binding's root becomes the newly
      // added child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checks run tv_menu_1, tv_menu_2, tv_menu_3. For example, if tv_menu_2 and tv_menu_3
      // are both missing, only tv_menu_2 is reported.
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, R.id.tv_menu_1);
      if (tvMenu1 == null) {
        id = R.id.tv_menu_1;
        break missingId;
      }

      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, R.id.tv_menu_2);
      if (tvMenu2 == null) {
        id = R.id.tv_menu_2;
        // Leaves the labelled block and skips the later lookups. id records which view was absent.
        break missingId;
      }

      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, R.id.tv_menu_3);
      if (tvMenu3 == null) {
        id = R.id.tv_menu_3;
        break missingId;
      }

      // The constructor runs only after all three lookups succeed. The cast requires a
      // LinearLayoutCompat root.
      return new MenuPopBinding((LinearLayoutCompat) rootView, tvMenu1, tvMenu2, tvMenu3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, so fixing one missing view can reveal the next on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
