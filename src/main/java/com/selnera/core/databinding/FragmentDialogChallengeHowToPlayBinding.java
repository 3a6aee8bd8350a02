/*
 * Exposes the background container, a WebView and a title text view from the
 * fragment_dialog_challenge_how_to_play layout, and creates bindings by inflating that layout or
 * wrapping an existing view. The one-argument inflate, the three-argument inflate and the
 * one-argument bind all fetch the default component and forward to their deprecated counterparts,
 * which hold the actual work. Each path names the same layout resource, so any binding returned
 * always matches this layout.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogChallengeHowToPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  /**
   * howToPlayTxt is a WebView rather than a text view, so its content is set through WebView
   * loading calls, not setText.
   */
  @NonNull
  public final WebView howToPlayTxt;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The field assignments follow the parameter order. A subclass must pass background,
   * howToPlayTxt and title in exactly that position.
   */
  protected FragmentDialogChallengeHowToPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, WebView howToPlayTxt,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.howToPlayTxt = howToPlayTxt;
    this.title = title;
  }

  @NonNull
  public static FragmentDialogChallengeHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogChallengeHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree becomes a child of root; with false, root only
    // informs layout parameters.
    return ViewDataBinding.<FragmentDialogChallengeHowToPlayBinding>inflateInternal(inflater, R.layout.fragment_dialog_challenge_how_to_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogChallengeHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogChallengeHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree, which suits a dialog whose content view is
    // set later.
    return ViewDataBinding.<FragmentDialogChallengeHowToPlayBinding>inflateInternal(inflater, R.layout.fragment_dialog_challenge_how_to_play, null, false, component);
  }

  public static FragmentDialogChallengeHowToPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogChallengeHowToPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the runtime's result to this type, relying on the view's tree having been inflated
    // from the how-to-play layout.
    return (FragmentDialogChallengeHowToPlayBinding)bind(component, view, R.layout.fragment_dialog_challenge_how_to_play);
  }
}
