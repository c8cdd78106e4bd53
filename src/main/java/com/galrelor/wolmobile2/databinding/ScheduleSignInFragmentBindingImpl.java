/*
 * Concrete binding for the sign-in layout. The constructor gathers the root and five views with
 * ids from the hierarchy, passes the five to the parent and schedules a rebind. With no variables
 * and no observed fields, the dirty flag only records whether a rebind is still pending, and
 * executeBindings just resets it.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;

public class ScheduleSignInFragmentBindingImpl extends ScheduleSignInFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes in the bindings array. Slot 0 is reserved for the root, so these five views
        // take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.resIdTextViewLocationName, 1);
        sViewsWithIds.put(ResourceIdsPrimary.resIdTextViewDesc, 2);
        sViewsWithIds.put(ResourceIdsPrimary.resIdRecyclerView, 3);
        sViewsWithIds.put(ResourceIdsPrimary.resIdBtnSign, 4);
        sViewsWithIds.put(ResourceIdsPrimary.resIdBtnSignOutOfAll, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScheduleSignInFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScheduleSignInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent constructor: buttons from 4 and 5, the
        // list from 3, then the description from 2 and the location name from 1.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root layout sits in slot 0, and its layout tag is cleared once mapping is done.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value tells hasPendingBindings that work is pending until
                // executeBindings clears it.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
