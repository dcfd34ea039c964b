/*
 * Binds the activity_testui layout: inflate builds the tree and bind finds the ListView under
 * R.id.lv_ui and the EditText under R.id.tv_show, then returns them with the RelativeLayout root.
 * If either is missing, bind throws and names its ID instead of returning a partial binding.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityTestuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvUi;

  @NonNull
  public final EditText tvShow;

  private ActivityTestuiBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvUi,
      @NonNull EditText tvShow) {
    this.rootView = rootView;
    this.lvUi = lvUi;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; false goes to the inflater so it returns the
   * layout root, not the parent.
   */
  @NonNull
  public static ActivityTestuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_testui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestuiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in order, so if lv_ui is absent, tv_show is never searched for and lv_ui is
      // the ID that is reported.
      id = R.id.lv_ui;
      ListView lvUi = ViewBindings.findChildViewById(rootView, id);
      if (lvUi == null) {
        break missingId;
      }

      id = R.id.tv_show;
      // The lookup is typed as EditText, so the view under R.id.tv_show must be one for the
      // assignment to succeed.
      EditText tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTestuiBinding((RelativeLayout) rootView, lvUi, tvShow);
    }
    // id holds the ID of the failed lookup, because it is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
