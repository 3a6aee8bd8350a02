/*
 * Binds the fragment_onboarding_video views, a VideoView and five buttons, to the base binding's
 * typed fields and keeps a single dirty bit for the data binding framework. mapBindings fills a
 * seven-slot array, and the private constructor casts slots 1 to 6 into the superclass and keeps
 * slot 0 as mboundView0. It then clears the root's tag, records the binding on it and calls
 * invalidateAll.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public class FragmentOnboardingVideoBindingImpl extends FragmentOnboardingVideoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// video_view through read_kindle_btn take slots 1 to 6 behind the root, matching the count
		// of 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.video_view, 1);
		sViewsWithIds.put(R.id.close_btn, 2);
		sViewsWithIds.put(R.id.replay_btn, 3);
		sViewsWithIds.put(R.id.read_app_btn, 4);
		sViewsWithIds.put(R.id.read_hardcopy_btn, 5);
		sViewsWithIds.put(R.id.read_kindle_btn, 6);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public FragmentOnboardingVideoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentOnboardingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Superclass parameter order, so replay_btn at slot 3 is passed after the read buttons at
		// 4 to 6.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
			, (androidx.appcompat.widget.AppCompatButton) bindings[4]
			, (androidx.appcompat.widget.AppCompatButton) bindings[5]
			, (androidx.appcompat.widget.AppCompatButton) bindings[6]
			, (androidx.appcompat.widget.AppCompatButton) bindings[3]
			, (android.widget.VideoView) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True between invalidateAll and the next executeBindings.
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
		// Field changes never request a rebind here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Zeroing the flags is all a binding pass does for this layout.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
