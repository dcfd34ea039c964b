/*
 * Declares the typed view fields of the activity_test layout in data-binding form. The class is
 * abstract: its inflate and bind helpers delegate to ViewDataBinding, which returns a concrete
 * binding for R.layout.activity_test, such as ActivityTestBindingImpl. That subclass maps the
 * views and passes them to this constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones are needed only to supply a
 * different component.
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

import cn.alrolix.driver.app.view.SlideDragToRightLayout;
import cn.alrolix.driver.app.view.SlideImageView;
import cn.alrolix.driver.view.PercentView;
import cn.alrolix.wyc.driver.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final SlideDragToRightLayout parent;

  @NonNull
  public final RelativeLayout parent1;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final SlideImageView slide;

  @NonNull
  public final ImageView slide1;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRight;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; ActivityTestBindingImpl
   * passes 0.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideDragToRightLayout parent, RelativeLayout parent1, PercentView percentView,
      SlideImageView slide, ImageView slide1, TextView tvCenter, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.parent1 = parent1;
    this.percentView = percentView;
    this.slide = slide;
    this.slide1 = slide1;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachToRoot goes straight to the inflater,
    // so any attaching happens during inflation.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library pick the binding class for the view; the cast assumes the
    // view was inflated from R.layout.activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
