/*
 * Builds the fragment_content binding by mapping the inflated tree into an array, indexed by the
 * ids registered in the static table. It then passes two of those views to the parent's fields. A
 * single dirty bit tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. No variables are
 * bound, so a rebind changes no view.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public class FragmentContentBindingImpl extends FragmentContentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Assigns each id its slot in the bindings array that mapBindings fills. Slot 0 is taken
		// by the root, so the numbering here starts at 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.reader_pager, 1);
		sViewsWithIds.put(R.id.bottom_nav_bar, 2);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public FragmentContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 3 covers the root at slot 0 plus the two id entries at slots 1 and 2.
		// Registering a further id needs both a new slot and a larger count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 0, so there are no observed fields. bindings[2] is
		// bottom_nav_bar and bindings[1] is reader_pager, as the static table assigns them,
		// reordered to match the parent constructor's parameters.
		super(bindingComponent, root, 0
			, (com.selnera.core.widget.BottomNavBarView) bindings[2]
			, (com.selnera.core.widget.ViewPagerEx) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the marker tag that mapBindings matched on the root layout. setRootTag then
		// associates the root view with this binding instead.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Runs last so that every field is assigned before the first rebind is scheduled.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1L is the only flag this binding defines, as the mapping at the end of the
				// class records.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Takes the same lock as executeBindings, so a check made during a clear sees either the
		// set bit or zero, never a partial value.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing the flags under one lock means that an invalidateAll arriving
			// after this block sets the bit again rather than being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
