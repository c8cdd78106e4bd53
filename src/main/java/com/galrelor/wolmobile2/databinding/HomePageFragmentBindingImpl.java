/*
 * Binds home_page_fragment by finding its views and holding four LiveData values without drawing
 * them. The static table gives each view that has an id a slot in the bindings array. mapBindings
 * fills that array from the root, and the private constructor hands the slots to the base class,
 * with slot 0 as the root. setVariable passes each value to a setter chosen by id. The setters
 * store the value but set no dirty bit and request no rebind, and executeBindings only clears the
 * bits, so none of the four values reaches a view.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import app.resources2.ResourceIdsPrimary;

/**
 * Binds home_page_fragment. Views are found by id; the four LiveData setters only store values.
 */
public class HomePageFragmentBindingImpl extends HomePageFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot; slots 1 to 8 must match the casts in the private
        // constructor, so changing one means changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.btnSignLocation, 1);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.constraintLayout4, 2);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.locationLayout, 3);
        sViewsWithIds.put(ResourceIdsPrimary.pagerDots, 4);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.textViewRemoteLocationName, 5);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.tvPleaseSignInTo, 6);
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.tvWelcome, 7);
        sViewsWithIds.put(ResourceIdsPrimary.viewpagerContainer, 8);
    }
    private long mDirtyFlags = -1L;

    public HomePageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomePageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (CircleIndicator3) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[8]
            );
        // Clears the tag mapBindings read on the root; setRootTag then stores this binding on the
        // root view.
        this.homePageRoot.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; mDirtyFlags starts at -1, so
                // hasPendingBindings is already true before this runs.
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
        // Ids 29, 15, 17 and 10 go to the four setters; any other id returns false and changes
        // nothing, and a value that is not a LiveData throws at the cast.
        if (29 == variableId) {
            setSelectedLocationModel((LiveData) variable);
        }
        else if (15 == variableId) {
            setIsRemoteSignFlag((LiveData) variable);
        }
        else if (17 == variableId) {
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
    public void setSelectedLocationModel(@Nullable LiveData SelectedLocationModel) {
        // Only the field changes: no dirty bit, no notifyPropertyChanged and no rebind follow, so
        // a call here alters nothing on screen.
        this.mSelectedLocationModel = SelectedLocationModel;
    }

    @Override
    public void setIsRemoteSignFlag(@Nullable LiveData IsRemoteSignFlag) {
        this.mIsRemoteSignFlag = IsRemoteSignFlag;
    }

    @Override
    public void setIsSignedIn(@Nullable LiveData IsSignedIn) {
        this.mIsSignedIn = IsSignedIn;
    }

    @Override
    public void setHomeModel(@Nullable LiveData HomeModel) {
        this.mHomeModel = HomeModel;
    }

    /**
     * With a local field count of 0 in the constructor, no observed field exists, so nothing here
     * can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock as invalidateAll, so a concurrent call
        // is either seen in this pass or left pending for the next; nothing is bound from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
