/*
 * Keeps direct references to the views of the fragment_card layout so callers can reach them
 * without looking them up by id. It also offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Each factory without a component argument forwards
 * to its deprecated sibling using DataBindingUtil's default component. That sibling passes
 * R.layout.fragment_card to ViewDataBinding, which builds the concrete subclass that fills the
 * fields. The fields are final and set once in the constructor, so they stay the same views for
 * the life of the binding.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnera.core.R;
import com.selnera.core.widget.GradientTextView;

/**
 * Abstract because ViewDataBinding supplies the concrete subclass when inflating or binding.
 * Callers only ever work through this type and its public fields.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageButton arrowLeftBtn;

	@NonNull
	public final AppCompatImageButton arrowRightBtn;

	@NonNull
	public final GradientTextView bioText;

	@NonNull
	public final Guideline centerGuideline;

	@NonNull
	public final AppCompatImageButton closeBtn;

	@NonNull
	public final AppCompatImageView divider1;

	@NonNull
	public final AppCompatImageView divider2;

	@NonNull
	public final AppCompatImageView divider3;

	@NonNull
	public final AppCompatImageView empTitleBarImg;

	@NonNull
	public final ViewPager imagePager;

	@NonNull
	public final AppCompatButton name;

	@NonNull
	public final ProgressBar progressCircular;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final AppCompatImageView statsImg;

	@NonNull
	public final AppCompatImageButton videoBtn;

	/**
	 * The subclass calls this with views it has already resolved, and the argument order must
	 * match that call exactly. Four parameters are AppCompatImageButton and five are
	 * AppCompatImageView, so swapping two of the same type would still compile but wire the wrong
	 * view to a field.
	 */
	protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatImageButton arrowLeftBtn, AppCompatImageButton arrowRightBtn, GradientTextView bioText,
			Guideline centerGuideline, AppCompatImageButton closeBtn, AppCompatImageView divider1,
			AppCompatImageView divider2, AppCompatImageView divider3, AppCompatImageView empTitleBarImg,
			ViewPager imagePager, AppCompatButton name, ProgressBar progressCircular, ScrollView scrollView,
			AppCompatImageView statsImg, AppCompatImageButton videoBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.arrowLeftBtn = arrowLeftBtn;
		this.arrowRightBtn = arrowRightBtn;
		this.bioText = bioText;
		this.centerGuideline = centerGuideline;
		this.closeBtn = closeBtn;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.empTitleBarImg = empTitleBarImg;
		this.imagePager = imagePager;
		this.name = name;
		this.progressCircular = progressCircular;
		this.scrollView = scrollView;
		this.statsImg = statsImg;
		this.videoBtn = videoBtn;
	}

	@NonNull
	public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// With a non-null root, the inflated views take layout parameters from that parent even
		// when attachToRoot is false. With attachToRoot true, the tree is also added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the caller must add getRoot() to a
		// view hierarchy itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, null, false, component);
	}

	public static FragmentCardBinding bind(@NonNull View view) {
		// The view passed in must come from fragment_card, because the fixed layout id used below
		// decides which binding class is built for it.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds because the layout id is always fragment_card, so the base bind returns a
		// binding of this layout.
		return (FragmentCardBinding)bind(component, view, R.layout.fragment_card);
	}

}
