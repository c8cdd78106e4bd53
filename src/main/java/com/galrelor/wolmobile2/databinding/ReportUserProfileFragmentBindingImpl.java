/*
 * Binds the report-user-profile layout, which has no variables, so its binding pass does nothing
 * but clear the dirty state. The static id table maps the list and the button to slots 1 and 2 of
 * the array built by mapBindings, and the root ConstraintLayout takes slot 0. The private
 * constructor hands those slots to the parent's fields.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;

public class ReportUserProfileFragmentBindingImpl extends ReportUserProfileFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views are located by their resource ids, so the slot numbers here must match the casts
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.recyclerViewProfile, 1);
        sViewsWithIds.put(ResourceIdsPrimary.btnSignOut, 2);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ReportUserProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReportUserProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no code reads individual bits; it only keeps
            // hasPendingBindings true until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views; clearing the flags under the lock is what ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
}
