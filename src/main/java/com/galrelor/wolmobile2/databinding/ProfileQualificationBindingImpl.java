/*
 * Forwards three values (user, image URL and signed-in time string) into the included
 * profile_top_common binding held as topProfile, and puts no data into any view of its own. Each
 * setter stores its value, sets one bit of mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, passes each changed value to
 * topProfile, and then runs topProfile's bindings in the same pass. The region, city and
 * worked-time text views and the files RecyclerView are only located here and never written.
 * invalidateAll marks everything dirty, both here and in the child.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrelor.wolmobile2.BR;

public class ProfileQualificationBindingImpl extends ProfileQualificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 is the included top layout, and 2 to 5 are
        // the views mapped by id below; the include is declared under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"profile_top_common"},
            new int[] {1},
            new int[] {com.galrelor.wolmobile2.R.layout.profile_top_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps a view to its slot, and these slot numbers must match the casts in the
        // private constructor, or the wrong view type is cast.
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.textViewRegion, 2);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.textViewCity, 3);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.textViewWorkedTime, 4);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.recyclerViewFiles, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileQualificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the filled six-element array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileQualificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, which onFieldChange treats as
        // topProfile.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topProfile);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // bind, so topProfile gets values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in all three masks in executeBindings (0x12, 0x18, 0x14), so a
                // full invalidation forwards user, imgUrl and signedInTimeStr; any that were never
                // set go as null.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, because its own flags decide what it redraws when
        // executeBindingsOn runs.
        topProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when any own bit is set or when the child has work; the child is
            // checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this binding does not use return false; a value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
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

    public void setUser(@Nullable com.galrelor.wolmobile2.models.UserModel User) {
        // The field is written before the lock; bit 0x2 then makes executeBindings read it through
        // mask 0x12.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setSignedInTimeStr(@Nullable String SignedInTimeStr) {
        this.mSignedInTimeStr = SignedInTimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopProfile((com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopProfile(com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding TopProfile, int fieldId) {
        // Only a whole-object change (BR._all) on topProfile sets bit 0x1; any specific field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.UserModel user = mUser;
        java.lang.String signedInTimeStr = mSignedInTimeStr;
        java.lang.String imgUrl = mImgUrl;

        // Example: after only setUser, dirtyFlags is 0x2; 0x2 & 0x12 is nonzero, so user is
        // forwarded, while 0x18 and 0x14 give zero and those values are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            this.topProfile.setUser(user);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.topProfile.setImgUrl(imgUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.topProfile.setSignedInTimeStr(signedInTimeStr);
        }
        // Runs topProfile's pending bindings now, so the values just forwarded show up in this
        // same pass.
        executeBindingsOn(this.topProfile);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topProfile
        flag 1 (0x2L): user
        flag 2 (0x4L): signedInTimeStr
        flag 3 (0x8L): imgUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
