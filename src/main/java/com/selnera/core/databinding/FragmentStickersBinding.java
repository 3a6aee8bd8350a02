/*
 * Declares typed handles to the views of the photo and sticker layout, plus static factories that
 * create or attach a binding for it. The inflate variants inflate R.layout.fragment_stickers
 * through ViewDataBinding.inflateInternal. The bind variants attach to a root that is already
 * inflated. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass resolves the views and hands them to the protected constructor, which stores
 * each one once.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import com.selnera.core.R;
import com.selnera.core.widget.StickerView;

/**
 * View references for R.layout.fragment_stickers. The root has no public field here and is reached
 * through getRoot.
 */
public abstract class FragmentStickersBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once, by the constructor.
   */
  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final FrameLayout frameGrp;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final AppCompatImageView photoImg;

  @NonNull
  public final MaterialButton rotateBtn;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final RecyclerView stickerRecycler;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final MaterialButton trashBtn;

  @NonNull
  public final AppCompatTextView watermarkTxt;

  /**
   * Views arrive in field order, not layout order; _localFieldCount is the number of observed
   * fields, which FragmentStickersBindingImpl passes as 0.
   */
  protected FragmentStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeBtn,
      FrameLayout frameGrp,
      FrameLayout photoFrame,
      AppCompatImageView photoImg,
      MaterialButton rotateBtn,
      MaterialButton shareBtn,
      RecyclerView stickerRecycler,
      StickerView stickerView,
      MaterialButton trashBtn,
      AppCompatTextView watermarkTxt) {
    // Hands the component, root and observed-field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.frameGrp = frameGrp;
    this.photoFrame = photoFrame;
    this.photoImg = photoImg;
    this.rotateBtn = rotateBtn;
    this.shareBtn = shareBtn;
    this.stickerRecycler = stickerRecycler;
    this.stickerView = stickerView;
    this.trashBtn = trashBtn;
    this.watermarkTxt = watermarkTxt;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component was set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; with a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentStickersBinding>inflateInternal(inflater, R.layout.fragment_stickers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add getRoot() to a view group itself.
    return ViewDataBinding.<FragmentStickersBinding>inflateInternal(inflater, R.layout.fragment_stickers, null, false, component);
  }

  public static FragmentStickersBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_stickers layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickersBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding found for this layout id is cast to the sticker binding type.
    return (FragmentStickersBinding)bind(component, view, R.layout.fragment_stickers);
  }
}
