/*
 * Binds the message list layout to four MessageCenterTypeView entries, a text view and a
 * RelativeLayout. The inflate overloads inflate R.layout.activity_message_list and pass the root
 * to bind, which searches for the six children by id in a fixed order. All six must exist. The
 * first missing one stops the search and becomes a NullPointerException carrying its resource
 * name, so a partly filled binding is never built.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.MessageCenterTypeView;
import cn.alrolix.wyc.driver.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homepageorderLetgoTv;

  @NonNull
  public final MessageCenterTypeView mViewActive;

  @NonNull
  public final MessageCenterTypeView mViewChat;

  @NonNull
  public final MessageCenterTypeView mViewSystem;

  @NonNull
  public final MessageCenterTypeView mViewTrip;

  /**
   * Required like every other field, even when it is not shown: findViewById-style lookups match
   * views whatever their visibility, so a GONE view still satisfies bind.
   */
  @NonNull
  public final RelativeLayout rvNoresult;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homepageorderLetgoTv, @NonNull MessageCenterTypeView mViewActive,
      @NonNull MessageCenterTypeView mViewChat, @NonNull MessageCenterTypeView mViewSystem,
      @NonNull MessageCenterTypeView mViewTrip, @NonNull RelativeLayout rvNoresult) {
    this.rootView = rootView;
    this.homepageorderLetgoTv = homepageorderLetgoTv;
    this.mViewActive = mViewActive;
    this.mViewChat = mViewChat;
    this.mViewSystem = mViewSystem;
    this.mViewTrip = mViewTrip;
    this.rvNoresult = rvNoresult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView does that afterwards when asked, and it needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is homepageorder_letgo_tv, mViewActive, mViewChat, mViewSystem, mViewTrip,
    // rv_noresult, and id always holds the one being searched when a break happens.
    missingId: {
      id = R.id.homepageorder_letgo_tv;
      TextView homepageorderLetgoTv = ViewBindings.findChildViewById(rootView, id);
      if (homepageorderLetgoTv == null) {
        break missingId;
      }

      id = R.id.mViewActive;
      // The found view is cast to the type of the target variable. A view with this id but another
      // class fails here with ClassCastException, not with the missing-view exception.
      MessageCenterTypeView mViewActive = ViewBindings.findChildViewById(rootView, id);
      if (mViewActive == null) {
        break missingId;
      }

      id = R.id.mViewChat;
      MessageCenterTypeView mViewChat = ViewBindings.findChildViewById(rootView, id);
      if (mViewChat == null) {
        break missingId;
      }

      id = R.id.mViewSystem;
      MessageCenterTypeView mViewSystem = ViewBindings.findChildViewById(rootView, id);
      if (mViewSystem == null) {
        break missingId;
      }

      id = R.id.mViewTrip;
      MessageCenterTypeView mViewTrip = ViewBindings.findChildViewById(rootView, id);
      if (mViewTrip == null) {
        break missingId;
      }

      id = R.id.rv_noresult;
      RelativeLayout rvNoresult = ViewBindings.findChildViewById(rootView, id);
      if (rvNoresult == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, homepageorderLetgoTv,
          mViewActive, mViewChat, mViewSystem, mViewTrip, rvNoresult);
    }
    // Reached only through a break. The readable resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
