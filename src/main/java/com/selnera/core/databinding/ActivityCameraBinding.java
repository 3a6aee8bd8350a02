/*
 * Declares typed handles to the loading row and its text in activity_camera, plus the static entry
 * points that produce a binding for that layout. Each inflate overload without a component
 * argument fills in DataBindingUtil's default component and forwards to the matching deprecated
 * overload, which passes the layout id to ViewDataBinding.inflateInternal. bind likewise forwards
 * to its component-taking form. Subclasses supply the two view references through the protected
 * constructor.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

/**
 * View references for R.layout.activity_camera. The root has no public field here and is reached
 * through getRoot.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dynamicFeatureLoadingLayout;

  @NonNull
  public final AppCompatTextView dynamicFeatureLoadingTxt;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already cast by the subclass.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dynamicFeatureLoadingLayout,
      AppCompatTextView dynamicFeatureLoadingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFeatureLoadingLayout = dynamicFeatureLoadingLayout;
    this.dynamicFeatureLoadingTxt = dynamicFeatureLoadingTxt;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the runtime returns for this layout id to this type.
   */
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
