/*
 * Declares the data-binding holder for the bottom drag menu layout: five view references passed in
 * by a subclass, plus static factories. Every inflate and bind overload without a component fills
 * in DataBindingUtil's default component and forwards to an overload that takes one. Those
 * overloads hand the layout id to ViewDataBinding, which builds the concrete binding. Callers
 * should keep to the overloads without a component; the ones that take it are marked deprecated.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.driver.app.view.SlideRightViewDragLayout;
import cn.alrolix.wyc.driver.R;

public abstract class LayoutBottomDragMenuBinding extends ViewDataBinding {
  @NonNull
  public final View defaultView;

  @NonNull
  public final SlideRightViewDragLayout dragLayout;

  @NonNull
  public final ConstraintLayout pickUpRl;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View view;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields; the view arguments
   * are stored as given, in the order the subclass maps them.
   */
  protected LayoutBottomDragMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View defaultView, SlideRightViewDragLayout dragLayout, ConstraintLayout pickUpRl,
      TextView tvText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultView = defaultView;
    this.dragLayout = dragLayout;
    this.pickUpRl = pickUpRl;
    this.tvText = tvText;
    this.view = view;
  }

  @NonNull
  public static LayoutBottomDragMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so this overload behaves like the deprecated one called with
    // DataBindingUtil's current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomDragMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_bottom_drag_menu with the given root and attach
    // flag and returns the binding built for it.
    return ViewDataBinding.<LayoutBottomDragMenuBinding>inflateInternal(inflater, R.layout.layout_bottom_drag_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomDragMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomDragMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutBottomDragMenuBinding>inflateInternal(inflater, R.layout.layout_bottom_drag_menu, null, false, component);
  }

  @NonNull
  public static LayoutBottomDragMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomDragMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the superclass can pair the existing view with this
    // layout's binding before the cast.
    return (LayoutBottomDragMenuBinding)bind(component, view, R.layout.layout_bottom_drag_menu);
  }
}
