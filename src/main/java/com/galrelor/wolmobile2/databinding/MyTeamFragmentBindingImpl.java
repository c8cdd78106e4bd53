/*
 * Implements the my team binding: it maps the inflated views into an array, keeps one dirty bit
 * per source of change in mDirtyFlags, and on each binding pass copies locationName into
 * textViewLocationName. setLocationName sets bit 0x1 and asks for a rebind, while invalidateAll
 * replaces the flags with 0x2, which the constructor uses to force the first pass. executeBindings
 * reads and clears the flags under the same lock as the setters, so a change made during a pass is
 * left for the next one.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIdsPrimary;

public class MyTeamFragmentBindingImpl extends MyTeamFragmentBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slot 0, the root, and slot 1,
     * the location text, are not listed here and are filled by the library from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.linearEmptyTeam, 2);
        sViewsWithIds.put(ResourceIdsPrimary.textViewMyTeam, 3);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    public MyTeamFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for five slots, matching indices 0 through 4 that the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyTeamFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the location text once mapping is done; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.textViewLocationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (22 == variableId) {
            setLocationName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationName(String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationName = mLocationName;

        // Mask 0x3 covers both the variable bit and the full invalidation bit: after
        // setLocationName("B1") the flags are 0x1, 0x1 & 0x3 is nonzero and the text is set; right
        // after construction they are 0x2, and the text is set as well.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewLocationName, locationName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): locationName
        flag 1 (0x2L): null
    flag mapping end*/
}
