/*
 * Binds the fragment_content layout, exposing its bottom navigation bar and its reader pager as
 * fields. Callers obtain it through the inflate or bind factories. These forward to
 * ViewDataBinding with the fixed layout id, and ViewDataBinding builds the concrete subclass that
 * supplies the two views.
 */
package com.selnera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;
import com.selnera.core.widget.BottomNavBarView;
import com.selnera.core.widget.ViewPagerEx;

public abstract class FragmentContentBinding extends ViewDataBinding {

	@NonNull
	public final BottomNavBarView bottomNavBar;

	@NonNull
	public final ViewPagerEx readerPager;

	/**
	 * The subclass passes the navigation bar first and the pager second. This is not the order
	 * their ids take in its bindings array.
	 */
	protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			BottomNavBarView bottomNavBar, ViewPagerEx readerPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomNavBar = bottomNavBar;
		this.readerPager = readerPager;
	}

	@NonNull
	public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Every inflate overload ends here or in the two-argument variant, so the layout id is
		// fixed to fragment_content.
		return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, null, false, component);
	}

	public static FragmentContentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
		// Expects a view already inflated from fragment_content, such as a fragment's root view.
		return (FragmentContentBinding)bind(component, view, R.layout.fragment_content);
	}

}
