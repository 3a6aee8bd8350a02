/*
 * Gives typed access to the fragment_dialog_onboarding layout, which consists of a background
 * container, two Guideline views and two image views. Static inflate overloads create the tree
 * from that layout resource, and bind overloads attach to a tree that already exists. Each
 * parameterless-component overload supplies the default component and forwards to a deprecated
 * overload that makes the single call into ViewDataBinding. Subclasses fill the five final fields
 * once, through the protected constructor.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  /**
   * The two guidelines are layout anchors for positioning other views; they draw nothing
   * themselves.
   */
  @NonNull
  public final Guideline sadeeGuideHorizontal;

  @NonNull
  public final Guideline sadeeGuideVertical;

  @NonNull
  public final AppCompatImageView sadeeImg;

  @NonNull
  public final AppCompatImageView step1;

  /**
   * Two pairs of parameters share a type: the two Guideline views and the two AppCompatImageView
   * views. Swapping either pair compiles but binds the wrong view, so callers must keep this
   * order.
   */
  protected FragmentDialogOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, Guideline sadeeGuideHorizontal,
      Guideline sadeeGuideVertical, AppCompatImageView sadeeImg, AppCompatImageView step1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.sadeeGuideHorizontal = sadeeGuideHorizontal;
    this.sadeeGuideVertical = sadeeGuideVertical;
    this.sadeeImg = sadeeImg;
    this.step1 = step1;
  }

  @NonNull
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation here uses R.layout.fragment_dialog_onboarding; root and attachToRoot decide
    // whether the new tree is parented.
    return ViewDataBinding.<FragmentDialogOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the detached inflation path through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent and without attaching, returning a tree the caller
    // places itself.
    return ViewDataBinding.<FragmentDialogOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_onboarding, null, false, component);
  }

  public static FragmentDialogOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime create the binding for this onboarding layout, and the cast
    // narrows the result to this type.
    return (FragmentDialogOnboardingBinding)bind(component, view, R.layout.fragment_dialog_onboarding);
  }
}
