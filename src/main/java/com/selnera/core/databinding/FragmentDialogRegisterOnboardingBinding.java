/*
 * Exposes six views from the fragment_dialog_register_onboarding layout: two guidelines, a
 * LinearLayout, a message text view, an image button and a Space. Instances come from the static
 * inflate overloads, which create the tree from that layout, or from the bind overloads, which
 * wrap an existing tree. The convenience overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that call ViewDataBinding. The six final fields are set in
 * the protected constructor and never change afterwards.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogRegisterOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final LinearLayout lightbox;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatImageButton registerBtn;

  /**
   * sadeeSpace is a Space view, which reserves room in the layout but draws nothing.
   */
  @NonNull
  public final Space sadeeSpace;

  @NonNull
  public final Guideline startGuide;

  /**
   * endGuide and startGuide are both Guideline views. Passing them in swapped positions still
   * compiles but reverses the bounds they mark, so a subclass must follow this parameter order.
   */
  protected FragmentDialogRegisterOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuide, LinearLayout lightbox, AppCompatTextView message,
      AppCompatImageButton registerBtn, Space sadeeSpace, Guideline startGuide) {
    // The base class records the component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuide = endGuide;
    this.lightbox = lightbox;
    this.message = message;
    this.registerBtn = registerBtn;
    this.sadeeSpace = sadeeSpace;
    this.startGuide = startGuide;
  }

  @NonNull
  public static FragmentDialogRegisterOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so this overload and the four-argument one
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogRegisterOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_dialog_register_onboarding; attachToRoot controls whether the new
    // tree becomes a child of root.
    return ViewDataBinding.<FragmentDialogRegisterOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_register_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRegisterOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogRegisterOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached until the caller adds it.
    return ViewDataBinding.<FragmentDialogRegisterOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_register_onboarding, null, false, component);
  }

  public static FragmentDialogRegisterOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogRegisterOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime uses the layout id to produce the matching binding for a view from this layout,
    // and the cast narrows it to this type.
    return (FragmentDialogRegisterOnboardingBinding)bind(component, view, R.layout.fragment_dialog_register_onboarding);
  }
}
