/*
 * Fills one calendar row from a LocalCalendarModel: the day of month, the short weekday name, the
 * formatted day and month, a location summary, and an arrow icon that shows the selected state and
 * is hidden for past dates. setData stores the model, marks it dirty and schedules a rebind.
 * executeBindings then reads and clears the dirty flags under the binding's lock, computes every
 * value and only after that writes them to the views. The constructor finds the views once through
 * mapBindings: one view by resource id, the rest by their binding tags.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Locale;

import app.binding.ViewBindings;
import app.android.AndroidExtensionsKt;
import app.resources2.ResourceIdsPrimary;

public class ItemScheduleCalendarListBindingImpl extends ItemScheduleCalendarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only linearDate is looked up by resource id, into slot 6 of the bindings array; no
        // expression uses it, so executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.linearDate, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScheduleCalendarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 hold the views with expressions
        // (week, day, date, time, arrow), and 6 holds linearDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScheduleCalendarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field of the model is watched;
        // onFieldChange likewise reports every change as not handled.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on the root so it can be found from that view later.
        this.imageViewArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVieTime.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewDay.setTag(null);
        this.textViewWeek.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass binds even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 a new model; both fall inside the 0x3
                // mask that executeBindings tests, so either one triggers every view write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only id this binding accepts and routes to setData; any other id leaves the
        // binding untouched and returns false.
        if (7 == variableId) {
            // The cast throws ClassCastException if the value is not a LocalCalendarModel.
            setData((com.galrelor.wolmobile2.models.workspace.LocalCalendarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.workspace.LocalCalendarModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit, and the lock pairs with the one in
            // executeBindings so a change made between its read and its reset is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are told first; the rebind is only scheduled here, not
        // run at once.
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
            // Copying and clearing under one lock means a setData that arrives during this pass
            // marks a fresh rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSelected = false;
        org.threeten.bp.DayOfWeek dateTimeWeekdayMaybe = null;
        java.lang.String dateTimeWeekdayGetDisplayNameHJ = null;
        java.lang.String converters = null;
        org.threeten.bp.ZonedDateTime dataDate = null;
        int converterIsPastDate14Int1 = 0;
        int converterIsPastDate14Int2 = 0;
        int getInt3 = 0;
        com.galrelor.wolmobile2.models.workspace.LocalCalendarModel data = mData;
        boolean converterIsPastDate14 = false;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model, isSelected stays false and dataDate stays null, and the
            // converters below receive that null.
            if (data != null) {
                // read Data.isSelected
                dataIsSelected = data.isSelected();
                // read Data.date
                dataDate = data.getDate();
            }


            // read converters.formatDayMonth(Data.date)
            converters = AndroidExtensionsKt.formatDayMonth(dataDate);

            // read converters.isPastDate(Data.date)
            converterIsPastDate14 = AndroidExtensionsKt.isPastDate(dataDate);
        if((dirtyFlags & 0x3L) != 0) {
            if(converterIsPastDate14) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // Without a date the day number stays 0 and the weekday stays null, so a null date
            // shows "0" as the day and sets the weekday text to null.
            if (dataDate != null) {
                // read Data.date day of month
                getInt3 = dataDate.getDayOfMonth();
                // read Data.date weekday
                dateTimeWeekdayMaybe = dataDate.getDayOfWeek();
            }

            // When isPastDate is true the arrow is GONE and takes no space; when false it is
            // VISIBLE.
            converterIsPastDate14Int1 = ((converterIsPastDate14) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read String.valueOf(Data.date day of month)
            converterIsPastDate14Int2 = getInt3;



            // read short display name of Data.date weekday in the default locale
            dateTimeWeekdayGetDisplayNameHJ = (dateTimeWeekdayMaybe) != null ? dateTimeWeekdayMaybe.getDisplayName(org.threeten.bp.format.TextStyle.SHORT, Locale.getDefault()) : null;
        }
        // All view writes come after every value is computed, and only when the 0x3 mask shows a
        // new model or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageViewArrow.setVisibility(converterIsPastDate14Int1);
            // Runs whether or not the arrow is visible, so the icon already matches isSelected if
            // it is shown again later.
            ViewBindings.setSelectedIcon(this.imageViewArrow, dataIsSelected);
            // Receives the whole model rather than one field, so a null model is passed on as it
            // is.
            ViewBindings.setLocationSummary(this.textVieTime, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, converters);
            // String.valueOf gives the plain number, so day 7 shows as "7", not "07".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDay, java.lang.String.valueOf(converterIsPastDate14Int2));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWeek, dateTimeWeekdayGetDisplayNameHJ);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
