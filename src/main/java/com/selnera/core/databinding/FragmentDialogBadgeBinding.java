/*
 * Gives typed access to the views of the fragment_dialog_badge layout and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Every factory
 * passes R.layout.fragment_dialog_badge to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the data binding runtime picks the concrete subclass to return. After
 * creation, callers read the four final view fields directly; none of them is ever reassigned.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogBadgeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badgeImg;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topGuide;

  /**
   * Subclasses call this with views they have already looked up in the inflated tree. The base
   * constructor ties the binding to _root before the fields are filled, and _localFieldCount sets
   * how many observable fields the base class tracks.
   */
  protected FragmentDialogBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badgeImg, AppCompatTextView message, AppCompatTextView title,
      View topGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImg = badgeImg;
    this.message = message;
    this.title = title;
    this.topGuide = topGuide;
  }

  @NonNull
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the process-wide default component, which can be null if none was registered, and
    // passes it to the four-argument overload. Both paths therefore share one inflation routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root view is added to root depends on attachToRoot; root can still supply layout
    // parameters when attachToRoot is false.
    return ViewDataBinding.<FragmentDialogBadgeBinding>inflateInternal(inflater, R.layout.fragment_dialog_badge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree detached, so the caller must add the root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentDialogBadgeBinding>inflateInternal(inflater, R.layout.fragment_dialog_badge, null, false, component);
  }

  public static FragmentDialogBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for this view, so the view must come
    // from the badge layout.
    return (FragmentDialogBadgeBinding)bind(component, view, R.layout.fragment_dialog_badge);
  }
}
