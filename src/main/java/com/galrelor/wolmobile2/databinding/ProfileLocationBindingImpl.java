/*
 * Connects the profile_location layout to an included profile_top_common binding and relays user,
 * image URL and signed-in time to that child instead of setting any views itself. Setters mark
 * bits in mDirtyFlags; executeBindings forwards only the changed values to topProfile and then
 * runs the child's pending bindings, so both render in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach the child as well, keeping parent and child
 * in step.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.LayoutIds;
import app.resources2.ResourceIdsPrimary;

public class ProfileLocationBindingImpl extends ProfileLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the include is registered on the root at slot 0 and places the
        // profile_top_common binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"profile_top_common"}, new int[] {1}, new int[] {LayoutIds.profile_top_common});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 must match the casts in the private constructor.
        sViewsWithIds.put(ResourceIdsPrimary.btn_organisation, 2);
        sViewsWithIds.put(ResourceIdsPrimary.text_view_location_title, 3);
        sViewsWithIds.put(ResourceIdsPrimary.text_view_access, 4);
        sViewsWithIds.put(ResourceIdsPrimary.recycler_view_profile_location, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProfileLocationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the child binding, watched as field 0 through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers topProfile as a contained binding so it is tied to this binding's lifecycle
        // and change tracking.
        setContainedBinding(this.topProfile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every forwarding mask (0x12, 0x18, 0x14), so a full
                // invalidation resends all three values; the child is also invalidated on its own.
                mDirtyFlags = 0x10L;
        }
        topProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the child has dirty bits.
        if (topProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the other profile bindings: 38 user, 32 signed-in time, 11
        // image URL.
        if (38 == variableId) {
            setUser((com.galrelor.wolmobile2.models.UserModel) variable);
        }
        else if (32 == variableId) {
            setSignedInTimeStr((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.galrelor.wolmobile2.models.UserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSignedInTimeStr(@Nullable java.lang.String SignedInTimeStr) {
        this.mSignedInTimeStr = SignedInTimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable java.lang.String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so both observe data against one lifecycle.
        topProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the child binding, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopProfile((com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopProfile(com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding TopProfile, int fieldId) {
        // Only fieldId 0 is handled; it sets 0x1, which is in no forwarding mask, so the pass it
        // triggers just runs the child's pending bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so setter calls made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.UserModel user = mUser;
        java.lang.String signedInTimeStr = mSignedInTimeStr;
        java.lang.String imgUrl = mImgUrl;

        // Example: after only setUser, dirtyFlags is 0x2, so just this call runs; after
        // invalidateAll it is 0x10 and all three run.
        if ((dirtyFlags & 0x12L) != 0) {
            topProfile.setUser(user);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            topProfile.setImgUrl(imgUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            topProfile.setSignedInTimeStr(signedInTimeStr);
        }
        // Runs the child's pending bindings right away rather than leaving them to a later frame.
        executeBindingsOn(topProfile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topProfile
        flag 1 (0x2L): user
        flag 2 (0x4L): signedInTimeStr
        flag 3 (0x8L): imgUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
