package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

/**
 * Typed access to R.layout.fragment_dialog_spinner, whose only exposed view is the root
 * ConstraintLayout.
 */
public abstract class FragmentDialogSpinnerBinding extends ViewDataBinding {
  public final ConstraintLayout background;

  protected FragmentDialogSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  @NonNull
  public static FragmentDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if nothing was stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_spinner, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSpinnerBinding>inflateInternal(inflater, R.layout.fragment_dialog_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // applied and the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_spinner, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSpinnerBinding>inflateInternal(inflater, R.layout.fragment_dialog_spinner, null, false, component);
  }

  public static FragmentDialogSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDialogSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_dialog_spinner, because
    // the layout id decides which binding subclass is built.
    return (FragmentDialogSpinnerBinding)bind(component, view, R.layout.fragment_dialog_spinner);
  }
}
