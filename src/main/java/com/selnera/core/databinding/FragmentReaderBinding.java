/*
 * Holds typed references to the views of the fragment_reader layout and obtains them through data
 * binding's inflate and bind calls. A subclass maps the inflated hierarchy and hands each view to
 * the constructor, which assigns every final field exactly once. The component-free overloads
 * fetch DataBindingUtil's default component and forward to the overloads that take one, and those
 * pass R.layout.fragment_reader to ViewDataBinding. Besides standard AppCompat and
 * ConstraintLayout views, the class exposes the custom CustomScrollView, SputnikAnimatedImageView,
 * TextureViewEx and TopNavBarView types.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;
import com.selnera.core.widget.CustomScrollView;
import com.selnera.core.widget.SputnikAnimatedImageView;
import com.selnera.core.widget.TextureViewEx;
import com.selnera.core.widget.TopNavBarView;

public abstract class FragmentReaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView animatedBadge;

  @NonNull
  public final AppCompatTextView bottomLightBox;

  @NonNull
  public final ConstraintLayout chapterContent;

  @NonNull
  public final CustomScrollView chapterContentScroll;

  @NonNull
  public final AppCompatImageView chapterImage;

  @NonNull
  public final AppCompatTextView chapterText;

  @NonNull
  public final AppCompatTextView chapterTitleText;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View lightBoxFrame;

  @NonNull
  public final Guideline navBarGuideline;

  @NonNull
  public final AppCompatImageButton nextChapterButton;

  @NonNull
  public final FrameLayout rewardFrame;

  /**
   * sputnikImage and sputnikTexture are two separate views held side by side; the binding holds
   * one reference to each and does nothing to coordinate them.
   */
  @NonNull
  public final SputnikAnimatedImageView sputnikImage;

  @NonNull
  public final TextureViewEx sputnikTexture;

  @NonNull
  public final AppCompatTextView topLightBox;

  @NonNull
  public final TopNavBarView topNavBar;

  @NonNull
  public final AppCompatImageView underGlowBottomImage;

  /**
   * Forwards the first three arguments to ViewDataBinding and assigns the rest one to one. Seven
   * arguments share two types, four AppCompatTextView and three AppCompatImageView, so a swapped
   * order still compiles and silently binds the wrong view.
   */
  protected FragmentReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animatedBadge, AppCompatTextView bottomLightBox,
      ConstraintLayout chapterContent, CustomScrollView chapterContentScroll,
      AppCompatImageView chapterImage, AppCompatTextView chapterText,
      AppCompatTextView chapterTitleText, ConstraintLayout content, View lightBoxFrame,
      Guideline navBarGuideline, AppCompatImageButton nextChapterButton, FrameLayout rewardFrame,
      SputnikAnimatedImageView sputnikImage, TextureViewEx sputnikTexture,
      AppCompatTextView topLightBox, TopNavBarView topNavBar, AppCompatImageView underGlowBottomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedBadge = animatedBadge;
    this.bottomLightBox = bottomLightBox;
    this.chapterContent = chapterContent;
    this.chapterContentScroll = chapterContentScroll;
    this.chapterImage = chapterImage;
    this.chapterText = chapterText;
    this.chapterTitleText = chapterTitleText;
    this.content = content;
    this.lightBoxFrame = lightBoxFrame;
    this.navBarGuideline = navBarGuideline;
    this.nextChapterButton = nextChapterButton;
    this.rewardFrame = rewardFrame;
    this.sputnikImage = sputnikImage;
    this.sputnikTexture = sputnikTexture;
    this.topLightBox = topLightBox;
    this.topNavBar = topNavBar;
    this.underGlowBottomImage = underGlowBottomImage;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload. When root is non-null and
    // attachToRoot is false, root only lends layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderBinding>inflateInternal(inflater, R.layout.fragment_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. The root view comes back detached and
    // has no layout params until it is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, which is the inflation used by the
    // one-argument overload above.
    return ViewDataBinding.<FragmentReaderBinding>inflateInternal(inflater, R.layout.fragment_reader, null, false, component);
  }

  public static FragmentReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from fragment_reader. This bind result has no @NonNull mark,
    // unlike the inflate results.
    return (FragmentReaderBinding)bind(component, view, R.layout.fragment_reader);
  }
}
