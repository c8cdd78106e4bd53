/*
 * Keeps the sign button's text in step with the isSignedIn LiveData for the home fragment layout.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock and redraws only the parts the bits
 * cover. The constructor maps the inflated tree into a view array once, fills the parent's fields
 * from it and marks a full refresh, so the first pass writes the text.
 */
package com.galrelor.wolmobile2.databinding;

import android.content.res.Resources;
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
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // sign button) are not listed here; they are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.tvImportantNotice, 2);
        sViewsWithIds.put(ResourceIdsPrimary.viewPagerNotices, 3);
        sViewsWithIds.put(ResourceIdsPrimary.tvLocations, 4);
        sViewsWithIds.put(ResourceIdsPrimary.btnSeeAllLocations, 5);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerViewLocations, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: 0 for isSignedIn and 1 for homeModel, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[1]
            , (RecyclerView) bindings[6]
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (ViewPager) bindings[3]
            );
        // This clears the tags the mapping relied on. setRootTag then stores this binding on the
        // root, so later lookups for that view return this binding.
        this.btnToSign.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last because it schedules executeBindings, which reads btnToSign and the other
        // fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also replaces the all-ones start value. 0x4
                // is the full-refresh bit, and it alone passes the 0x5 test in executeBindings.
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
        // 17 is the id of isSignedIn, 10 the id of homeModel
        if (17 == variableId) {
            setIsSignedIn((LiveData) variable);
        }
        else if (10 == variableId) {
            setHomeModel((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSignedIn(@Nullable LiveData IsSignedIn) {
        // Observes the new LiveData in slot 0 and stops observing the old one; its changes then
        // come back through onFieldChange with local id 0.
        updateLiveDataRegistration(0, IsSignedIn);
        this.mIsSignedIn = IsSignedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHomeModel(@Nullable LiveData HomeModel) {
        this.mHomeModel = HomeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsSignedIn((LiveData) object, fieldId);
            case 1 :
                return onChangeHomeModel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSignedIn(LiveData IsSignedIn, int fieldId) {
        // Field id 0 means the whole value changed, which is how LiveData updates arrive.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeModel(LiveData HomeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData isSignedInLiveData = mIsSignedIn;
        java.lang.Boolean isSignedInIsSignedInGetValue = null;
        Resources btnToSignAndroidResourcesResources = null;
        String btnToSignAndroidStringStringValue = null;

        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that lands during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 covers an isSignedIn change (0x1) and a full refresh (0x4). A homeModel change alone
        // gives 0x2 & 0x5 = 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isSignedInLiveData != null) {
                    // read isSignedIn.getValue()
                    isSignedInIsSignedInGetValue = (java.lang.Boolean) isSignedInLiveData.getValue();
                }
                // read safeUnbox(isSignedIn.getValue())
                boolean isSignedInIsSignedInGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(isSignedInIsSignedInGetValue);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSignedInIsSignedInGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if(isSignedInIsSignedInGetValueJavaLangObjectNull) {
                        btnToSignAndroidResourcesResources = btnToSign.getResources();
                }
                else {
                        btnToSignAndroidResourcesResources = btnToSign.getResources();
                }
                // A null LiveData and a null value both unbox to false, so in either case the
                // button shows the signed-out text.
                if(isSignedInIsSignedInGetValueJavaLangObjectNull) {
                        btnToSignAndroidStringStringValue = btnToSignAndroidResourcesResources.getString(TextIds.sign_button_when_signed_in);
                }
                else {
                        btnToSignAndroidStringStringValue = btnToSignAndroidResourcesResources.getString(TextIds.sign_button_when_signed_out);
                }
        }
        // This uses the same mask as the block above, so the text is written only in passes that
        // computed it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.btnToSign, btnToSignAndroidStringStringValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSignedIn
        flag 1 (0x2L): homeModel
        flag 2 (0x4L): null
        flag 3 (0x8L): isSignedIn is false
        flag 4 (0x10L): isSignedIn is true
    flag mapping end*/
}
