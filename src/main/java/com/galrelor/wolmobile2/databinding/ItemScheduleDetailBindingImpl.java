/*
 * Turns one ScheduleModel into the state of a schedule-detail row. The start and end strings are
 * parsed as ISO date-times; the start date and location name form the location text, mode "2"
 * picks the onsite icon and label and any other mode the workspace ones, and the used count and
 * the end date decide which buttons and markers show. setData stores the model and schedules a
 * rebind, and executeBindings takes and clears the dirty flags under the lock, computes every
 * value in a fixed order, then writes them to the views. The views are found once in the
 * constructor through mapBindings.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.LocationBasicModel;

import app.binding.ViewBindings;
import app.android.AndroidExtensionsKt;
import app.resources2.IconIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class ItemScheduleDetailBindingImpl extends ItemScheduleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve views are located by resource id into slots 8 to 19; none of them carries an
        // expression, so executeBindings never writes to them.
        sViewsWithIds.put(ResourceIdsPrimary.barrierLocation, 8);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine0, 9);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine, 10);
        sViewsWithIds.put(ResourceIdsPrimary.viewWorkspace, 11);
        sViewsWithIds.put(ResourceIdsPrimary.textViewWorkspace, 12);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewMapWorkspace, 13);
        sViewsWithIds.put(ResourceIdsPrimary.btnEditWorkspace, 14);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine2, 15);
        sViewsWithIds.put(ResourceIdsPrimary.viewMyTeam, 16);
        sViewsWithIds.put(ResourceIdsPrimary.textViewMyTeam, 17);
        sViewsWithIds.put(ResourceIdsPrimary.btnViewMyTeam, 18);
        sViewsWithIds.put(ResourceIdsPrimary.viewLineMyTeamBottom, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScheduleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root, 1 to 7 hold the views with expressions, and 8 to 19 hold
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemScheduleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnDelete, btnEditOnsite and btnEditTime come from tagged slots 3, 5 and 7, while
        // btnEditWorkspace and btnViewMyTeam come from id slots 14 and 18 and so get no bound
        // state.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clears the tags that mapBindings read to find these views; setRootTag stores this
        // binding on the root view.
        this.btnDelete.setTag(null);
        this.btnEditOnsite.setTag(null);
        this.btnEditTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tempView.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewOnsite.setTag(null);
        this.textViewTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; together with the model bit 0x1 it makes up the
                // 0x3 mask that gates every computation and view write below.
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
        // Id 7 is the only variable accepted; the cast throws ClassCastException for anything
        // other than a ScheduleModel, and other ids return false.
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
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit, and the lock pairs with the read-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property hear first; the rebind is scheduled, not run here.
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
            // Copy and clear under one lock, so a setData during this pass sets fresh bits rather
            // than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataStart17 = null;
        java.lang.String DataMode18 = null;
        java.lang.String dataEnd20 = null;
        LocationBasicModel dataLocation_basic25 = null;
        java.lang.String dataLocation_basic25Name22 = null;
        int DataMode18Equals2Int4 = 0;
        java.lang.Integer DataUsed21 = null;
        org.threeten.bp.ZonedDateTime converterParseIsoDateTimeData19 = null;
        org.threeten.bp.ZonedDateTime converterParseIsoDateTimeData22 = null;
        int DataUsed21Unboxed23 = 0;
        java.lang.String converterIsPastDateConverterParseIsoDateTimeData22IntInt2048 = null;
        boolean converterIsPastDateConverterParseIsoDateTimeData22 = false;
        java.lang.String resGetStringTemp1928 = null;
        int converterIsPastDateConverterParseIsoDateTimeData22Int32 = 0;
        int converterIsPastDateConverterParseIsoDateTimeData22Int64 = 0;
        java.lang.String converterFormatDayMonthShortConverterParseIsoDateTimeData19 = null;
        com.galrelor.wolmobile2.models.workspace.ScheduleModel data = mData;
        java.lang.String resGetStringTemp1928Data = null;
        boolean DataUsed21Unboxed23Temp7048 = false;
        int DataUsed21Unboxed23Temp7048Int1024 = 0;
        android.graphics.drawable.Drawable androidxCoreContentContextCompatGetDrawableBtnViewMyTea = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every field read here stays null; safeUnbox later turns a null
            // used into 0, and a null mode counts as not onsite.
            if (data != null) {
                // read Data.start
                DataStart17 = data.getStart();
                // read Data.mode
                DataMode18 = data.getMode();
                // read Data.end
                dataEnd20 = data.getEnd();
                // read Data.location_basic
                dataLocation_basic25 = data.getLocation_basic();
                // read Data.used
                DataUsed21 = data.getUsed();
            }


            // read converters.parseIsoDateTime(Data.start)
            converterParseIsoDateTimeData19 = AndroidExtensionsKt.parseIsoDateTime(DataStart17);

            // read converters.parseIsoDateTime(Data.end)
            converterParseIsoDateTimeData22 = AndroidExtensionsKt.parseIsoDateTime(dataEnd20);


            // read safeUnbox(Data.used)
            DataUsed21Unboxed23 = androidx.databinding.ViewDataBinding.safeUnbox(DataUsed21);

            // read Data.mode.equals("2")
            DataMode18Equals2Int4 = (((DataMode18) != null) ? (((DataMode18).equals("2")) ? (1) : (0)) : (0));
        if((dirtyFlags & 0x3L) != 0) {
            // Mode equal to "2" picks the onsite icon and label further down; any other string,
            // and null, picks the workspace ones.
            if(DataMode18Equals2Int4 != 0) {
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }


            // read Data.location_basic.getName()
            dataLocation_basic25Name22 = (((dataLocation_basic25) != null) ? ((dataLocation_basic25).getName()) : (null));


            // read converters.formatDayMonthShort(converters.parseIsoDateTime(Data.start))
            converterFormatDayMonthShortConverterParseIsoDateTimeData19 = AndroidExtensionsKt.formatDayMonthShort(converterParseIsoDateTimeData19);

            // read converters.isPastDate(converters.parseIsoDateTime(Data.end))
            converterIsPastDateConverterParseIsoDateTimeData22 = AndroidExtensionsKt.isPastDate(converterParseIsoDateTimeData22);

            // read Data.used == 1
            DataUsed21Unboxed23Temp7048 = (DataUsed21Unboxed23 == 1);


            // read Data.mode.equals("2") ? @drawable/ic_mode_onsite : @drawable/ic_mode_workspace
            androidxCoreContentContextCompatGetDrawableBtnViewMyTea = ((DataMode18Equals2Int4 != 0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textViewOnsite.getContext(), IconIds.icModeOnsite)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textViewOnsite.getContext(), IconIds.icModeWorkspace)));


            // read Data.mode.equals("2") ? @string/text_mode_onsite : @string/text_mode_workspace
            resGetStringTemp1928 = ((DataMode18Equals2Int4 != 0) ? (this.textViewOnsite.getResources().getString(TextIds.textModeOnsite)) : (this.textViewOnsite.getResources().getString(TextIds.textModeWorkspace)));

        if((dirtyFlags & 0x3L) != 0) {
            if(converterIsPastDateConverterParseIsoDateTimeData22) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Only a used value of exactly 1 counts as used; 0, null or any other number does not.
            if(DataUsed21Unboxed23Temp7048) {
                    dirtyFlags |= 0x2200L;
            }
            else {
                    dirtyFlags |= 0x1100L;
            }
        }

            // Location text is the short start date, then " - ", then the location name; with no
            // location_basic the name is null and Java concatenation writes it as "null". If
            // formatDayMonthShort returned "03 Mar" and the name were "Office", the text would be
            // "03 Mar - Office".
            resGetStringTemp1928Data = (converterFormatDayMonthShortConverterParseIsoDateTimeData19) + (" - ");

            // read Data.used == 1 ? View.GONE : View.VISIBLE
            converterIsPastDateConverterParseIsoDateTimeData22Int64 = ((DataUsed21Unboxed23Temp7048) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read Data.used == 1 ? View.VISIBLE : View.INVISIBLE
            converterIsPastDateConverterParseIsoDateTimeData22Int32 = ((DataUsed21Unboxed23Temp7048) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // read converters.formatDayMonthShort(converters.parseIsoDateTime(Data.start)) + " - " + Data.location_basic.getName()
            converterIsPastDateConverterParseIsoDateTimeData22IntInt2048 = (resGetStringTemp1928Data) + (dataLocation_basic25Name22);
        }
        // This block must come after the used-only values above, because it widens the used flag
        // to cover past end dates; run earlier, it would also hide btnDelete and change tempView
        // for schedules that are merely past.
        if ((dirtyFlags & 0x3L) != 0) {

            // the edit buttons are hidden once the schedule is used or past
            if (converterIsPastDateConverterParseIsoDateTimeData22) {
                    // Only a past end forces the flag to true, and a future end keeps the used
                    // result. Example: used 0 with isPastDate true gives GONE, used 0 with false
                    // gives VISIBLE, and used 1 gives GONE either way.
                    DataUsed21Unboxed23Temp7048 = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(DataUsed21Unboxed23Temp7048) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            DataUsed21Unboxed23Temp7048Int1024 = ((DataUsed21Unboxed23Temp7048) ? (View.GONE) : (View.VISIBLE));
        }

        // Every view write waits until all values are computed, and happens only for a new model
        // or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // btnDelete follows the used state alone, so it stays visible on a past schedule that
            // was not used.
            this.btnDelete.setVisibility(converterIsPastDateConverterParseIsoDateTimeData22Int64);
            // Both edit buttons share one value, so they always hide and show together.
            this.btnEditOnsite.setVisibility(DataUsed21Unboxed23Temp7048Int1024);
            this.btnEditTime.setVisibility(DataUsed21Unboxed23Temp7048Int1024);
            // When unused, tempView is INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            this.tempView.setVisibility(converterIsPastDateConverterParseIsoDateTimeData22Int32);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocation, converterIsPastDateConverterParseIsoDateTimeData22IntInt2048);
            // Icon and label come from the same mode test, so they always agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textViewOnsite, androidxCoreContentContextCompatGetDrawableBtnViewMyTea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOnsite, resGetStringTemp1928);
            // The whole model is passed, not the parsed times, so the adapter does its own
            // formatting and receives a null model as it is.
            ViewBindings.setTimeRange(this.textViewTime, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
