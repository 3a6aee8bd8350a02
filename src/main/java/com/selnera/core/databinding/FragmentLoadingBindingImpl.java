/*
 * Maps the fragment_loading view tree, including a SurfaceView, a ProgressBar, a BottomNavBarView
 * and several Guidelines and FrameLayouts, into the base binding's typed fields. mapBindings fills
 * a 17-slot array. Slot 0, the root, is passed to the superclass as a ConstraintLayout and reached
 * afterwards as layoutLoading, so there is no private root field. The constructor then clears that
 * root's tag, records the binding on it and calls invalidateAll to start the one-bit dirty cycle.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public class FragmentLoadingBindingImpl extends FragmentLoadingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Sixteen ids take slots 1 to 16 after the root at 0, so video_frame's 16 sets the array
		// size of 17.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.surface_view_container, 1);
		sViewsWithIds.put(R.id.surface_view, 2);
		sViewsWithIds.put(R.id.backup, 3);
		sViewsWithIds.put(R.id.start_guideline, 4);
		sViewsWithIds.put(R.id.end_guideline, 5);
		sViewsWithIds.put(R.id.midpoint_guideline, 6);
		sViewsWithIds.put(R.id.nav_bar_guideline, 7);
		sViewsWithIds.put(R.id.quotes_txt, 8);
		sViewsWithIds.put(R.id.square, 9);
		sViewsWithIds.put(R.id.loading_img, 10);
		sViewsWithIds.put(R.id.progress_loading, 11);
		sViewsWithIds.put(R.id.progress_txt, 12);
		sViewsWithIds.put(R.id.tap_to_start_text, 13);
		sViewsWithIds.put(R.id.bottom_nav, 14);
		sViewsWithIds.put(R.id.layout_beta_key_container, 15);
		sViewsWithIds.put(R.id.video_frame, 16);
	}

	public FragmentLoadingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private FragmentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order; bindings[0] appears among them because
		// the root is exposed as a typed field.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (com.selnera.core.widget.BottomNavBarView) bindings[14]
			, (androidx.constraintlayout.widget.Guideline) bindings[5]
			, (android.widget.FrameLayout) bindings[15]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (androidx.constraintlayout.widget.Guideline) bindings[6]
			, (androidx.constraintlayout.widget.Guideline) bindings[7]
			, (android.widget.ProgressBar) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (androidx.legacy.widget.Space) bindings[9]
			, (androidx.constraintlayout.widget.Guideline) bindings[4]
			, (android.view.SurfaceView) bindings[2]
			, (android.widget.FrameLayout) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (android.widget.FrameLayout) bindings[16]
			);
		// Clears the root's layout tag through the superclass field, since the root was passed up
		// rather than kept here.
		this.layoutLoading.setTag(null);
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
		// Accepts any variable id and keeps nothing.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so field changes never make this dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flags ends the pending state; nothing else runs.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
