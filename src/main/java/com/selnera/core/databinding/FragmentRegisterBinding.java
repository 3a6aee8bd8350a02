/*
 * Holds typed references to the views of the fragment_register layout and builds them through the
 * data binding inflate and bind entry points. Each of the five text inputs (email, family name,
 * given name, password, username) appears as a TextInputEditText, a TextInputLayout and a
 * FrameLayout, and all of them except email also have a Space. A subclass maps the inflated tree
 * and supplies every view to the constructor, which assigns each final field once. The overloads
 * without a component take DataBindingUtil's default and forward to the overloads with one, which
 * pass R.layout.fragment_register to ViewDataBinding.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnera.core.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeBtn;

  /**
   * The entered text is read from this edit field. In the Material library, emailLayout is the
   * TextInputLayout that shows the hint and any error message.
   */
  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final FrameLayout emailFrame;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText familyNameEdit;

  @NonNull
  public final FrameLayout familyNameFrame;

  @NonNull
  public final TextInputLayout familyNameLayout;

  @NonNull
  public final Space familyNameSpace;

  @NonNull
  public final TextInputEditText givenNameEdit;

  @NonNull
  public final FrameLayout givenNameFrame;

  @NonNull
  public final TextInputLayout givenNameLayout;

  @NonNull
  public final Space givenNameSpace;

  @NonNull
  public final AppCompatTextView haveAnAccountTxt;

  /**
   * A plain text view. The checked state lives in thirteenToggle below, not here.
   */
  @NonNull
  public final AppCompatTextView iAmThirteen;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final FrameLayout passwordFrame;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Space passwordSpace;

  @NonNull
  public final AppCompatImageButton signMeUpBtn;

  /**
   * ToggleButton keeps its own checked state; the binding only holds the reference, so callers
   * read isChecked themselves.
   */
  @NonNull
  public final ToggleButton thirteenToggle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final FrameLayout usernameFrame;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final Space usernameSpace;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then assigns each
   * view. The arguments include five TextInputEditText, five FrameLayout, five TextInputLayout and
   * four Space values, so two same-typed arguments passed in swapped order still compile and wire,
   * for example, the password box into the username field.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeBtn, TextInputEditText emailEdit, FrameLayout emailFrame,
      TextInputLayout emailLayout, TextInputEditText familyNameEdit, FrameLayout familyNameFrame,
      TextInputLayout familyNameLayout, Space familyNameSpace, TextInputEditText givenNameEdit,
      FrameLayout givenNameFrame, TextInputLayout givenNameLayout, Space givenNameSpace,
      AppCompatTextView haveAnAccountTxt, AppCompatTextView iAmThirteen,
      TextInputEditText passwordEdit, FrameLayout passwordFrame, TextInputLayout passwordLayout,
      Space passwordSpace, AppCompatImageButton signMeUpBtn, ToggleButton thirteenToggle,
      AppCompatTextView title, TextInputEditText usernameEdit, FrameLayout usernameFrame,
      TextInputLayout usernameLayout, Space usernameSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.emailEdit = emailEdit;
    this.emailFrame = emailFrame;
    this.emailLayout = emailLayout;
    this.familyNameEdit = familyNameEdit;
    this.familyNameFrame = familyNameFrame;
    this.familyNameLayout = familyNameLayout;
    this.familyNameSpace = familyNameSpace;
    this.givenNameEdit = givenNameEdit;
    this.givenNameFrame = givenNameFrame;
    this.givenNameLayout = givenNameLayout;
    this.givenNameSpace = givenNameSpace;
    this.haveAnAccountTxt = haveAnAccountTxt;
    this.iAmThirteen = iAmThirteen;
    this.passwordEdit = passwordEdit;
    this.passwordFrame = passwordFrame;
    this.passwordLayout = passwordLayout;
    this.passwordSpace = passwordSpace;
    this.signMeUpBtn = signMeUpBtn;
    this.thirteenToggle = thirteenToggle;
    this.title = title;
    this.usernameEdit = usernameEdit;
    this.usernameFrame = usernameFrame;
    this.usernameLayout = usernameLayout;
    this.usernameSpace = usernameSpace;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument overload. With attachToRoot true
    // the new view is added to root; otherwise root, if given, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view has no layout params until
    // the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false here give the detached inflation used by the one-argument
    // overload.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_register. The method lacks the @NonNull
    // mark that the inflate methods carry.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
