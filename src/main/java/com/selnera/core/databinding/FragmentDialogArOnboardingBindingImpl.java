/*
 * Builds the fragment_dialog_ar_onboarding binding by letting mapBindings collect the views for
 * the ids in the static table into an array. It then passes them, with the root as the background,
 * to the parent constructor. A single dirty bit is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings. Nothing is bound to the views, so a rebind
 * changes no view.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public class FragmentDialogArOnboardingBindingImpl extends FragmentDialogArOnboardingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbering starts at 1 because slot 0 holds the root layout.
		sViewsWithIds.put(R.id.sadee_guide_vertical, 1);
		sViewsWithIds.put(R.id.sadee_guide_horizontal, 2);
		sViewsWithIds.put(R.id.sadee_img, 3);
		sViewsWithIds.put(R.id.lightbox, 4);
	}

	public FragmentDialogArOnboardingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root and the four registered ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private FragmentDialogArOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[2] is sadee_guide_horizontal and bindings[1] is sadee_guide_vertical. Their
		// order is reversed here to match the parent's parameters, so editing the static table
		// means rechecking these indexes.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.constraintlayout.widget.Guideline) bindings[2]
			, (androidx.constraintlayout.widget.Guideline) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			);
		// The root doubles as the background field, so its marker tag is cleared through that
		// field.
		this.background.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1L is the only flag. The constructor reaches this, so a new binding always
				// reports pending work until executeBindings has run.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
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
			// Zeroing inside the lock is what makes hasPendingBindings return false after a
			// rebind.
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
