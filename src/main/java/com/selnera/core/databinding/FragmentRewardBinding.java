/*
 * Holds typed references to the views of the fragment_reward layout and creates them through data
 * binding's inflate and bind calls. A subclass maps the inflated hierarchy and passes the views to
 * the constructor, which sets each final field once. The overloads without a component use
 * DataBindingUtil's default and forward to the overloads with one, which give
 * R.layout.fragment_reward to ViewDataBinding. Alongside text and image views, the class exposes a
 * RewardAnimationView and five Guideline fields.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;
import com.selnera.core.animation.RewardAnimationView;

public abstract class FragmentRewardBinding extends ViewDataBinding {
  @NonNull
  public final RewardAnimationView animationView;

  /**
   * This is one of the five Guideline fields. Changing its position through its layout params
   * moves every view that is constrained to it.
   */
  @NonNull
  public final Guideline badgeGuideline;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView badgeWindowText;

  @NonNull
  public final AppCompatTextView bottomLightBox;

  @NonNull
  public final AppCompatTextView chapterCoinCount;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline navBarGuideline;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final AppCompatImageView sadeeCutoutImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView topLightBox;

  @NonNull
  public final AppCompatTextView youJustUnlockedText;

  /**
   * Forwards the first three arguments to ViewDataBinding and assigns the rest in order. The five
   * Guideline and four AppCompatTextView arguments are mutually interchangeable to the compiler,
   * so their order must match the field they are meant for.
   */
  protected FragmentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardAnimationView animationView, Guideline badgeGuideline, AppCompatImageView badgeImage,
      AppCompatTextView badgeWindowText, AppCompatTextView bottomLightBox,
      AppCompatTextView chapterCoinCount, Guideline endGuideline, Guideline navBarGuideline,
      ConstraintLayout rewardLayout, AppCompatImageView sadeeCutoutImage, Guideline startGuideline,
      Guideline topGuideline, AppCompatTextView topLightBox, AppCompatTextView youJustUnlockedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.badgeGuideline = badgeGuideline;
    this.badgeImage = badgeImage;
    this.badgeWindowText = badgeWindowText;
    this.bottomLightBox = bottomLightBox;
    this.chapterCoinCount = chapterCoinCount;
    this.endGuideline = endGuideline;
    this.navBarGuideline = navBarGuideline;
    this.rewardLayout = rewardLayout;
    this.sadeeCutoutImage = sadeeCutoutImage;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.topLightBox = topLightBox;
    this.youJustUnlockedText = youJustUnlockedText;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload. When root is non-null and
    // attachToRoot is false, root supplies layout params but does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardBinding>inflateInternal(inflater, R.layout.fragment_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root view carries no layout params until the caller places it
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardBinding>inflateInternal(inflater, R.layout.fragment_reward, null, false, component);
  }

  public static FragmentRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_reward. Unlike inflate, the result is
    // not marked @NonNull.
    return (FragmentRewardBinding)bind(component, view, R.layout.fragment_reward);
  }
}
