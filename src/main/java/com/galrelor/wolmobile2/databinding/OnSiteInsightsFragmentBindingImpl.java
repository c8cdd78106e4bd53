/*
 * Implements the on-site insights binding, which owns the binding of an included reporting field
 * layout and forwards work to it. mDirtyFlags has three bits, listed at the end: a change inside
 * the included binding, a new locationFilter, and a full invalidation. executeBindings turns them
 * into calls on the included binding, setting its value from locationFilter and its name from a
 * string resource. It then runs that binding's own pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the included binding, so the pair
 * refreshes together.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class OnSiteInsightsFragmentBindingImpl extends OnSiteInsightsFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that slot 0, the root, includes layout_reporting_field, whose binding goes in
        // slot 1; the size 5 matches the five slots mapBindings fills.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_reporting_field"},
            new int[] {1},
            new int[] {ResourceIds.layoutReportingField});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.tvEmptyRecord, 2);
        sViewsWithIds.put(ResourceIdsPrimary.ivEmptyReports, 3);
        sViewsWithIds.put(ResourceIdsPrimary.peopleInfoRecyclerView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    public OnSiteInsightsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnSiteInsightsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed because the included binding is watched as local
        // field 0, which is the id onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.galrelor.wolmobile2.databinding.LayoutReportingFieldBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included binding as contained in this one before invalidateAll below
        // reaches it.
        setContainedBinding(this.layoutLocation);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes its views refresh in the same pass.
        layoutLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if (layoutLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setLocationFilter((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationFilter(String LocationFilter) {
        this.mLocationFilter = LocationFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLocation(((com.galrelor.wolmobile2.databinding.LayoutReportingFieldBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLocation(com.galrelor.wolmobile2.databinding.LayoutReportingFieldBinding LayoutLocation, int fieldId) {
        // Only field id 0 from the included binding is handled: it sets bit 0x1 and returns true,
        // while any other id returns false. executeBindings does not test 0x1, so the bit only
        // marks the binding as pending until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationFilter = mLocationFilter;

        // Mask 0x6 means a new filter or a full invalidation: after setLocationFilter("Depot") the
        // flags are 0x2, so setValue receives "Depot", while 0x2 & 0x4 is 0 and the name is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutLocation.setValue(locationFilter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label comes from a string resource and depends on no variable, so it is written
            // only on a full invalidation, such as the one in the constructor.
            this.layoutLocation.setName(getRoot().getResources().getString(TextIds.location));
        }
        // Runs on every pass so values just pushed into the included binding reach its views now
        // rather than in a later pass.
        executeBindingsOn(layoutLocation);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): layoutLocation
        flag 1 (0x2L): locationFilter
        flag 2 (0x4L): null
    flag mapping end*/
}
