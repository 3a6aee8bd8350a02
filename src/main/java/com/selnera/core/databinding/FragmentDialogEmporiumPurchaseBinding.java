/*
 * Binds seven views from the fragment_dialog_emporium_purchase layout, including three buttons, a
 * frame around one of them, two text views and a background container. Static inflate overloads
 * create the views from the layout resource, while the bind overloads wrap a tree that already
 * exists. Each convenience overload supplies DataBindingUtil.getDefaultComponent() and forwards to
 * a deprecated overload taking an Object component, which makes the single call into
 * ViewDataBinding. The fields are final, so a binding's views never change after construction.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogEmporiumPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton purchaseBtn;

  /**
   * This frame wraps a purchase button in the layout; it can be used to show, hide or restyle that
   * button area as a unit.
   */
  @NonNull
  public final FrameLayout purchaseDialogPurchaseBtnFrame;

  @NonNull
  public final AppCompatButton purchasePriceBtn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Three parameters share the type AppCompatButton, namely actionBtn, purchaseBtn and
   * purchasePriceBtn. A subclass that passes them in the wrong order still compiles but wires the
   * wrong buttons, so the order must match the field order.
   */
  protected FragmentDialogEmporiumPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionBtn, ConstraintLayout background,
      AppCompatTextView message, AppCompatButton purchaseBtn,
      FrameLayout purchaseDialogPurchaseBtnFrame, AppCompatButton purchasePriceBtn,
      AppCompatTextView title) {
    // The base constructor runs first so the root and component are recorded before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.background = background;
    this.message = message;
    this.purchaseBtn = purchaseBtn;
    this.purchaseDialogPurchaseBtnFrame = purchaseDialogPurchaseBtnFrame;
    this.purchasePriceBtn = purchasePriceBtn;
    this.title = title;
  }

  @NonNull
  public static FragmentDialogEmporiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then defers to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogEmporiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this binding goes through inflateInternal with the emporium purchase
    // layout id. The attachToRoot flag decides whether the new tree joins root.
    return ViewDataBinding.<FragmentDialogEmporiumPurchaseBinding>inflateInternal(inflater, R.layout.fragment_dialog_emporium_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEmporiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogEmporiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentDialogEmporiumPurchaseBinding>inflateInternal(inflater, R.layout.fragment_dialog_emporium_purchase, null, false, component);
  }

  public static FragmentDialogEmporiumPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogEmporiumPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or finds the binding for a view inflated from this layout and narrows it to this
    // type.
    return (FragmentDialogEmporiumPurchaseBinding)bind(component, view, R.layout.fragment_dialog_emporium_purchase);
  }
}
