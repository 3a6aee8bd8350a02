/*
 * Holds typed references to the four views of the fragment_sputnik layout and creates them through
 * the data binding inflate and bind entry points. FragmentSputnikBindingImpl is the subclass that
 * maps the inflated tree and calls the constructor. The component-free overloads forward with
 * DataBindingUtil's default component to the overloads that pass R.layout.fragment_sputnik to
 * ViewDataBinding.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnera.core.R;
import com.selnera.core.widget.SputnikAnimatedImageView;
import com.selnera.core.widget.TextureViewEx;

public abstract class FragmentSputnikBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final SputnikAnimatedImageView sputnikImage;

  @NonNull
  public final RecyclerView sputnikRecycler;

  @NonNull
  public final TextureViewEx sputnikTexture;

  /**
   * Each of the four views has a different type, so an argument in the wrong position does not
   * compile. FragmentSputnikBindingImpl supplies them from slots 4, 2, 1 and 3 of its mapped
   * array.
   */
  protected FragmentSputnikBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeBtn, SputnikAnimatedImageView sputnikImage,
      RecyclerView sputnikRecycler, TextureViewEx sputnikTexture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.sputnikImage = sputnikImage;
    this.sputnikRecycler = sputnikRecycler;
    this.sputnikTexture = sputnikTexture;
  }

  @NonNull
  public static FragmentSputnikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, a non-null root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSputnikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSputnikBinding>inflateInternal(inflater, R.layout.fragment_sputnik, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSputnikBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root view gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSputnikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSputnikBinding>inflateInternal(inflater, R.layout.fragment_sputnik, null, false, component);
  }

  public static FragmentSputnikBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSputnikBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sputnik.
    return (FragmentSputnikBinding)bind(component, view, R.layout.fragment_sputnik);
  }
}
