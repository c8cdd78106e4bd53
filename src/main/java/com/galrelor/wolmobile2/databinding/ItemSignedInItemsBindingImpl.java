/*
 * Binds a signed-in item row whose button, icon and name views are reached through the base
 * class's public fields. setData only stores the model for getData, and executeBindings clears the
 * dirty flags without writing any view. The dirty flags only decide whether hasPendingBindings
 * reports pending work.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIdsPrimary;

public class ItemSignedInItemsBindingImpl extends ItemSignedInItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All three child views have ids but no expressions, and they fill slots 1 to 3 after the
        // root.
        sViewsWithIds.put(ResourceIdsPrimary.imageViewItemIcon, 1);
        sViewsWithIds.put(ResourceIdsPrimary.textViewItemName, 2);
        sViewsWithIds.put(ResourceIdsPrimary.buttonItemBtnName, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSignedInItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0 and the three id-only views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSignedInItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, 1 the icon and 2 the name, matched by index rather than by order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No bound child views carry tags here, so only the root tag is cleared before setRootTag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-rebind bit, which keeps
                // hasPendingBindings true until a pass runs.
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
        // Variable id 7 is the only one accepted, and it goes to setData.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.SignedInItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.SignedInItemModel Data) {
        // No dirty bit is set and no rebind is requested, so storing a model leaves
        // hasPendingBindings unchanged.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, so afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
