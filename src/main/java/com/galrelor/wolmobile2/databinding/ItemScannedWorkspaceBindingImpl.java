/*
 * Shows one LocalCalendarModel in the scanned-workspace row as a day-of-month number and a short
 * weekday name. setData stores the model and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes both bits under the lock and, when either is set, reads the date again and
 * rewrites the two text views. The booking, time, date container and arrow views are only located
 * and are never written here.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.DayOfWeek;

import org.threeten.bp.format.TextStyle;

import java.util.Locale;

import app.resources2.ResourceIdsPrimary;

public class ItemScannedWorkspaceBindingImpl extends ItemScannedWorkspaceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding expressions, so mapBindings places them by id
        // in slots 3 to 6.
        sViewsWithIds.put(ResourceIdsPrimary.linear_date, 3);
        sViewsWithIds.put(ResourceIdsPrimary.text_view_booking, 4);
        sViewsWithIds.put(ResourceIdsPrimary.text_vie_time, 5);
        sViewsWithIds.put(ResourceIdsPrimary.image_view_arrow, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScannedWorkspaceBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root at 0, the bound week and day texts at 1 and 2, and the four
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScannedWorkspaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor: arrow, date container, time,
        // booking, day, week. A mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDay.setTag(null);
        this.textViewWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, which forces both texts to be
                // rewritten.
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is known here, and any other id returns false.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.workspace.LocalCalendarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.galrelor.wolmobile2.models.workspace.LocalCalendarModel Data) {
        // A null model is allowed; the day text then shows "0" and the weekday text gets null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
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
            // The flags are taken and cleared under the lock, so a setData that runs during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalCalendarModel dataModel = mData;
        ZonedDateTime dataModelDate = null;
        int dataModelDateDayOfMonth = 0;
        DayOfWeek dataModelDateDayOfWeek = null;
        java.lang.String dataModelDateDayOfMonthString = null;
        java.lang.String dataModelDateDayOfWeekShortName = null;

        if ((dirtyFlags & 0x3l) != 0) {
            if (dataModel != null) {
                dataModelDate = dataModel.getDate();
            }
            // A missing date leaves the day number at 0, which String.valueOf turns into "0"
            // rather than an empty text.
            if(dataModelDate!= null) {
                dataModelDateDayOfMonth = dataModelDate.getDayOfMonth();
                dataModelDateDayOfWeek = dataModelDate.getDayOfWeek();
            }
            dataModelDateDayOfMonthString = java.lang.String.valueOf(dataModelDateDayOfMonth);
            if(dataModelDateDayOfWeek!= null) {
                // Example: a date on Monday the 5th gives "5" and, with an English default locale,
                // "Mon". The locale is read on every pass, so a changed default locale shows up at
                // the next rebind.
                dataModelDateDayOfWeekShortName = dataModelDateDayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
            }
        }
        if((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.textViewDay, dataModelDateDayOfMonthString);
            TextViewBindingAdapter.setText(this.textViewWeek, dataModelDateDayOfWeekShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
