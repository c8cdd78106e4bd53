/*
 * Concrete binding for the sign-out top layout. It finds the location follow button, the list of
 * signed-in items and the two location text views by id, and hands them to the base class. Three
 * LiveData variables can be set through setVariable or through their setters, which only keep the
 * references. executeBindings clears mDirtyFlags and writes nothing to any view.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;

/**
 * Implementation for the sign-out top layout: views are found by id, the setters only store values.
 */
public class SignOutTopLayoutBindingImpl extends SignOutTopLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must line up with the casts in the private constructor: 1 is the
        // button, 2 the recycler view, 3 the location name and 4 the tracking text, while slot 0
        // holds the root.
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.btnLocationFollow, 1);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.recyclerViewSignedInItems, 2);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.tvLocationName, 3);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.tvLocationTrackingOn, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll resets it to 0x1 and executeBindings resets it to
     * 0, and no setter here changes it.
     */
    private long mDirtyFlags = -1L;

    public SignOutTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SignOutTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Ids 18, 17 and 31 select the three LiveData setters, and any other id returns false.
        // Each value is cast to LiveData, so a value of another type passed under these ids fails
        // the cast.
        if (18 == variableId) {
            setIsSignedInAsRemote((LiveData) variable);
        }
        else if (17 == variableId) {
            setIsSignedIn((LiveData) variable);
        }
        else if (31 == variableId) {
            setSignedIn((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit, property notification or rebind follows.
     */
    @Override
    public void setIsSignedInAsRemote(@Nullable LiveData IsSignedInAsRemote) {
        this.mIsSignedInAsRemote = IsSignedInAsRemote;
    }

    @Override
    public void setIsSignedIn(@Nullable LiveData IsSignedIn) {
        this.mIsSignedIn = IsSignedIn;
    }

    @Override
    public void setSignedIn(@Nullable LiveData SignedIn) {
        this.mSignedIn = SignedIn;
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
    }
}
