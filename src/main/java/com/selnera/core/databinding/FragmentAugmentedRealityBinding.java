/*
 * Exposes the nine id'd views of fragment_augmented_reality as final public fields and offers
 * static inflate and bind entry points for that layout. The non-deprecated overloads pass
 * DataBindingUtil's default component into the deprecated ones. Those either call
 * ViewDataBinding.inflateInternal with the layout id or resolve the binding of an existing view. A
 * concrete subclass finds the views and passes them to the protected constructor, after which the
 * fields never change.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import com.selnera.core.R;

/**
 * View references for R.layout.fragment_augmented_reality. The root has no public field here and is reached
 * through getRoot.
 */
public abstract class FragmentAugmentedRealityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView arUnavailableText;

  @NonNull
  public final AppCompatTextView arWorkingTxt;

  @NonNull
  public final FrameLayout augmentedImageFragmentContainer;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialButton infoBtn;

  /**
   * ContentLoadingProgressBar delays showing and hiding when its show and hide methods are used,
   * which avoids brief flashes for short loads.
   */
  @NonNull
  public final ContentLoadingProgressBar modelLoadingProgress;

  /**
   * The record control is an image button, unlike the three MaterialButton fields.
   */
  @NonNull
  public final AppCompatImageButton recordBtn;

  @NonNull
  public final MaterialButton stickersBtn;

  @NonNull
  public final AppCompatTextView timerTxt;

  /**
   * Parameters follow alphabetical field-name order rather than layout order, so a subclass must
   * pass each view in exactly this position. Swapping two views of the same type, such as closeBtn
   * and infoBtn, compiles but wires up the wrong view.
   */
  protected FragmentAugmentedRealityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView arUnavailableText,
      AppCompatTextView arWorkingTxt,
      FrameLayout augmentedImageFragmentContainer,
      MaterialButton closeBtn,
      MaterialButton infoBtn,
      ContentLoadingProgressBar modelLoadingProgress,
      AppCompatImageButton recordBtn,
      MaterialButton stickersBtn,
      AppCompatTextView timerTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arUnavailableText = arUnavailableText;
    this.arWorkingTxt = arWorkingTxt;
    this.augmentedImageFragmentContainer = augmentedImageFragmentContainer;
    this.closeBtn = closeBtn;
    this.infoBtn = infoBtn;
    this.modelLoadingProgress = modelLoadingProgress;
    this.recordBtn = recordBtn;
    this.stickersBtn = stickersBtn;
    this.timerTxt = timerTxt;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAugmentedRealityBinding>inflateInternal(inflater, R.layout.fragment_augmented_reality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAugmentedRealityBinding>inflateInternal(inflater, R.layout.fragment_augmented_reality, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentAugmentedRealityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAugmentedRealityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAugmentedRealityBinding)bind(component, view, R.layout.fragment_augmented_reality);
  }
}
