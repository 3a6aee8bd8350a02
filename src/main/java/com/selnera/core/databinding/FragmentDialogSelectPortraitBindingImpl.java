/*
 * Builds the select portrait binding by mapping four views into an array and passing three of them
 * to the parent's fields. The root is kept privately in mboundView0. A single dirty-flag word
 * tracks whether a rebind is pending, and because nothing is bound, a rebind only clears it.
 */
package com.selnera.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnera.core.R;

public class FragmentDialogSelectPortraitBindingImpl extends FragmentDialogSelectPortraitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The background and title entries use platform ids from android.R rather than the app's R.
    // Slots 1 to 3 follow the root at slot 0, so mapBindings receives a size of 4.
    sViewsWithIds.put(android.R.id.background, 1);
    sViewsWithIds.put(android.R.id.title, 2);
    sViewsWithIds.put(R.id.portrait_recycler, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentDialogSelectPortraitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentDialogSelectPortraitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's background field is slot 1, the view with android.R.id.background, not the
    // root, so it can differ from the root view held in mboundView0.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag on the root after mapping; setRootTag then records this binding on the root
    // view.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit this class uses and schedules executeBindings through requestRebind.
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
    // Takes and resets the flags under the same lock as invalidateAll, so flag updates do not
    // race.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
