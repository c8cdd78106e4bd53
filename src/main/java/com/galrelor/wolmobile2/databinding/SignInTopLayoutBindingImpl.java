/*
 * Concrete binding for the sign-in top layout: it maps the inflated views into slots, keeps three
 * LiveData variables set through setVariable or by the sign fragment binding, and tracks changes
 * in a dirty-flag word. The setters only store the reference. Change callbacks for slots 0 to 2
 * set bits 0x1, 0x2 and 0x4, and executeBindings takes and clears the flags.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;

public class SignInTopLayoutBindingImpl extends SignInTopLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the description TextView is found by id at slot 1, and
        // slot 0 is the root LinearLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.tvSignInDesc, 1);
    }
    /**
     * Bits are 0x1 signedIn, 0x2 selectedLocationModel, 0x4 isSignedIn and 0x8 full invalidation;
     * the word is all ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public SignInTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SignInTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two view slots are mapped, but 3 local field slots are declared, one per LiveData case
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.linearSignIn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the flags alone decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the sign fragment binding's, in another order: 31 signedIn, 29
        // selectedLocationModel, 17 isSignedIn; anything else returns false.
        if (31 == variableId) {
            setSignedIn((LiveData) variable);
        }
        else if (29 == variableId) {
            setSelectedLocationModel((LiveData) variable);
        }
        else if (17 == variableId) {
            setIsSignedIn((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setSelectedLocationModel(@Nullable LiveData SelectedLocationModel) {
        this.mSelectedLocationModel = SelectedLocationModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers are this binding's own and differ from the sign fragment binding's: 0
        // signedIn, 1 selectedLocationModel, 2 isSignedIn.
        switch (localFieldId) {
            case 0 :
                return onChangeSignedIn((LiveData) object, fieldId);
            case 1 :
                return onChangeSelectedLocationModel((LiveData) object, fieldId);
            case 2 :
                return onChangeIsSignedIn((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignedIn(LiveData SignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedLocationModel(LiveData SelectedLocationModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSignedIn(LiveData IsSignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under one lock means hasPendingBindings reports false after a
            // pass until another change or invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
      }
}
