/*
 * Wires the views of the reader layout into the typed fields of FragmentReaderBinding. The public
 * constructor has mapBindings walk the inflated tree once and fill a 17-slot array, using
 * sViewsWithIds to place each view that has an id. The private constructor then casts every slot
 * into the base constructor. Construction ends by linking the root to this binding and marking it
 * dirty. The rebind that follows only clears the flag, since no view is bound to an expression.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

/**
 * Binding for fragment_reader, whose root is the content view in slot 0. No variables, so rebinding changes no views.
 */
public class FragmentReaderBindingImpl extends FragmentReaderBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Keys are view ids and values are slots in the bindings array; the sixteen entries fill
		// slots 1 to 16.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nav_bar_guideline, 1);
		sViewsWithIds.put(R.id.chapter_content_scroll, 2);
		sViewsWithIds.put(R.id.chapter_content, 3);
		sViewsWithIds.put(R.id.chapter_image, 4);
		sViewsWithIds.put(R.id.chapter_text, 5);
		sViewsWithIds.put(R.id.chapter_title_text, 6);
		sViewsWithIds.put(R.id.under_glow_bottom_image, 7);
		sViewsWithIds.put(R.id.next_chapter_button, 8);
		sViewsWithIds.put(R.id.sputnik_texture, 9);
		sViewsWithIds.put(R.id.sputnik_image, 10);
		sViewsWithIds.put(R.id.top_nav_bar, 11);
		sViewsWithIds.put(R.id.reward_frame, 12);
		sViewsWithIds.put(R.id.animated_badge, 13);
		sViewsWithIds.put(R.id.light_box_frame, 14);
		sViewsWithIds.put(R.id.top_light_box, 15);
		sViewsWithIds.put(R.id.bottom_light_box, 16);
	}

	public FragmentReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 is the array size: slot 0 plus the sixteen mapped ids, so next_chapter_button lands
		// in bindings[8].
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private FragmentReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order, which is why
		// bindings[13] comes first. A view whose type in the layout no longer matches its cast
		// throws ClassCastException here.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (com.selnera.core.widget.CustomScrollView) bindings[2]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.view.View) bindings[14]
			, (androidx.constraintlayout.widget.Guideline) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
			, (android.widget.FrameLayout) bindings[12]
			, (com.selnera.core.widget.SputnikAnimatedImageView) bindings[10]
			, (com.selnera.core.widget.TextureViewEx) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (com.selnera.core.widget.TopNavBarView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
			);
		// Clears the root's plain tag, which mapBindings has already read while locating views;
		// setRootTag then links the root back to this binding.
		this.content.setTag(null);
		setRootTag(root);
		// Runs only after every field is assigned: it sets the dirty flag and schedules the first
		// rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Flag 0 is the only flag, so a full invalidation sets just that bit.
				mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings for later rather than running it inline.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Stays true from construction until executeBindings takes the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// The layout declares no variables: any id is accepted, nothing is stored and true is
		// returned.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observed fields, so no change ever asks for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing under the same lock as invalidateAll means an invalidation racing
		// this pass is either taken now or left set for the next one.
		synchronized(this) {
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
