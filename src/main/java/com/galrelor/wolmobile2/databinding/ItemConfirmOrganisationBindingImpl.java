/*
 * Displays the name of an OrganisationLocationsModel as the radio button's text. A dirty mask
 * tracks changes: setData adds 0x1, invalidateAll writes 0x2, and each schedules a rebind.
 * executeBindings takes the mask and resets it under the object's lock, then sets the text from
 * getName() whenever either of those bits was pending.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemConfirmOrganisationBindingImpl extends ItemConfirmOrganisationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConfirmOrganisationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots. The private constructor treats slot 0 as the root
        // ConstraintLayout and slot 1 as the RadioButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemConfirmOrganisationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so no observable field can trigger onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtonLocation.setTag(null);
        setRootTag(root);
        // An initial bind runs even if setData never does. In that case dataName stays null and
        // the button text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2, which passes the 0x3 mask test on
                // its own.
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
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            // Any other variable type fails this cast with ClassCastException.
            setData((com.galrelor.wolmobile2.models.OrganisationLocationsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.OrganisationLocationsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR preserves a 0x2 still pending from invalidateAll.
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
            // Taking and clearing the mask in one locked step keeps a bit set mid-update for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.OrganisationLocationsModel Data = mData;
        java.lang.String dataName = null;

        // Example: after both invalidateAll and setData the mask is 0x3, and the single check
        // reads the name once. A mask of 0 does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read data.getName()
                    dataName = Data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.radioButtonLocation, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
