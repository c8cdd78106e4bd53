/*
 * Binds one chosen person in a person search. The name text view follows the
 * CustomFieldPersonModel set as data, and the image view is only located for the base class to
 * expose. setData stores the model, sets bit 0x1, notifies property 7 and requests a rebind;
 * invalidateAll sets 0x2 instead. executeBindings reads the name when either bit is set and writes
 * it to textViewPersonName, null included.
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

import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonModel;

import app.resources2.ResourceIdsPrimary;

/**
 * Binds one selected person: the name text comes from the model; the image is found by id only.
 */
public class ItemPersonSearchSelectedBindingImpl extends ItemPersonSearchSelectedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image has an id and takes slot 2; the name view takes slot 1 and the root slot
        // 0, which matches the 3 slots passed to mapBindings.
        sViewsWithIds.put(ResourceIdsPrimary.imageViewPersonSelected, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemPersonSearchSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonSearchSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: image slot 2 first, then name slot
        // 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // 7 is the only variable id handled; any other returns false.
        if (7 == variableId) {
            setData((CustomFieldPersonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CustomFieldPersonModel Data) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dataName stays null when no model is set, so the text is cleared instead of keeping a
        // previous person's name.
        String dataName = null;
        CustomFieldPersonModel Data = mData;

        // 0x3 covers both setData and invalidateAll, so the first pass writes the name even if
        // setData was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Data != null) {
                // read data.getName()
                dataName = Data.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPersonName, dataName);
        }
    }
}
