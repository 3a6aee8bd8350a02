/*
 * Provides a binding for the fragment_dialog_select_portrait layout that exposes a container, a
 * RecyclerView and a title text view. Static inflate overloads create the tree from the layout
 * resource, and bind overloads wrap one already inflated. The overloads that omit the component
 * insert the default one and forward to deprecated overloads, which make the only call into
 * ViewDataBinding. The three final fields are filled once by the protected constructor.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnera.core.R;

public abstract class FragmentDialogSelectPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  /**
   * The RecyclerView shows no items until the caller sets a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView portraitRecycler;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views are assigned in parameter order, with background first, then portraitRecycler, then
   * title.
   */
  protected FragmentDialogSelectPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, RecyclerView portraitRecycler,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.portraitRecycler = portraitRecycler;
    this.title = title;
  }

  @NonNull
  public static FragmentDialogSelectPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, keeping a single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogSelectPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the select portrait layout; root and attachToRoot decide whether it gains a parent.
    return ViewDataBinding.<FragmentDialogSelectPortraitBinding>inflateInternal(inflater, R.layout.fragment_dialog_select_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSelectPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the detached inflation overload by way of the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogSelectPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a tree that is not yet in any hierarchy.
    return ViewDataBinding.<FragmentDialogSelectPortraitBinding>inflateInternal(inflater, R.layout.fragment_dialog_select_portrait, null, false, component);
  }

  public static FragmentDialogSelectPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogSelectPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the runtime for this layout's binding on the given view, then casts the result.
    return (FragmentDialogSelectPortraitBinding)bind(component, view, R.layout.fragment_dialog_select_portrait);
  }
}
