/*
 * Writes a QualificationModel's number, name and expiry date into a qualification row. setData or
 * invalidateAll set a dirty bit and request a rebind. executeBindings takes and clears the flags
 * under the lock and reads the three fields from the model, or uses nulls if there is no model. It
 * sets the number and name as plain text and passes the expiry through
 * ViewBindings.setFormattedText.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.QualificationModel;

public class ItemProfileQualificationBindingImpl extends ItemProfileQualificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemProfileQualificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 the root layout, 1 the qualification name view, 2 the number
        // view and 3 the expiry view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileQualificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 3 goes to expiry, slot 2 to number
        // and slot 1 to qualification.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewExpiry.setTag(null);
        this.textViewNumber.setTag(null);
        this.textViewQualification.setTag(null);
        setRootTag(root);
        // The first bind runs even when no data has been set, and writes nulls.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the id that setData reports through notifyPropertyChanged; other ids are refused.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.profiles.QualificationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(QualificationModel Data) {
        this.mData = Data;
        // This locked write pairs with the locked read-and-clear in executeBindings, so a change
        // is never lost between binds.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.profiles.QualificationModel data = mData;
        java.lang.String dataNumber = null;
        java.lang.String dataName = null;
        java.lang.String dataExpiry_date = null;

        // Fields are read only when bit 0x1 (new data) or 0x2 (full invalidation) was pending;
        // otherwise nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data.number
            dataNumber = (data != null) ? data.getNumber() : null;
            // read data.name
            dataName = (data != null) ? data.getName() : null;
            // read data.expiry_date
            dataExpiry_date = (data != null) ? data.getExpiry_date() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The expiry string is not set directly; it goes through ViewBindings.setFormattedText
            // with a null third argument.
            ViewBindings.setFormattedText(this.textViewExpiry, dataExpiry_date, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNumber, dataNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewQualification, dataName);
        }
    }
}
