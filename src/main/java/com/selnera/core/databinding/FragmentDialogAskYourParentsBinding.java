/*
 * Exposes the views of the fragment_dialog_ask_your_parents layout as final fields: a question
 * text, four answer buttons, another text view, a container and a vertical guideline. Callers
 * create it through the inflate factories or attach it to an existing view with bind. The
 * overloads without a component use DataBindingUtil's default component, and the deprecated
 * overloads pass the fixed layout id to ViewDataBinding, which builds the concrete subclass that
 * assigns the fields.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public abstract class FragmentDialogAskYourParentsBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatButton answer1Btn;

	@NonNull
	public final AppCompatButton answer2Btn;

	@NonNull
	public final AppCompatButton answer3Btn;

	@NonNull
	public final AppCompatButton answer4Btn;

	@NonNull
	public final AppCompatTextView appCompatTextView;

	@NonNull
	public final ConstraintLayout constraintLayout;

	@NonNull
	public final AppCompatTextView question;

	@NonNull
	public final Guideline verticalGuideline;

	/**
	 * The four answer buttons share one type, as do the two text views, so the call site must pass
	 * them in exactly this order. Otherwise answer1Btn could point at another button without any
	 * compile error.
	 */
	protected FragmentDialogAskYourParentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatButton answer1Btn, AppCompatButton answer2Btn, AppCompatButton answer3Btn,
			AppCompatButton answer4Btn, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout,
			AppCompatTextView question, Guideline verticalGuideline) {
		super(_bindingComponent, _root, _localFieldCount);
		this.answer1Btn = answer1Btn;
		this.answer2Btn = answer2Btn;
		this.answer3Btn = answer3Btn;
		this.answer4Btn = answer4Btn;
		this.appCompatTextView = appCompatTextView;
		this.constraintLayout = constraintLayout;
		this.question = question;
		this.verticalGuideline = verticalGuideline;
	}

	@NonNull
	public static FragmentDialogAskYourParentsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentDialogAskYourParentsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root and attachToRoot decide only where the inflated tree goes. The layout is always
		// fragment_dialog_ask_your_parents.
		return ViewDataBinding.<FragmentDialogAskYourParentsBinding>inflateInternal(inflater, R.layout.fragment_dialog_ask_your_parents, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentDialogAskYourParentsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentDialogAskYourParentsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passes a null root and attachToRoot false, so the caller must add getRoot() to a
		// hierarchy itself.
		return ViewDataBinding.<FragmentDialogAskYourParentsBinding>inflateInternal(inflater, R.layout.fragment_dialog_ask_your_parents, null, false, component);
	}

	public static FragmentDialogAskYourParentsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentDialogAskYourParentsBinding bind(@NonNull View view, @Nullable Object component) {
		// Works only on a view inflated from fragment_dialog_ask_your_parents, because the cast
		// depends on that layout id.
		return (FragmentDialogAskYourParentsBinding)bind(component, view, R.layout.fragment_dialog_ask_your_parents);
	}

}
