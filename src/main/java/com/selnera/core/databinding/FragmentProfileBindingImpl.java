/*
 * Maps the fragment_profile view tree, with three GridLayouts, an avatar area, coin and zurcon
 * labels and several Guidelines and Spaces, into the base binding's typed fields, and keeps the
 * data binding dirty-flag cycle. The public constructor has mapBindings fill a 25-slot array; the
 * private constructor casts slots 1 to 24 into the superclass, holds slot 0 as mboundView0, clears
 * its tag, records this binding on it and calls invalidateAll. mDirtyFlags is the only state that
 * changes afterwards, and each read or change by the methods below happens inside a lock on this.
 */
package com.selnera.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnera.core.R;

/**
 * Binding for fragment_profile with no variables and no observed fields, so rebinding changes no views.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped, so no child bindings are created for nested
        // layouts.
        sIncludes = null;
        // Twenty-four ids take slots 1 to 24 after the root at 0, so invites_grid at 24 fixes the
        // array size at 25; adding an id means raising that count in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.center_guideline, 3);
        sViewsWithIds.put(R.id.avatar_constraint, 4);
        sViewsWithIds.put(R.id.profile_avatar_glow, 5);
        sViewsWithIds.put(R.id.profile_avatar, 6);
        sViewsWithIds.put(R.id.change_profile_pic_horizontal_guideline, 7);
        sViewsWithIds.put(R.id.change_profile_pic_vertical_guideline, 8);
        sViewsWithIds.put(R.id.change_profile_pic_btn, 9);
        sViewsWithIds.put(R.id.profile_name, 10);
        sViewsWithIds.put(R.id.stats_constraint, 11);
        sViewsWithIds.put(R.id.stats_constraint_guideline, 12);
        sViewsWithIds.put(R.id.coins_label, 13);
        sViewsWithIds.put(R.id.coins_label_guideline, 14);
        sViewsWithIds.put(R.id.coins_txt, 15);
        sViewsWithIds.put(R.id.zurcon_label, 16);
        sViewsWithIds.put(R.id.zurcon_txt, 17);
        sViewsWithIds.put(R.id.badge_border_top, 18);
        sViewsWithIds.put(R.id.badge_grid, 19);
        sViewsWithIds.put(R.id.badge_border_bottom, 20);
        sViewsWithIds.put(R.id.character_packs_label, 21);
        sViewsWithIds.put(R.id.packs_grid, 22);
        sViewsWithIds.put(R.id.invites_txt, 23);
        sViewsWithIds.put(R.id.invites_grid, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: avatar_constraint at slot 4
        // comes first and zurcon_txt at 17 comes last. Each cast type must match the layout's view
        // for that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.gridlayout.widget.GridLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.Space) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.gridlayout.widget.GridLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.gridlayout.widget.GridLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Space) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit and asks the framework to schedule a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work as long as executeBindings has not cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // True for any id, with the value dropped, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so this never returns true.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
