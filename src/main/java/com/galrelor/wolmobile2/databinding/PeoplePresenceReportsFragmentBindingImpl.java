/*
 * Binds a layout with a ConstraintLayout root to six child views, found through a table of view
 * ids, and passes them to the parent binding's constructor. It has no bindable variables, so the
 * rebind cycle tracks one dirty bit. The constructor sets that bit through invalidateAll,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;

public class PeoplePresenceReportsFragmentBindingImpl extends PeoplePresenceReportsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot in the bindings array that mapBindings fills. Slot 0 is kept
        // for the root, so the slots run from 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.textViewNoSignInsAvailable, 1);
        sViewsWithIds.put(ResourceIdsPrimary.textViewTitle, 2);
        sViewsWithIds.put(ResourceIdsPrimary.searchView, 3);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerViewPeoplePresent, 4);
        sViewsWithIds.put(ResourceIdsPrimary.textViewFilterOut, 5);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewFilter, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PeoplePresenceReportsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root at index 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PeoplePresenceReportsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the slot number in
        // sViewsWithIds; for example, slot 6 is the imageViewFilter entry and is cast to
        // ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the bound root before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here, and any nonzero value means a rebind is pending.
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
        boolean variableSet = true;
            // Returns true for any id without storing anything, because this binding has no
            // variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty bits are reset, since there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
