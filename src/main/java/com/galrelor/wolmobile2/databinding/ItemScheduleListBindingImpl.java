/*
 * Fills one schedule-list row from a ScheduleModel, showing its time range, day number, day name
 * and location name, and tinting the week and location text by whether the start is in the past.
 * setData or invalidateAll records a bit in mDirtyFlags and asks for a rebind, and executeBindings
 * later reads the model and writes every bound view in one pass. Both of those bits lead to the
 * same full refresh, because each check uses the combined mask 0x3. The flag field is read and
 * reset only inside synchronized(this), so a change that arrives during a pass is kept for the
 * next pass.
 */
package com.galrelor.wolmobile2.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.binding.ViewBindings;
import org.threeten.bp.ZonedDateTime;
import app.resources2.ColorIds;
import app.resources2.IconIds;
import app.resources2.ResourceIdsPrimary;
import app.android.AndroidExtensionsKt;

public class ItemScheduleListBindingImpl extends ItemScheduleListBinding {

    /**
     * No included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go in slots after the bound views: the
     * layout goes in slot 5 and the image in slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIdsPrimary.layoutSchedule, 5);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewSchedule, 6);
    }
    /**
     * Root of the row, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated tree into seven slots: slot 0 is the root, slots 1 to 4 are the bound text
     * views, and slots 5 and 6 come from sViewsWithIds.
     */
    public ItemScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to constructor parameters by index, not by order: week is 1, day is 2,
        // location is 3 and time is 4. The local field count is 0 because no observable field is
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views, so the tags do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.textVieTime.setTag(null);
        this.textViewDay.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewWeek.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with just
                // the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setData or invalidateAll means executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it goes to setData. Any other id returns false so
        // the caller knows it was not handled.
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
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new value. Null is allowed and leaves the row with empty values.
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
        // Takes a snapshot of the flags and clears them under the lock, so a setData arriving
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.workspace.ScheduleModel data = mData;
        boolean dataModeEquals2 = false;
        int locationTextColor = 0;
        Drawable locationDrawable = null;
        java.lang.String dataStart = null;
        java.lang.String dataLocationBasicName;
        int weekTextColor;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataMode;
            com.galrelor.wolmobile2.models.workspace.LocationBasicModel dataLocationBasic;
            // A null model makes start, mode and location all null, so the row is bound with empty
            // values rather than throwing.
            if (data != null) {
                dataStart = data.getStart();
                dataMode = data.getMode();
                dataLocationBasic = data.getLocation_basic();
            }
            else {
                dataStart = null;
                dataMode = null;
                dataLocationBasic = null;
            }
            ZonedDateTime startDate = AndroidExtensionsKt.parseIsoDateTime(dataStart);
            if (dataMode != null) {
                // The mode is compared as the string "2", and a null mode stays false.
                dataModeEquals2 = dataMode.equals("2");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataModeEquals2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The location name is null when the model has no location_basic.
            dataLocationBasicName = ((dataLocationBasic) != (null)) ? (dataLocationBasic.getName()) : (null);
            boolean startIsPastDate = AndroidExtensionsKt.isPastDate(startDate);
            // Only mode "2" gets the workingRemotely icon. Otherwise the drawable stays null, and
            // setDrawableStart clears any icon left from a recycled row.
            if (dataModeEquals2) {
                locationDrawable = AppCompatResources.getDrawable(this.textViewLocation.getContext(), IconIds.workingRemotely);
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(startIsPastDate) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // A past start uses pastScheduleText for both week and location. Otherwise week uses
            // weekDayText and location uses locationText. For example, mode "2" with a past start
            // shows the location name in pastScheduleText with the remote icon.
            weekTextColor = getColorFromResource(this.textViewWeek, (startIsPastDate) ? (ColorIds.pastScheduleText) : (ColorIds.weekDayText));
            locationTextColor = getColorFromResource(this.textViewLocation, (startIsPastDate) ? (ColorIds.pastScheduleText) : (ColorIds.locationText));
        }
        else {
            // Defaults for a pass with neither dirty bit set. The views are not written in that
            // case either.
            dataLocationBasicName = null;
            locationDrawable = null;
            weekTextColor = 0;
        }
        // All five views are written together under the same mask, so each view always reflects
        // one snapshot of the model.
        if ((dirtyFlags & 0x3L) != 0) {
            // The time range gets the whole model, while the day number and day name both take the
            // raw start string.
            ViewBindings.setTimeRange(this.textVieTime, data);
            ViewBindings.setNumericValue(this.textViewDay, dataStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocation, dataLocationBasicName);
            this.textViewLocation.setTextColor(locationTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textViewLocation, locationDrawable);
            this.textViewWeek.setTextColor(weekTextColor);
            ViewBindings.setDayName(this.textViewWeek, dataStart);
        }
    }
    // 0x1L: data changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
