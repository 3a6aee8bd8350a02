/*
 * Provides the smallest dialog binding here, exposing only a background container and an image
 * view from the fragment_dialog_generic_onboarding layout. Callers obtain an instance through
 * inflate, which creates the views, or through bind, which wraps views already on screen. The
 * convenience overloads fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that call into ViewDataBinding with this layout's resource id. The two final fields
 * are assigned once, in the protected constructor that subclasses use.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogGenericOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatImageView messageImg;

  /**
   * Subclasses must pass the root container first and the image second, in the same order as the
   * fields.
   */
  protected FragmentDialogGenericOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, AppCompatImageView messageImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.messageImg = messageImg;
  }

  @NonNull
  public static FragmentDialogGenericOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that most callers do not need a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogGenericOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Names R.layout.fragment_dialog_generic_onboarding as the layout to inflate. attachToRoot
    // decides whether the result is added to root.
    return ViewDataBinding.<FragmentDialogGenericOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_generic_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogGenericOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument variant ends up inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogGenericOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a tree that no parent holds, and the caller attaches it where
    // needed.
    return ViewDataBinding.<FragmentDialogGenericOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_generic_onboarding, null, false, component);
  }

  public static FragmentDialogGenericOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogGenericOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the runtime creates the binding type for the generic onboarding
    // layout before the cast.
    return (FragmentDialogGenericOnboardingBinding)bind(component, view, R.layout.fragment_dialog_generic_onboarding);
  }
}
