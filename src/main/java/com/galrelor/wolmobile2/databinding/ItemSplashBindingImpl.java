/*
 * Implements the splash item binding by mapping the inflated layout's views into an array of 13
 * slots and handing them to the parent constructor in the order it expects. Views whose ids appear
 * in sViewsWithIds land at fixed indexes 1 to 12, and slot 0 holds the root layout. A long
 * dirty-flag field, guarded by synchronizing on the binding, records pending work. invalidateAll
 * sets it and executeBindings clears it, but executeBindings writes nothing to the views and
 * setData only stores the value.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;

public class ItemSplashBindingImpl extends ItemSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // ResourceIdsPrimary.textViewAccessProfile goes to slot 12, which the private constructor
        // casts to TextView and passes as textViewAccessProfile.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.constraintAll, 1);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewOnBoardTop, 2);
        sViewsWithIds.put(ResourceIdsPrimary.textViewOnboardTitle, 3);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewOnboard, 4);
        sViewsWithIds.put(ResourceIdsPrimary.textViewOnboardDetail, 5);
        sViewsWithIds.put(ResourceIdsPrimary.textViewOnboardTip, 6);
        sViewsWithIds.put(ResourceIdsPrimary.insideOfAccessOnboard, 7);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewAccessProfileBg, 8);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewAccessProfileArrow, 9);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewAccessProfilePhone, 10);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewAccessProfilePhoneLandscape, 11);
        sViewsWithIds.put(ResourceIdsPrimary.textViewAccessProfile, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must cover slot 0 plus the twelve indexes in sViewsWithIds, or the indexed
        // reads in the private constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the root has been captured; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Assigning it, rather than OR-ing, also clears the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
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
        // Only variable id 7 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not handled.
        if (7 == variableId) {
            setData((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Integer Data) {
        // Stores the value without touching the dirty flags or requesting a rebind, so a new value
        // alone does not lead to executeBindings.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings reports false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
