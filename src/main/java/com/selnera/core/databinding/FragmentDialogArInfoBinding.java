/*
 * Exposes the views of the fragment_dialog_ar_info layout, with the background layout, the info
 * text and an image with its guides, as final fields set once. It provides the same inflate and
 * bind factories as the other bindings. The overloads without a component use DataBindingUtil's
 * default component, and the deprecated ones pass R.layout.fragment_dialog_ar_info to
 * ViewDataBinding. ViewDataBinding then builds the concrete subclass that fills the fields.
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

public abstract class FragmentDialogArInfoBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout background;

	@NonNull
	public final AppCompatTextView infoTxt;

	@NonNull
	public final View sadeeGuide;

	@NonNull
	public final Guideline sadeeGuideVertical;

	@NonNull
	public final AppCompatImageView sadeeImg;

	/**
	 * sadeeGuide is typed as plain View, so any view class in the layout can fill it, while
	 * sadeeGuideVertical must be a Guideline. The subclass passes its array slots in this
	 * parameter order, not in slot order.
	 */
	protected FragmentDialogArInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout background, AppCompatTextView infoTxt, View sadeeGuide, Guideline sadeeGuideVertical,
			AppCompatImageView sadeeImg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.background = background;
		this.infoTxt = infoTxt;
		this.sadeeGuide = sadeeGuide;
		this.sadeeGuideVertical = sadeeGuideVertical;
		this.sadeeImg = sadeeImg;
	}

	@NonNull
	public static FragmentDialogArInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentDialogArInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// The layout id is fixed here, so the three-argument overload and this one always build
		// the same layout.
		return ViewDataBinding.<FragmentDialogArInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_ar_info, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentDialogArInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentDialogArInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates detached, with a null root and attachToRoot false, leaving the caller to attach
		// getRoot().
		return ViewDataBinding.<FragmentDialogArInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_ar_info, null, false, component);
	}

	public static FragmentDialogArInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentDialogArInfoBinding bind(@NonNull View view, @Nullable Object component) {
		// Valid only for a view inflated from fragment_dialog_ar_info, since the cast relies on
		// that layout id.
		return (FragmentDialogArInfoBinding)bind(component, view, R.layout.fragment_dialog_ar_info);
	}

}
