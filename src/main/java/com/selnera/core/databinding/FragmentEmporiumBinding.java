/*
 * Holds direct references to the views of the emporium layout: close and register image buttons,
 * two purchase buttons, a header image, a RecyclerView and a FrameLayout. The static inflate and
 * bind methods are the entry points, and each one ends in the data binding library with
 * R.layout.fragment_emporium. The library builds the concrete binding, which fills these fields
 * through the protected constructor. Callers then reach views through the public final fields
 * instead of looking them up by id.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnera.core.R;

public abstract class FragmentEmporiumBinding extends ViewDataBinding {
  public final AppCompatButton buyCoinsBtn;

  public final AppCompatButton buyZurconBtn;

  public final AppCompatImageButton closeBtn;

  public final FrameLayout content2;

  public final RecyclerView emporiumRecycler;

  public final AppCompatImageView header;

  public final AppCompatImageButton registerBtn;

  /**
   * Receives views already found in the inflated tree, matched by parameter position, so two
   * arguments of the same type (the two AppCompatButtons or the two AppCompatImageButtons) would
   * be swapped silently if passed out of order; the super call must run before any field is
   * assigned.
   */
  protected FragmentEmporiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buyCoinsBtn, AppCompatButton buyZurconBtn, AppCompatImageButton closeBtn,
      FrameLayout content2, RecyclerView emporiumRecycler, AppCompatImageView header,
      AppCompatImageButton registerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCoinsBtn = buyCoinsBtn;
    this.buyZurconBtn = buyZurconBtn;
    this.closeBtn = closeBtn;
    this.content2 = content2;
    this.emporiumRecycler = emporiumRecycler;
    this.header = header;
    this.registerBtn = registerBtn;
  }

  /**
   * The parent is used to compute the new root's layout params even when attachToRoot is false;
   * only with true is the view also added to it.
   */
  @NonNull
  public static FragmentEmporiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_emporium, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmporiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into views and returns the binding for its root, typed
    // as this class through the explicit type argument.
    return ViewDataBinding.<FragmentEmporiumBinding>inflateInternal(inflater, R.layout.fragment_emporium, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentEmporiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_emporium, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmporiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmporiumBinding>inflateInternal(inflater, R.layout.fragment_emporium, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from fragment_emporium.
   */
  public static FragmentEmporiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEmporiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along lets the library pick the binding class for this layout before
    // the cast to FragmentEmporiumBinding.
    return (FragmentEmporiumBinding)bind(component, view, R.layout.fragment_emporium);
  }
}
