/*
 * Binds a person search result row to a CustomFieldPersonSearchItemModel, writing only the model's
 * text into the name view. setData sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and
 * both request a rebind. executeBindings clears the flags under the lock and sets the text when
 * either bit was set. The selection image is found through sViewsWithIds but gets no value here.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;

import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonSearchItemModel;

public class ItemPersonSearchBindingImpl extends ItemPersonSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.imageViewPersonSelected, 2);
    }
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first pass has run.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPersonSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the name text and 2 is the selection image from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root and the name view carry tags for mapBindings, and those tags are cleared
        // here.
        this.mboundView0.setTag(null);
        this.textViewPersonName.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the one setData reports; other ids return false.
        if (7 == variableId) {
            setData((CustomFieldPersonSearchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CustomFieldPersonSearchItemModel Data) {
        // Stored before the flag is set, so the queued pass reads this model; repeated calls
        // before it show only the last one.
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
        // Taking and clearing the flags under one lock lets a setData during the pass queue a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String CustomFieldPersonSearchItemModelText = null;
        CustomFieldPersonSearchItemModel Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the text stays null, so the name view is cleared.
                if (Data != null) {
                    // read data.getText()
                    CustomFieldPersonSearchItemModelText = Data.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPersonName, CustomFieldPersonSearchItemModelText);
        }
        return;
    }

}
