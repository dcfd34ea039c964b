/*
 * Binds the publish layout. inflate builds the tree from R.layout.activity_publish, and bind looks
 * up its single RecyclerView. It returns a holder with that list and the LinearLayout root, or
 * throws NullPointerException naming list_publish when that view is absent.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPublish;

  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPublish) {
    this.rootView = rootView;
    this.listPublish = listPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachment to parent is done separately,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, the labeled block has two outcomes: the list is found and the binding is
    // built, or id stays R.id.list_publish and the exception below names it.
    missingId: {
      id = R.id.list_publish;
      RecyclerView listPublish = ViewBindings.findChildViewById(rootView, id);
      if (listPublish == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout or a subclass.
      return new ActivityPublishBinding((LinearLayout) rootView, listPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
