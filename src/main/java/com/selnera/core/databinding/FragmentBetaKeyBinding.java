package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

/**
 * Typed access to the views of R.layout.fragment_beta_key that have ids: the key field, its submit
 * button and the two Guidelines that centre them.
 */
public abstract class FragmentBetaKeyBinding extends ViewDataBinding {
  public final AppCompatEditText betaKeyEdit;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final AppCompatButton submitButton;

  protected FragmentBetaKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText betaKeyEdit, Guideline endGuideline, Guideline startGuideline,
      AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betaKeyEdit = betaKeyEdit;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentBetaKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_beta_key, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentBetaKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBetaKeyBinding>inflateInternal(inflater, R.layout.fragment_beta_key, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBetaKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_beta_key, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentBetaKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBetaKeyBinding>inflateInternal(inflater, R.layout.fragment_beta_key, null, false, component);
  }

  public static FragmentBetaKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBetaKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBetaKeyBinding)bind(component, view, R.layout.fragment_beta_key);
  }
}
