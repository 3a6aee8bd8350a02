/*
 * Holds the six views of the onboarding video layout: a close button, a VideoView, a replay button
 * and three read buttons, all kept in public final fields. Every inflate and bind overload ends in
 * the data binding library with R.layout.fragment_onboarding_video, and the library returns the
 * concrete binding typed as this class. Callers reach the views through the fields rather than by
 * id lookups.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentOnboardingVideoBinding extends ViewDataBinding {
  public final AppCompatImageButton closeBtn;

  public final AppCompatButton readAppBtn;

  public final AppCompatButton readHardcopyBtn;

  public final AppCompatButton readKindleBtn;

  public final AppCompatButton replayBtn;

  /**
   * VideoView keeps no binding state; playback is driven by calling it directly, for example
   * setVideoURI then start.
   */
  public final VideoView videoView;

  /**
   * Views are matched by parameter position in alphabetical field order; the four AppCompatButtons
   * share a type, so a misordered call swaps them with no cast error.
   */
  protected FragmentOnboardingVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeBtn, AppCompatButton readAppBtn,
      AppCompatButton readHardcopyBtn, AppCompatButton readKindleBtn, AppCompatButton replayBtn,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.readAppBtn = readAppBtn;
    this.readHardcopyBtn = readHardcopyBtn;
    this.readKindleBtn = readKindleBtn;
    this.replayBtn = replayBtn;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, so no custom binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_video, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the new root.
    return ViewDataBinding.<FragmentOnboardingVideoBinding>inflateInternal(inflater, R.layout.fragment_onboarding_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_video, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false leaves adding binding.getRoot() to a parent to the caller.
    return ViewDataBinding.<FragmentOnboardingVideoBinding>inflateInternal(inflater, R.layout.fragment_onboarding_video, null, false, component);
  }

  public static FragmentOnboardingVideoBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_onboarding_video.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOnboardingVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick this layout's binding class before the cast.
    return (FragmentOnboardingVideoBinding)bind(component, view, R.layout.fragment_onboarding_video);
  }
}
