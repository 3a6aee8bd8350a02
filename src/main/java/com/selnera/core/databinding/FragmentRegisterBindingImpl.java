/*
 * Connects the views of the registration form layout to the typed fields of
 * FragmentRegisterBinding. The public constructor lets mapBindings fill a 26-slot array, finding
 * each view with an id through sViewsWithIds. The private constructor casts every slot into the
 * base constructor and keeps the root in its own field. The form has five input groups, each a
 * frame around a text input layout and its edit field, plus a toggle and buttons; every group
 * except email also has a Space. After construction the binding stays dirty until a scheduled
 * executeBindings clears the flag, which is all that method does.
 */
package com.selnera.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnera.core.R;

/**
 * Binding for fragment_register with no variables and no observed fields, so rebinding changes no views.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts, so no nested bindings are built.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 25; slot 0 holds the root.
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.given_name_space, 3);
        sViewsWithIds.put(R.id.given_name_frame, 4);
        sViewsWithIds.put(R.id.given_name_layout, 5);
        sViewsWithIds.put(R.id.given_name_edit, 6);
        sViewsWithIds.put(R.id.family_name_space, 7);
        sViewsWithIds.put(R.id.family_name_frame, 8);
        sViewsWithIds.put(R.id.family_name_layout, 9);
        sViewsWithIds.put(R.id.family_name_edit, 10);
        sViewsWithIds.put(R.id.username_space, 11);
        sViewsWithIds.put(R.id.username_frame, 12);
        sViewsWithIds.put(R.id.username_layout, 13);
        sViewsWithIds.put(R.id.username_edit, 14);
        sViewsWithIds.put(R.id.password_space, 15);
        sViewsWithIds.put(R.id.password_frame, 16);
        sViewsWithIds.put(R.id.password_layout, 17);
        sViewsWithIds.put(R.id.password_edit, 18);
        // The email group has no Space entry, unlike the other four groups, so it takes three
        // slots instead of four.
        sViewsWithIds.put(R.id.email_frame, 19);
        sViewsWithIds.put(R.id.email_layout, 20);
        sViewsWithIds.put(R.id.email_edit, 21);
        sViewsWithIds.put(R.id.i_am_thirteen, 22);
        sViewsWithIds.put(R.id.thirteen_toggle, 23);
        sViewsWithIds.put(R.id.sign_me_up_btn, 24);
        sViewsWithIds.put(R.id.have_an_account_txt, 25);
    }
    /**
     * The root ConstraintLayout from slot 0; it has no public field in the base class and is kept
     * here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus 25 ids; password_edit, for example, lands in bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the close button at
        // bindings[1] comes first, then email_edit at bindings[21]. A view whose type no longer
        // matches its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Space) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Space) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.Space) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (android.widget.ToggleButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.Space) bindings[11]
            );
        // Assigned after super returns, because Java allows no instance field to be set before the
        // base constructor runs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag, which mapBindings has already used to find the views.
        this.mboundView0.setTag(null);
        // Links the root to this binding so it can be found again from the view.
        setRootTag(root);
        // Sets flag 0 and schedules the first rebind of the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag, standing for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; after executeBindings the flags read 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local field ids exist, so control always reaches
        // return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock pairs with invalidateAll, so an invalidation during
        // this pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
