/*
 * Exposes the seventeen views of the loading layout as public final fields, among them a
 * SurfaceView and its container, a progress bar with its text, quote and tap-to-start texts, four
 * Guidelines, a Space and a BottomNavBarView. The inflate and bind overloads pass
 * R.layout.fragment_loading to the data binding library. The library builds the concrete binding
 * from the inflated tree and returns it typed as this class.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.selnera.core.R;
import com.selnera.core.widget.BottomNavBarView;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
  public final AppCompatImageView backup;

  public final BottomNavBarView bottomNav;

  /**
   * Guidelines draw nothing; holding all four lets code move a constraint anchor at run time, for
   * example through setGuidelinePercent on the ConstraintLayout helper.
   */
  public final Guideline endGuideline;

  public final FrameLayout layoutBetaKeyContainer;

  public final ConstraintLayout layoutLoading;

  public final AppCompatImageView loadingImg;

  public final Guideline midpointGuideline;

  public final Guideline navBarGuideline;

  public final ProgressBar progressLoading;

  public final AppCompatTextView progressTxt;

  public final AppCompatTextView quotesTxt;

  /**
   * Typed as androidx.legacy.widget.Space, not android.widget.Space, so the view handed to the
   * constructor must be that exact class.
   */
  public final Space square;

  public final Guideline startGuideline;

  /**
   * A SurfaceView draws to its own surface, so content reaches it through its SurfaceHolder rather
   * than through onDraw.
   */
  public final SurfaceView surfaceView;

  public final FrameLayout surfaceViewContainer;

  public final AppCompatTextView tapToStartText;

  public final FrameLayout videoFrame;

  /**
   * The seventeen view arguments come in alphabetical order of field name; a caller passing them
   * in layout order would swap same-typed views, such as the four Guidelines or the three
   * FrameLayouts, with no cast error to reveal it.
   */
  protected FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backup, BottomNavBarView bottomNav, Guideline endGuideline,
      FrameLayout layoutBetaKeyContainer, ConstraintLayout layoutLoading,
      AppCompatImageView loadingImg, Guideline midpointGuideline, Guideline navBarGuideline,
      ProgressBar progressLoading, AppCompatTextView progressTxt, AppCompatTextView quotesTxt,
      Space square, Guideline startGuideline, SurfaceView surfaceView,
      FrameLayout surfaceViewContainer, AppCompatTextView tapToStartText, FrameLayout videoFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backup = backup;
    this.bottomNav = bottomNav;
    this.endGuideline = endGuideline;
    this.layoutBetaKeyContainer = layoutBetaKeyContainer;
    this.layoutLoading = layoutLoading;
    this.loadingImg = loadingImg;
    this.midpointGuideline = midpointGuideline;
    this.navBarGuideline = navBarGuideline;
    this.progressLoading = progressLoading;
    this.progressTxt = progressTxt;
    this.quotesTxt = quotesTxt;
    this.square = square;
    this.startGuideline = startGuideline;
    this.surfaceView = surfaceView;
    this.surfaceViewContainer = surfaceViewContainer;
    this.tapToStartText = tapToStartText;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component, so no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_loading, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; either way the returned binding
    // owns references to the whole new tree.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_loading, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false means the caller must add binding.getRoot() to a parent before any
    // of these views are shown.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  public static FragmentLoadingBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_loading.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout before the cast.
    return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
  }
}
