/*
 * Binds the remote-work row of the home page from three Boolean variables: whether remote sign-in
 * applies, whether the user is signed in remotely, and whether that is at this row's location.
 * Each setter stores its value, ORs its own bit into mDirtyFlags under the lock, notifies and asks
 * for a rebind. executeBindings then takes and clears the bits and updates only the views whose
 * inputs changed. safeUnbox reads a null Boolean as false.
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

import com.galrelor.wolmobile2.R;

/**
 * Binds item_home_remote_work: the row shows where remote sign-in is allowed, and its state reads
 * signed in when the user is signed in as remote at this location.
 */
public class ItemHomeRemoteWorkBindingImpl extends ItemHomeRemoteWorkBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; the row's two views are reached through slots 0 and 1 of the bindings
        // array.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work before invalidateAll has
     * run.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeRemoteWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeRemoteWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; both masks in executeBindings include it, so the
                // first pass sets the visibility and the text.
                mDirtyFlags = 0x8L;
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
        // Ids 14, 18 and 16 go to the three setters; any other id returns false and changes
        // nothing.
        if (14 == variableId) {
            setIsRemoteSign((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsSignedInAsRemote((Boolean) variable);
        }
        else if (16 == variableId) {
            setIsSameLocation((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRemoteSign(@Nullable Boolean IsRemoteSign) {
        this.mIsRemoteSign = IsRemoteSign;
        synchronized(this) {
            // Bit 0x1 is part of only the visibility mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setIsSignedInAsRemote(@Nullable Boolean IsSignedInAsRemote) {
        this.mIsSignedInAsRemote = IsSignedInAsRemote;
        synchronized(this) {
            // Bit 0x2 is part of only the text mask 0xE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setIsSameLocation(@Nullable Boolean IsSameLocation) {
        this.mIsSameLocation = IsSameLocation;
        synchronized(this) {
            // Bit 0x4, like 0x2, triggers only the text update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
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
        // flag 1: isRemoteSign, flag 2: isSignedInAsRemote, flag 4: isSameLocation, flag 8: full rebind
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: mIsRemoteSign null or false gives GONE, so the whole row takes no space;
            // only true makes it VISIBLE.
            mboundView0.setVisibility(ViewDataBinding.safeUnbox(mIsRemoteSign) ? View.VISIBLE : View.GONE);
        }
        // 0xE is 0x2, 0x4 and 0x8 together, so a change to either location flag or a full rebind
        // rewrites the text.
        if ((dirtyFlags & 0xEL) != 0) {
            // Example: signed in remotely (true) but at another location (false) gives false, so
            // the text stays the remote sign-in title instead of signed in.
            boolean signedInHere = ViewDataBinding.safeUnbox(mIsSignedInAsRemote) && ViewDataBinding.safeUnbox(mIsSameLocation);
            mboundView1.setText(mboundView1.getResources().getString(signedInHere ? R.string.signed_in_title : R.string.REMOTE_SIGN_IN_TITLE));
        }
    }
}
