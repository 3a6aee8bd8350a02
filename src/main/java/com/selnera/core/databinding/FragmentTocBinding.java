/*
 * Typed access to the chapter RecyclerView of R.layout.fragment_toc: inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnera.core.R;

/**
 * Binding for R.layout.fragment_toc, holding the list of chapters.
 */
public abstract class FragmentTocBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView tocRecycler;

	protected FragmentTocBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView tocRecycler) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tocRecycler = tocRecycler;
	}

	@NonNull
	public static FragmentTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The default component comes from DataBindingUtil; the overload below does the inflating.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// The data-binding runtime inflates the layout and returns its binding; root supplies
		// layout parameters, and the view joins it only when attachToRoot is true.
		return ViewDataBinding.<FragmentTocBinding>inflateInternal(inflater, R.layout.fragment_toc, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentTocBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With no parent and attachToRoot false, the root view comes back unattached, so the
		// caller must add it somewhere.
		return ViewDataBinding.<FragmentTocBinding>inflateInternal(inflater, R.layout.fragment_toc, null, false, component);
	}

	public static FragmentTocBinding bind(@NonNull View view) {
		// Wraps views that are already inflated instead of inflating new ones.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentTocBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of a fragment_toc layout.
		return (FragmentTocBinding)bind(component, view, R.layout.fragment_toc);
	}

}
