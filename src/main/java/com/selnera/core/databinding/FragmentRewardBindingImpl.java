/*
 * Ties the views of the reward screen layout to the typed fields of FragmentRewardBinding.
 * mapBindings walks the inflated tree into a 15-slot array guided by sViewsWithIds. The private
 * constructor casts those slots into the base constructor and keeps the root in a private field.
 * Because there are no variables or observed fields, the dirty flag set at construction is cleared
 * by the next executeBindings without touching a view.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

/**
 * Binding for fragment_reward with no variables; the root sits in slot 0 and the fourteen views with ids in slots 1 to 14.
 */
public class FragmentRewardBindingImpl extends FragmentRewardBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// No included layouts, so mapBindings creates no nested bindings.
		sIncludes = null;
		// For example, badge_image maps to slot 8 and is read back below as bindings[8] for the
		// image view argument.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nav_bar_guideline, 1);
		sViewsWithIds.put(R.id.reward_layout, 2);
		sViewsWithIds.put(R.id.top_guideline, 3);
		sViewsWithIds.put(R.id.badge_guideline, 4);
		sViewsWithIds.put(R.id.start_guideline, 5);
		sViewsWithIds.put(R.id.end_guideline, 6);
		sViewsWithIds.put(R.id.you_just_unlocked_text, 7);
		sViewsWithIds.put(R.id.badge_image, 8);
		sViewsWithIds.put(R.id.chapter_coin_count, 9);
		sViewsWithIds.put(R.id.sadee_cutout_image, 10);
		sViewsWithIds.put(R.id.badge_window_text, 11);
		sViewsWithIds.put(R.id.animation_view, 12);
		sViewsWithIds.put(R.id.top_light_box, 13);
		sViewsWithIds.put(R.id.bottom_light_box, 14);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public FragmentRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 15 covers slot 0 plus the fourteen mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	private FragmentRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passed in the base constructor's order: animation_view from bindings[12] first, and the
		// nav guideline from bindings[1] eighth. Each cast must match the view type in the layout,
		// or construction throws ClassCastException.
		super(bindingComponent, root, 0
			, (com.selnera.core.animation.RewardAnimationView) bindings[12]
			, (androidx.constraintlayout.widget.Guideline) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.constraintlayout.widget.Guideline) bindings[6]
			, (androidx.constraintlayout.widget.Guideline) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (androidx.constraintlayout.widget.Guideline) bindings[5]
			, (androidx.constraintlayout.widget.Guideline) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			);
		// Read after super returns; the root is not passed to the base class as a named view.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Removes the root's plain tag now that mapBindings has used it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets flag 0 and schedules the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is flag 0, the only one.
				mDirtyFlags = 0x1L;
		}
		// Queues executeBindings instead of running it inline.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Nonzero until executeBindings takes the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables: every id is claimed as set and the value is discarded.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so nothing here ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Swapped under the lock so a concurrent invalidateAll is either picked up now or kept for
		// the next pass.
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
