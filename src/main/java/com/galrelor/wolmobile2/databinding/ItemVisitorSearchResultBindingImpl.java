/*
 * Concrete search-result binding driven by one variable, the visitor model. setData stores it,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads
 * the organisation, the name and the event start from the model, parses the start once, and
 * formats it twice into a date text and a time text. All four text views are then written
 * together.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.AndroidExtensionsKt;

import org.threeten.bp.ZonedDateTime;

import app.resources2.ResourceIdsPrimary;

public class ItemVisitorSearchResultBindingImpl extends ItemVisitorSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rightPart is found by id in slot 5. No expression targets it.
        sViewsWithIds.put(ResourceIdsPrimary.rightPart, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVisitorSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: root 0, visitor name 1, organisation 2, date 3, time 4, and
        // rightPart 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVisitorSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // After the root and each text view have their tag cleared, setRootTag links the root to
        // this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewVisitorName.setTag(null);
        this.textViewVisitorOrgan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate-all and 0x1 means a new model. The single check 0x3 in
                // executeBindings covers both.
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
        // Variable id 7 routes to setData; any other id returns false.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.visitors.VisitorSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.visitors.VisitorSearchModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Only replacing the model triggers a rebind. Changes made inside the same
        // VisitorSearchModel afterwards are not observed, because onFieldChange always returns
        // false and no local fields are registered.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is snapshotted and cleared under the lock, so a setData call during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.visitors.VisitorSearchModel data = mData;

        java.lang.String dataGetOrganization = null;
        java.lang.String dataGetName = null;
        java.lang.String formatTime12Upper = null;
        java.lang.String formatWeekdayDay = null;
        java.lang.String dataGetEvent_start = null;
        ZonedDateTime parseIsoDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, all three strings stay null, yet the parse and format helpers
                // are still called with null. What the date and time views show in that case
                // depends on those helpers.
                if (data != null) {
                    // read data.getOrganization()
                    dataGetOrganization = data.getOrganization();
                    // read data.getName()
                    dataGetName = data.getName();
                    // read data.getEvent_start()
                    dataGetEvent_start = data.getEvent_start();
                }


                // read parseIsoDateTime(data.getEvent_start())
                parseIsoDateTime = AndroidExtensionsKt.parseIsoDateTime(dataGetEvent_start);
                // read formatWeekdayDay(parseIsoDateTime(data.getEvent_start()))
                formatWeekdayDay = AndroidExtensionsKt.formatWeekdayDay(parseIsoDateTime);
                // read formatTime12Upper(parseIsoDateTime(data.getEvent_start()))
                formatTime12Upper = AndroidExtensionsKt.formatTime12Upper(parseIsoDateTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text view gets its value whenever the mask matches, since all four come from
            // the same variable.
            TextViewBindingAdapter.setText(this.textViewDate, formatWeekdayDay);
            TextViewBindingAdapter.setText(this.textViewTime, formatTime12Upper);
            TextViewBindingAdapter.setText(this.textViewVisitorName, dataGetName);
            TextViewBindingAdapter.setText(this.textViewVisitorOrgan, dataGetOrganization);
        }
    }
}
