/*
 * Concrete binding for the schedule_select_workspace_fragment layout. It fills the three view
 * fields from the bindings array and stores the user and schedule model when they are set, but
 * executeBindings writes nothing to any view. A pass only clears mDirtyFlags, so
 * hasPendingBindings is false afterwards. Local field slot 0 serves the schedule LiveData, and
 * onFieldChange turns its change events into bit 0x1, which only makes another such pass pending.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIdsPrimary;

public class ScheduleSelectWorkspaceFragmentBindingImpl extends ScheduleSelectWorkspaceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three views found by id take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.imageViewFloorPlan, 1);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerView, 2);
        sViewsWithIds.put(ResourceIdsPrimary.btnConfirm, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScheduleSelectWorkspaceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleSelectWorkspaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot. The casts take slots 3, 1 and 2 for the button, image and
        // RecyclerView, the order in which the base constructor lists them.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes the next pass run; 0x4 is the invalidateAll bit.
                mDirtyFlags = 0x4L;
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
        // 38 sets the user and 28 the schedule model; any other id returns false.
        if (38 == variableId) {
            setUser((UserModel) variable);
        }
        else if (28 == variableId) {
            setScheduleModel((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleModel(@Nullable LiveData ScheduleModel) {
        // Only stores the reference; no bit is set and no rebind is requested.
        this.mScheduleModel = ScheduleModel;
    }
    @Override
    public void setUser(@Nullable UserModel User) {
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; other slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeScheduleModel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleModel(LiveData ScheduleModel, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true; any other id returns false and sets nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads a variable, so the pass consists only of clearing the flags under the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ScheduleModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
