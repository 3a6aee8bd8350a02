/*
 * Exposes the views of the fragment_dialog_ar_onboarding layout as final public fields: the
 * background layout, a lightbox text view, an image and two guidelines. The static inflate and
 * bind factories route through DataBindingUtil's default component into ViewDataBinding with this
 * layout's id. ViewDataBinding builds the concrete subclass, which fills each field once in the
 * constructor below.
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

public abstract class FragmentDialogArOnboardingBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout background;

	@NonNull
	public final AppCompatTextView lightbox;

	@NonNull
	public final Guideline sadeeGuideHorizontal;

	@NonNull
	public final Guideline sadeeGuideVertical;

	@NonNull
	public final AppCompatImageView sadeeImg;

	/**
	 * The two Guideline parameters sit next to each other, horizontal then vertical. Swapping them
	 * at the call site would still compile but would bind each guide to the other's field.
	 */
	protected FragmentDialogArOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout background, AppCompatTextView lightbox, Guideline sadeeGuideHorizontal,
			Guideline sadeeGuideVertical, AppCompatImageView sadeeImg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.background = background;
		this.lightbox = lightbox;
		this.sadeeGuideHorizontal = sadeeGuideHorizontal;
		this.sadeeGuideVertical = sadeeGuideVertical;
		this.sadeeImg = sadeeImg;
	}

	@NonNull
	public static FragmentDialogArOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentDialogArOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Every inflate path ends here or in the two-argument variant, with the layout id fixed to
		// fragment_dialog_ar_onboarding.
		return ViewDataBinding.<FragmentDialogArOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_ar_onboarding, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentDialogArOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentDialogArOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent, so layout parameters from a container are not applied and the
		// caller must attach getRoot().
		return ViewDataBinding.<FragmentDialogArOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_ar_onboarding, null, false, component);
	}

	public static FragmentDialogArOnboardingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentDialogArOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from fragment_dialog_ar_onboarding.
		return (FragmentDialogArOnboardingBinding)bind(component, view, R.layout.fragment_dialog_ar_onboarding);
	}

}
