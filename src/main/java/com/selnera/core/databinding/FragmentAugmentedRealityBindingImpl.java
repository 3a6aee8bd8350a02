/*
 * Creates the concrete fragment_augmented_reality binding by mapping the view tree once into a
 * ten-slot array and handing the cast slots to the base constructor. The id table fixes each
 * view's slot, while the base class fixes the constructor argument order, so the two orders
 * differ. With no variables or observed fields, the remaining methods only set, test and clear a
 * single dirty flag under the instance lock.
 */
package com.selnera.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnera.core.R;

public class FragmentAugmentedRealityBindingImpl extends FragmentAugmentedRealityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's order, with 0 reserved for the root: the fragment container is
        // 1 and the record button is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.augmented_image_fragment_container, 1);
        sViewsWithIds.put(R.id.ar_unavailable_text, 2);
        sViewsWithIds.put(R.id.ar_working_txt, 3);
        sViewsWithIds.put(R.id.timer_txt, 4);
        sViewsWithIds.put(R.id.model_loading_progress, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.info_btn, 7);
        sViewsWithIds.put(R.id.stickers_btn, 8);
        sViewsWithIds.put(R.id.record_btn, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAugmentedRealityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAugmentedRealityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the base constructor's order, so the indices jump: arUnavailableText
        // takes slot 2, arWorkingTxt slot 3 and augmentedImageFragmentContainer slot 1. A view
        // whose type does not match its cast fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A new binding goes from all bits set to 0x1 here; either value makes
                // hasPendingBindings report true.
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
