/*
 * Fills a sign-in schedule row from a ScheduleModel with a time range, an available or
 * not-available label, a zone label and a working-remotely marker. setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes those bits under the lock
 * and rewrites all four bound views whenever either bit (mask 0x3) is set.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindings;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class ItemScheduleSignInBindingImpl extends ItemScheduleSignInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views with ids but no expressions go in slots 5 to 8, after the root and the four
        // bound text views.
        sViewsWithIds.put(ResourceIdsPrimary.linearLayout, 5);
        sViewsWithIds.put(ResourceIdsPrimary.barrier, 6);
        sViewsWithIds.put(ResourceIdsPrimary.imageBtnCheck, 7);
        sViewsWithIds.put(ResourceIdsPrimary.btnManage, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScheduleSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: slot 0 is the root, slots 1 to 4 are the bound text views, and
        // slots 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemScheduleSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots match parameters by index: time is 1, zone is 2, available is 3 and
        // working-remotely is 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVieTime.setTag(null);
        this.textViewAvailable.setTag(null);
        this.textViewWorkingRemotely.setTag(null);
        this.textViewZone.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-rebind bit.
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
            setData((com.galrelor.wolmobile2.models.workspace.ScheduleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.workspace.ScheduleModel Data) {
        // Storing the model before setting the dirty bit means the scheduled pass sees the new
        // value.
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a concurrent
            // setData re-marks the binding and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.workspace.ScheduleModel data = mData;
        int textViewWorkingRemotelyVisibility = 0;
        // The availability stays null when the model is null, and the null case is treated like
        // false below.
        java.lang.Boolean dataAvailable = null;
        java.lang.String availableText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataMode;
            if (data != null) {
                dataAvailable = data.getAvailable();
                dataMode = data.getMode();
            }
            else {
                dataMode = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing availability shows the
            // not-available text.
            boolean dataAvailableUnboxed = safeUnbox(dataAvailable);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAvailableUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Without a null check here, a model with no mode would throw. Only mode "2" counts as
            // a match.
            boolean dataModeEquals2 = ((dataMode) != (null)) ? (dataMode.equals("2")) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataModeEquals2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The label is looked up from the view's resources on each pass, choosing available or
            // notAvailable.
            availableText = (dataAvailableUnboxed) ? (this.textViewAvailable.getResources().getString(TextIds.available)) : (this.textViewAvailable.getResources().getString(TextIds.notAvailable));
            // Visibility stays 0 (VISIBLE) for mode "2" and becomes GONE otherwise, so a recycled
            // row does not keep a stale marker.
            if (!dataModeEquals2) {
                textViewWorkingRemotelyVisibility = View.GONE;
            }
        }
        // All four views are written together under the same mask, so one pass applies one
        // snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setTimeRange(this.textVieTime, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAvailable, availableText);
            this.textViewWorkingRemotely.setVisibility(textViewWorkingRemotelyVisibility);
            // The zone label is worked out from the whole model, and may be null.
            ViewBindings.setWorkspaceLabel(this.textViewZone, data);
        }
    }
    // 0x1L: data changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
