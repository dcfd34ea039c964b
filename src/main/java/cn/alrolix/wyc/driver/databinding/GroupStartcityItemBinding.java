/*
 * Binds the group_startcity_item layout, whose root is a LinearLayout with a plain View and two
 * TextViews. inflate creates the item and passes it to bind. bind finds alpha_line, column_title
 * and group_title in that order and returns a binding only when all three exist. Otherwise it
 * throws with the first absent id.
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

public final class GroupStartcityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alphaLine;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final TextView groupTitle;

  private GroupStartcityItemBinding(@NonNull LinearLayout rootView, @NonNull View alphaLine,
      @NonNull TextView columnTitle, @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.alphaLine = alphaLine;
    this.columnTitle = columnTitle;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupStartcityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupStartcityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given with attachToParent false, the item gets layout params suited to that
    // parent but stays detached, leaving the caller to add it.
    View root = inflater.inflate(R.layout.group_startcity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupStartcityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With column_title absent, alpha_line is found, the second lookup breaks out with id set to
    // R.id.column_title, and group_title is never searched.
    missingId: {
      id = R.id.alpha_line;
      View alphaLine = ViewBindings.findChildViewById(rootView, id);
      if (alphaLine == null) {
        break missingId;
      }

      id = R.id.column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding fits only a tree whose top-level view is
      // a LinearLayout; any other type throws ClassCastException.
      return new GroupStartcityItemBinding((LinearLayout) rootView, alphaLine, columnTitle,
          groupTitle);
    }
    // The id left by the failed lookup is resolved to its resource name, so the message identifies
    // the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
