/*
 * Keeps the schedule_new_fragment views in step with three of the binding's variables: the
 * location's name goes into a text view held only here, and the from and until strings go into
 * their own labels. Each of those setters ORs its own bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes the bits under the lock and writes only the views whose bits, or the
 * invalidateAll bit 0x20, are set. The schedule model and the user are only stored by their
 * setters and feed no view. Local field slot 0 serves the schedule LiveData, and onFieldChange
 * turns its change events into bit 0x1.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIdsPrimary;

public class ScheduleNewFragmentBindingImpl extends ScheduleNewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id take slots 4 to 23. Slot 0 is the root and slots 1 to 3 are the
        // bound text views, which mapBindings finds without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.mapViewLocation, 4);
        sViewsWithIds.put(ResourceIdsPrimary.constraintLayoutOrgan, 5);
        sViewsWithIds.put(ResourceIdsPrimary.organ0, 6);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewOrganArrow, 7);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine0, 8);
        sViewsWithIds.put(ResourceIdsPrimary.linearDates, 9);
        sViewsWithIds.put(ResourceIdsPrimary.textViewDatesA, 10);
        sViewsWithIds.put(ResourceIdsPrimary.textViewDates, 11);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine1, 12);
        sViewsWithIds.put(ResourceIdsPrimary.switchAllDay, 13);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine2, 14);
        sViewsWithIds.put(ResourceIdsPrimary.linearFrom, 15);
        sViewsWithIds.put(ResourceIdsPrimary.linearUntil, 16);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine3, 17);
        sViewsWithIds.put(ResourceIdsPrimary.linearSchedulingMode, 18);
        sViewsWithIds.put(ResourceIdsPrimary.textViewSchedulingMode, 19);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine4, 20);
        sViewsWithIds.put(ResourceIdsPrimary.linearMyTeam, 21);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine5, 22);
        sViewsWithIds.put(ResourceIdsPrimary.btnConfirm, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the location name; the base class has no field for this view, so it is kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ScheduleNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, 0 to 23, matching the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ScheduleNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0, handled in onFieldChange for the schedule LiveData. Each cast
        // takes a fixed slot in the base constructor's parameter order; for example, bindings[2]
        // becomes textViewFrom and bindings[3] becomes textViewUntil.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            );
        // Tags are cleared only on the root and on the three text views the bindings write to.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewFrom.setTag(null);
        this.textViewUntil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone refreshes all
                // three texts.
                mDirtyFlags = 0x20L;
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
        // Where a setter calls notifyPropertyChanged, it uses the same id it is dispatched on
        // here, for example 9 for setFromTime. Unknown ids return false.
        if (37 == variableId) {
            setUntilTime((String) variable);
        }
        else if (19 == variableId) {
            setLocation((LocationModel) variable);
        }
        else if (28 == variableId) {
            setScheduleModel((LiveData) variable);
        }
        else if (38 == variableId) {
            setUser((UserModel) variable);
        }
        else if (9 == variableId) {
            setFromTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFromTime(@Nullable String FromTime) {
        this.mFromTime = FromTime;
        synchronized(this) {
            // Bit 0x10 is tested by the 0x30 mask that guards textViewFrom.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLocation(@Nullable LocationModel Location) {
        this.mLocation = Location;
        synchronized(this) {
            // Bit 0x4 is tested by the 0x24 mask that guards the location name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setScheduleModel(@Nullable LiveData ScheduleModel) {
        // Only stores the reference. No bit is set and no rebind is requested, so the views change
        // only on a pass started by something else.
        this.mScheduleModel = ScheduleModel;
    }
    @Override
    public void setUntilTime(@Nullable String UntilTime) {
        this.mUntilTime = UntilTime;
        synchronized(this) {
            // Bit 0x2 is tested by the 0x22 mask that guards textViewUntil.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserModel User) {
        // Only stores the user; executeBindings does not read it.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; events for any other slot return false.
        switch (localFieldId) {
        case 0 :
            return onChangeScheduleModel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleModel(LiveData ScheduleModel, int fieldId) {
        // fieldId 0 means the LiveData's value changed. The method sets bit 0x1 and returns true,
        // so the framework schedules a rebind; any other field id is ignored.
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
        // Flags are copied and cleared together, so a setter called during this pass lands in the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UntilTime = null;
        java.lang.String locationName = null;
        com.galrelor.wolmobile2.models.LocationModel Location = null;
        java.lang.String FromTime = null;
        // All three fields are read on every pass but used only under their masks.
        UntilTime = mUntilTime;
        Location = mLocation;
        FromTime = mFromTime;

        // Example: after only setLocation the snapshot is 0x4. 0x4 & 0x24 is nonzero, so the name
        // is written, while 0x4 & 0x30 and 0x4 & 0x22 are zero, so both time labels keep their
        // text.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null location leaves locationName null, and that null is what setText
                // receives.
                if (Location != null) {
                    // read Location.name
                    locationName = Location.getName();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, locationName);
        }
        // 0x30 combines FromTime (0x10) and invalidateAll (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.textViewFrom, FromTime);
        }
        // 0x22 combines UntilTime (0x2) and invalidateAll (0x20).
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.textViewUntil, UntilTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ScheduleModel
        flag 1 (0x2L): UntilTime
        flag 2 (0x4L): Location
        flag 4 (0x10L): FromTime
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
