/*
 * Builds the onboarding binding by having mapBindings collect the root and four id-bearing views
 * into a five-slot array, which the constructor passes to the parent's fields. A dirty-flag word
 * records whether a rebind is pending. Without variables or observed fields, a rebind only clears
 * that word.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.R;

public class FragmentDialogOnboardingBindingImpl extends FragmentDialogOnboardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow insertion order after the root at slot 0: vertical guide 1, horizontal guide 2,
    // image 3, step image 4. That gives mapBindings a size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sadee_guide_vertical, 1);
    sViewsWithIds.put(R.id.sadee_guide_horizontal, 2);
    sViewsWithIds.put(R.id.sadee_img, 3);
    sViewsWithIds.put(R.id.step1, 4);
  }

  public FragmentDialogOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDialogOnboardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects the horizontal guide before the vertical one, so slot 2 is passed ahead
    // of slot 1. Reordering the map entries requires matching changes here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        );
    // Clears the root container's tag once mapping is done, and setRootTag then records this
    // binding on the root view.
    this.background.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use. Setting it and calling requestRebind schedules
        // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and resets the flags under the lock shared with invalidateAll and hasPendingBindings,
    // so a concurrent invalidation is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
