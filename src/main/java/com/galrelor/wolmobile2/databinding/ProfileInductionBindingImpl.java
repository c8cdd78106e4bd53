/*
 * Concrete binding for the profile induction layout that pushes its three variables into the
 * included top-profile binding. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies the property id and requests a rebind. executeBindings takes and clears the flags under
 * the lock, then forwards only the variables whose bit, or the invalidate-all bit, is set, and
 * then runs the nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner are each
 * also passed on to topProfile.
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

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public class ProfileInductionBindingImpl extends ProfileInductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 6 is the bindings array size. The include entry puts the profile_top_common layout
        // in slot 1 under the root at index 0, so mapBindings creates its binding there.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"profile_top_common"}, new int[] {1}, new int[] {ResourceIds.profile_top_common});
        // The plain views take slots 2 to 5, after the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.textViewInductionTitle, 2);
        sViewsWithIds.put(ResourceIdsPrimary.textViewStatusTitle, 3);
        sViewsWithIds.put(ResourceIdsPrimary.textViewExpiryTitle, 4);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerViewProfileInduction, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProfileInductionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileInductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Observed field 0 is the topProfile binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers topProfile as a child binding so it is tracked together with this one.
        setContainedBinding(this.topProfile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit from the flag mapping below. Every mask in
                // executeBindings includes it, so all three variables are forwarded on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so that its own views also rebind.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // flags are clear.
        if (topProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged: 38 for user, 32 for
        // signedInTimeStr and 11 for imgUrl. An unknown id returns false and stores nothing. A
        // value of the wrong type throws ClassCastException at the cast.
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
            // Bit 0x2 marks user as dirty. The field is written before the flag, so the next
            // executeBindings reads the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setSignedInTimeStr(@Nullable java.lang.String SignedInTimeStr) {
        this.mSignedInTimeStr = SignedInTimeStr;
        synchronized(this) {
            // Bit 0x4 marks signedInTimeStr as dirty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(@Nullable java.lang.String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // Bit 0x8 marks imgUrl as dirty.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is topProfile; any other id is ignored.
                return onChangeTopProfile((com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopProfile(com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding TopProfile, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1 and returns true to report a change.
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read into locals once, after the flags are taken.
        com.galrelor.wolmobile2.models.UserModel user = mUser;
        java.lang.String signedInTimeStr = mSignedInTimeStr;
        java.lang.String imgUrl = mImgUrl;
        // 0x12 is the user bit 0x2 plus the invalidate-all bit 0x10. For example, after only
        // setImgUrl, dirtyFlags is 0x8, so only the 0x18 test below passes and only the image URL
        // is forwarded.
        if ((dirtyFlags & 0x12L) != 0) {
            this.topProfile.setUser(user);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.topProfile.setImgUrl(imgUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.topProfile.setSignedInTimeStr(signedInTimeStr);
        }
        // Runs the included binding's pending work now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(topProfile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topProfile
        flag 1 (0x2L): user
        flag 2 (0x4L): signedInTimeStr
        flag 3 (0x8L): imgUrl
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is given to topProfile, so the included binding shares this binding's
        // lifecycle owner.
        topProfile.setLifecycleOwner(lifecycleOwner);
    }
}
