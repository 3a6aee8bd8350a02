/*
 * Builds the fragment_challenge binding. One mapBindings pass over the ConstraintLayout root fills
 * a twelve-slot array, and the private constructor casts eleven slots into the base class's fields
 * before tagging the root and requesting a rebind. There are no variables or observed fields, so
 * mDirtyFlags only records whether a rebind is pending; the three overriding methods share it
 * under the instance lock.
 */
package com.selnera.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnera.core.R;

/**
 * Binding for fragment_challenge with no variables and no observed fields, so rebinding changes no views.
 */
public class FragmentChallengeBindingImpl extends FragmentChallengeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; R.id.bg takes 1 and R.id.magic_sparkle takes 11, following layout
        // order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.howto_guide, 4);
        sViewsWithIds.put(R.id.how_to_btn, 5);
        sViewsWithIds.put(R.id.howto_guide2, 6);
        sViewsWithIds.put(R.id.bars_btn, 7);
        sViewsWithIds.put(R.id.circle_btn, 8);
        sViewsWithIds.put(R.id.ticket_count_txt, 9);
        sViewsWithIds.put(R.id.challenge_view, 10);
        sViewsWithIds.put(R.id.magic_sparkle, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root and the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: back_btn at slot 2 comes first
        // and bars_btn at slot 7 second. challenge_view is cast to the custom ChallengeView and
        // the two howto guides to Space, so changing any of these view types in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.selnera.core.widget.ChallengeView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and zeroed inside one lock, so hasPendingBindings, which takes the same
        // lock, never sees a partly finished reset; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
