/*
 * Holds typed references to the views of the fragment_profile layout and creates them through the
 * data binding library's inflate and bind entry points. The class is abstract, so a concrete
 * subclass maps the inflated view tree and passes each view to the constructor, which fills every
 * public field once. The overloads that take no component look up DataBindingUtil's default
 * component and delegate to the overloads that accept one. Those overloads hand
 * R.layout.fragment_profile to ViewDataBinding, which ties the returned object to that layout.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.selnera.core.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarConstraint;

  @NonNull
  public final AppCompatImageView badgeBorderBottom;

  /**
   * Typed as a text view, while its counterpart badgeBorderBottom is an image view, so the two
   * cannot be driven through one image API.
   */
  @NonNull
  public final AppCompatTextView badgeBorderTop;

  @NonNull
  public final GridLayout badgeGrid;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final AppCompatImageButton changeProfilePicBtn;

  @NonNull
  public final Guideline changeProfilePicHorizontalGuideline;

  @NonNull
  public final Guideline changeProfilePicVerticalGuideline;

  @NonNull
  public final AppCompatTextView characterPacksLabel;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatTextView coinsLabel;

  /**
   * This is a Space, not a Guideline, despite its name, so Guideline methods such as
   * setGuidelinePercent are not available on it; statsConstraintGuideline below is the same.
   */
  @NonNull
  public final Space coinsLabelGuideline;

  @NonNull
  public final AppCompatTextView coinsTxt;

  @NonNull
  public final GridLayout invitesGrid;

  @NonNull
  public final AppCompatTextView invitesTxt;

  @NonNull
  public final GridLayout packsGrid;

  @NonNull
  public final AppCompatImageView profileAvatar;

  @NonNull
  public final AppCompatImageView profileAvatarGlow;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ConstraintLayout statsConstraint;

  @NonNull
  public final Space statsConstraintGuideline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView zurconLabel;

  @NonNull
  public final AppCompatTextView zurconTxt;

  /**
   * Passes the component, the root view and the count of observed local fields straight to
   * ViewDataBinding, then stores each view in the field of the same name. Several arguments share
   * a type, such as the ten AppCompatTextView ones, so a subclass that passes two of them in
   * swapped order still compiles and binds the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatarConstraint, AppCompatImageView badgeBorderBottom,
      AppCompatTextView badgeBorderTop, GridLayout badgeGrid, Guideline centerGuideline,
      AppCompatImageButton changeProfilePicBtn, Guideline changeProfilePicHorizontalGuideline,
      Guideline changeProfilePicVerticalGuideline, AppCompatTextView characterPacksLabel,
      AppCompatImageButton closeBtn, AppCompatTextView coinsLabel, Space coinsLabelGuideline,
      AppCompatTextView coinsTxt, GridLayout invitesGrid, AppCompatTextView invitesTxt,
      GridLayout packsGrid, AppCompatImageView profileAvatar, AppCompatImageView profileAvatarGlow,
      AppCompatTextView profileName, ConstraintLayout statsConstraint, Space statsConstraintGuideline,
      AppCompatTextView title, AppCompatTextView zurconLabel, AppCompatTextView zurconTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarConstraint = avatarConstraint;
    this.badgeBorderBottom = badgeBorderBottom;
    this.badgeBorderTop = badgeBorderTop;
    this.badgeGrid = badgeGrid;
    this.centerGuideline = centerGuideline;
    this.changeProfilePicBtn = changeProfilePicBtn;
    this.changeProfilePicHorizontalGuideline = changeProfilePicHorizontalGuideline;
    this.changeProfilePicVerticalGuideline = changeProfilePicVerticalGuideline;
    this.characterPacksLabel = characterPacksLabel;
    this.closeBtn = closeBtn;
    this.coinsLabel = coinsLabel;
    this.coinsLabelGuideline = coinsLabelGuideline;
    this.coinsTxt = coinsTxt;
    this.invitesGrid = invitesGrid;
    this.invitesTxt = invitesTxt;
    this.packsGrid = packsGrid;
    this.profileAvatar = profileAvatar;
    this.profileAvatarGlow = profileAvatarGlow;
    this.profileName = profileName;
    this.statsConstraint = statsConstraint;
    this.statsConstraintGuideline = statsConstraintGuideline;
    this.title = title;
    this.zurconLabel = zurconLabel;
    this.zurconTxt = zurconTxt;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload. With attachToRoot
    // true, the inflated view is added to root; when root is given but not attached to, it still
    // supplies layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which view tree inflateInternal builds and which binding subclass it
    // returns for this generic type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params until
    // the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from fragment_profile. Unlike the inflate methods,
    // the result carries no @NonNull mark.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
