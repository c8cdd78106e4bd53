/*
 * Binds one location in the user's access list from two variables: the location name and whether
 * access has expired. Each setter stores a value, sets its own bit (0x1 for expired, 0x2 for the
 * name), notifies and requests a rebind; invalidateAll sets 0x4. executeBindings then recolours
 * the name when 0x1 or 0x4 is set and rewrites the text when 0x2 or 0x4 is set, so one change does
 * not redo the other.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ColorIds;

/**
 * Binds a location the user has access to: its name, in the expired colour when isExpired is true.
 */
public class ItemUserProfileLocationAccessBindingImpl extends ItemUserProfileLocationAccessBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemUserProfileLocationAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUserProfileLocationAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of both masks, so the first pass sets
                // both the colour and the text.
                mDirtyFlags = 0x4L;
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
        // 12 and 19 are the only ids handled; other ids return false, and a value of the wrong
        // type throws at the cast.
        if (12 == variableId) {
            setIsExpired((Boolean) variable);
        }
        else if (19 == variableId) {
            setLocation((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpired(@Nullable Boolean IsExpired) {
        this.mIsExpired = IsExpired;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLocation(@Nullable String Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        // A null name is written as it is, which leaves the row's text empty.
        String Location = mLocation;

        // Example: isExpired null unboxes to false, so the text takes primary_text; only true
        // picks expired_text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isExpired ? expired_text : primary_text
            this.tvLocationName.setTextColor(getColorFromResource(this.tvLocationName, ViewDataBinding.safeUnbox(mIsExpired) ? ColorIds.expired_text : ColorIds.primary_text));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, Location);
        }
    }
}
