/*
 * Binds the security-center layout, a RelativeLayout holding four LinearLayout rows and three
 * TextViews, to typed public fields. Control enters through inflate, which inflates the layout and
 * hands its root to bind, or directly through bind for a tree inflated elsewhere. bind resolves
 * all seven children and builds the binding only when every one is present. The fields are final
 * and set once, so a binding always reflects the tree it was built from.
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

import cn.alrolix.wyc.driver.R;

public final class ActivitySecurityCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout callThePoliceLl;

  @NonNull
  public final LinearLayout carInsuranceAccidentLl;

  @NonNull
  public final LinearLayout emergencyCenterll;

  @NonNull
  public final LinearLayout emergencyRouteLl;

  @NonNull
  public final TextView lookParticularsTv;

  @NonNull
  public final TextView whetherAuthenticationTv;

  @NonNull
  public final TextView whetherAuthorizationTv;

  private ActivitySecurityCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callThePoliceLl, @NonNull LinearLayout carInsuranceAccidentLl,
      @NonNull LinearLayout emergencyCenterll, @NonNull LinearLayout emergencyRouteLl,
      @NonNull TextView lookParticularsTv, @NonNull TextView whetherAuthenticationTv,
      @NonNull TextView whetherAuthorizationTv) {
    this.rootView = rootView;
    this.callThePoliceLl = callThePoliceLl;
    this.carInsuranceAccidentLl = carInsuranceAccidentLl;
    this.emergencyCenterll = emergencyCenterll;
    this.emergencyRouteLl = emergencyRouteLl;
    this.lookParticularsTv = lookParticularsTv;
    this.whetherAuthenticationTv = whetherAuthenticationTv;
    this.whetherAuthorizationTv = whetherAuthorizationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with no parent and no attaching, so the caller must add getRoot() to
    // a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root; parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception
    // below, with id set to the lookup that failed.
    missingId: {
      id = R.id.call_the_police_ll;
      LinearLayout callThePoliceLl = ViewBindings.findChildViewById(rootView, id);
      if (callThePoliceLl == null) {
        break missingId;
      }

      id = R.id.car_insurance_accident_ll;
      LinearLayout carInsuranceAccidentLl = ViewBindings.findChildViewById(rootView, id);
      if (carInsuranceAccidentLl == null) {
        break missingId;
      }

      id = R.id.emergency_centerll;
      LinearLayout emergencyCenterll = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCenterll == null) {
        break missingId;
      }

      id = R.id.emergency_route_ll;
      LinearLayout emergencyRouteLl = ViewBindings.findChildViewById(rootView, id);
      if (emergencyRouteLl == null) {
        break missingId;
      }

      id = R.id.look_particulars_tv;
      TextView lookParticularsTv = ViewBindings.findChildViewById(rootView, id);
      if (lookParticularsTv == null) {
        break missingId;
      }

      id = R.id.whether_authentication_tv;
      TextView whetherAuthenticationTv = ViewBindings.findChildViewById(rootView, id);
      if (whetherAuthenticationTv == null) {
        break missingId;
      }

      id = R.id.whether_authorization_tv;
      TextView whetherAuthorizationTv = ViewBindings.findChildViewById(rootView, id);
      if (whetherAuthorizationTv == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found, so a wrong root type shows up as
      // ClassCastException rather than a missing-view error.
      return new ActivitySecurityCenterBinding((RelativeLayout) rootView, callThePoliceLl,
          carInsuranceAccidentLl, emergencyCenterll, emergencyRouteLl, lookParticularsTv,
          whetherAuthenticationTv, whetherAuthorizationTv);
    }
    // For example, if the two rows before it exist but emergency_centerll does not, id equals
    // R.id.emergency_centerll and the message ends with id/emergency_centerll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
