/*
 * Concrete binding for the team-member row. It maps seven views from the inflated layout, keeps a
 * TeamMemberModel, and on each pass pushes the photo URL, name, primary schedule and the model
 * itself into the views. setData sets bit 0, invalidateAll sets bit 1, and executeBindings swaps
 * the flags to zero under the lock before reading the model. The time container is held only as a
 * field and receives no bound values.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;

public class ItemMyTeamBindingImpl extends ItemMyTeamBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The time container is located by its id rather than by a tag and goes into slot 6, after
     * slots 0 to 5, which come from the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIdsPrimary.linearLayoutTime, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views plus the one entry from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views that were located by tag have their tags cleared, so linearLayoutTime
        // keeps whatever tag it has.
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewEndTime.setTag(null);
        this.textViewName.setTag(null);
        this.textViewStartTime.setTag(null);
        this.textViewWorkspace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to pass the 0x3L test in executeBindings, so a full
                // refresh follows.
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
        // Only id 7 is stored, and any other id returns false.
        boolean variableSet = true;
            // 7 is the id of the "data" variable
            if (7 == variableId) {
                setData((com.galrelor.wolmobile2.models.workspace.TeamMemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.workspace.TeamMemberModel Data) {
        // Stores the model, marks bit 0, notifies listeners of property 7, and schedules a bind
        // instead of running one at once.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change made during the bind marks
        // the binding dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.galrelor.wolmobile2.models.workspace.TeamMemberModel data = mData;
        java.lang.String dataGetPhoto_url = null;
        com.galrelor.wolmobile2.models.workspace.ScheduleModel dataGetPrimary_schedule = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three reads null. The name text is then set to null, and
                // the schedule adapters receive null.
                if (data != null) {
                    // read data.getPhoto_url()
                    dataGetPhoto_url = data.getPhoto_url();
                    // read data.getPrimary_schedule()
                    dataGetPrimary_schedule = data.getPrimary_schedule();
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        // The start-time and end-time adapters read the same primary schedule object. The
        // workspace adapter receives the whole model.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setAvatar(this.imageViewAvatar, dataGetPhoto_url);
            ViewBindings.setEndTime(this.textViewEndTime, dataGetPrimary_schedule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, dataName);
            ViewBindings.setStartTime(this.textViewStartTime, dataGetPrimary_schedule);
            ViewBindings.setScheduleStatus(this.textViewWorkspace, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
