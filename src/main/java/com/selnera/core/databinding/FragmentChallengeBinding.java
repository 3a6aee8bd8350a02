/*
 * Exposes the views of the fragment_challenge layout as final public fields, which include a
 * custom ChallengeView and two Space guides. It provides the same inflate and bind entry points as
 * the other bindings in this package. Calls without a component go to the deprecated overloads
 * with DataBindingUtil's default component, and those overloads hand the fixed layout id to
 * ViewDataBinding. ViewDataBinding then builds the concrete subclass whose constructor fills every
 * field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;
import com.selnera.core.widget.ChallengeView;

public abstract class FragmentChallengeBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageButton backBtn;

	@NonNull
	public final AppCompatImageButton barsBtn;

	@NonNull
	public final AppCompatImageView bg;

	@NonNull
	public final ChallengeView challengeView;

	@NonNull
	public final AppCompatImageButton circleBtn;

	@NonNull
	public final AppCompatImageButton howToBtn;

	@NonNull
	public final Space howtoGuide;

	@NonNull
	public final Space howtoGuide2;

	@NonNull
	public final AppCompatImageView magicSparkle;

	@NonNull
	public final AppCompatTextView ticketCountTxt;

	@NonNull
	public final AppCompatImageView title;

	/**
	 * The argument order must match the subclass call. Four parameters are AppCompatImageButton,
	 * three are AppCompatImageView and two are Space, so a reordering among same-typed views would
	 * compile and silently bind the wrong view, for example howtoGuide and howtoGuide2.
	 */
	protected FragmentChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatImageButton backBtn, AppCompatImageButton barsBtn, AppCompatImageView bg,
			ChallengeView challengeView, AppCompatImageButton circleBtn, AppCompatImageButton howToBtn,
			Space howtoGuide, Space howtoGuide2, AppCompatImageView magicSparkle, AppCompatTextView ticketCountTxt,
			AppCompatImageView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backBtn = backBtn;
		this.barsBtn = barsBtn;
		this.bg = bg;
		this.challengeView = challengeView;
		this.circleBtn = circleBtn;
		this.howToBtn = howToBtn;
		this.howtoGuide = howtoGuide;
		this.howtoGuide2 = howtoGuide2;
		this.magicSparkle = magicSparkle;
		this.ticketCountTxt = ticketCountTxt;
		this.title = title;
	}

	@NonNull
	public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Always uses R.layout.fragment_challenge, so root and attachToRoot only affect where the
		// views attach, not which layout is built.
		return ViewDataBinding.<FragmentChallengeBinding>inflateInternal(inflater, R.layout.fragment_challenge, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Equivalent to the four-argument form with a null root and attachToRoot false. The
		// returned views have no parent until the caller adds getRoot().
		return ViewDataBinding.<FragmentChallengeBinding>inflateInternal(inflater, R.layout.fragment_challenge, null, false, component);
	}

	public static FragmentChallengeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentChallengeBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must have been inflated from fragment_challenge for the cast to the result to
		// hold.
		return (FragmentChallengeBinding)bind(component, view, R.layout.fragment_challenge);
	}

}
