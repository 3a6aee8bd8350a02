/*
 * Binds the login layout's eleven views to public final fields: for both username and password a
 * TextInputEditText, a TextInputLayout and a FrameLayout, plus close and log-in buttons, a title,
 * a no-account text and a Space. The static inflate and bind overloads resolve to the data binding
 * library with R.layout.fragment_login, which returns the concrete binding typed as this class.
 * Entered text is read from the edit fields, while the layout fields carry hint and error
 * decoration.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnera.core.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final AppCompatImageButton closeBtn;

  public final AppCompatImageButton logInBtn;

  public final AppCompatTextView noAccountTxt;

  /**
   * getText on a TextInputEditText returns an Editable that may be null, so readers should guard
   * before calling toString.
   */
  public final TextInputEditText passwordEdit;

  public final FrameLayout passwordFrame;

  /**
   * Error messages belong on the TextInputLayout through setError; the edit field itself only
   * holds the text.
   */
  public final TextInputLayout passwordLayout;

  public final AppCompatTextView title;

  public final TextInputEditText usernameEdit;

  public final FrameLayout usernameFrame;

  public final TextInputLayout usernameLayout;

  /**
   * Unlike the Space in the loading binding, this one is the framework android.widget.Space.
   */
  public final Space usernameSpace;

  /**
   * Views arrive in alphabetical order of field name; the two TextInputEditTexts, two
   * TextInputLayouts and two FrameLayouts could be swapped by position without any cast failing.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeBtn, AppCompatImageButton logInBtn, AppCompatTextView noAccountTxt,
      TextInputEditText passwordEdit, FrameLayout passwordFrame, TextInputLayout passwordLayout,
      AppCompatTextView title, TextInputEditText usernameEdit, FrameLayout usernameFrame,
      TextInputLayout usernameLayout, Space usernameSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.logInBtn = logInBtn;
    this.noAccountTxt = noAccountTxt;
    this.passwordEdit = passwordEdit;
    this.passwordFrame = passwordFrame;
    this.passwordLayout = passwordLayout;
    this.title = title;
    this.usernameEdit = usernameEdit;
    this.usernameFrame = usernameFrame;
    this.usernameLayout = usernameLayout;
    this.usernameSpace = usernameSpace;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom binding adapters take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the root; the caller adds
    // the view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose this layout's binding class before the cast.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
