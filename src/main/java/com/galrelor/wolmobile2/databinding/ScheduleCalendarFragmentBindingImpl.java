/*
 * Concrete binding for the schedule calendar layout. The constructor finds the nine views through
 * mapBindings with the id map, passes them to the superclass, and requests a first rebind. No
 * expressions are bound, so executeBindings only clears the dirty flags, and setting a user
 * changes no view.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIdsPrimary;

public class ScheduleCalendarFragmentBindingImpl extends ScheduleCalendarFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 are all found by view id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.linearMonthNav, 1);
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonPrevious, 2);
        sViewsWithIds.put(ResourceIdsPrimary.textViewMonth, 3);
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonNext, 4);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerViewCalendar, 5);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerView, 6);
        sViewsWithIds.put(ResourceIdsPrimary.textViewEmptySchedules, 7);
        sViewsWithIds.put(ResourceIdsPrimary.btnConfirm, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the 9 views (slots 0 to 8) and passes them to the private constructor.
     */
    public ScheduleCalendarFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot given in sViewsWithIds; for example, slot 8 is
     * btnConfirm and slot 5 is the calendar list.
     */
    private ScheduleCalendarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so hasPendingBindings stays true until the first
        // pass has run.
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

    /**
     * Only id 38 is routed to setUser; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setUser((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the user. No dirty bit, notification or rebind follows, and executeBindings
     * reads nothing, so no view changes from this call.
     */
    public void setUser(UserModel User) {
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass here; afterwards hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
