/*
 * Declares typed fields for the four id-carrying views of activity_voice_record_desc on top of the
 * data binding base class, and leaves the binding work to a subclass. Every inflate and bind
 * overload goes through ViewDataBinding, either with the default component from DataBindingUtil or
 * with one the caller passes. The layout id tells the library which concrete binding to create.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.wyc.driver.R;

public abstract class ActivityVoiceRecordDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final TextView tvCanRecord;

  @NonNull
  public final TextView tvShowAgreement;

  @NonNull
  public final RelativeLayout vTopToAuthorize;

  /**
   * Subclasses pass in the views they have already found in the tree. _localFieldCount is the
   * number of observable fields the base class tracks for this binding.
   */
  protected ActivityVoiceRecordDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconCenter, TextView tvCanRecord, TextView tvShowAgreement,
      RelativeLayout vTopToAuthorize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCenter = iconCenter;
    this.tvCanRecord = tvCanRecord;
    this.tvShowAgreement = tvShowAgreement;
    this.vTopToAuthorize = vTopToAuthorize;
  }

  @NonNull
  public static ActivityVoiceRecordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceRecordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the concrete binding class for this layout; the
    // result is typed as this abstract class.
    return ViewDataBinding.<ActivityVoiceRecordDescBinding>inflateInternal(inflater, R.layout.activity_voice_record_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceRecordDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceRecordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceRecordDescBinding>inflateInternal(inflater, R.layout.activity_voice_record_desc, null, false, component);
  }

  @NonNull
  public static ActivityVoiceRecordDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceRecordDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to find the binding class for view, then casts the result to this type.
    return (ActivityVoiceRecordDescBinding)bind(component, view, R.layout.activity_voice_record_desc);
  }
}
