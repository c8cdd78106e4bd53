/*
 * Binds a TokenModel to the big token select layout by collecting its views into a 12-slot array
 * and showing the token's name in the extra TextView at slot 1. setData stores the token, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings takes and clears the flags under a lock and, when either bit is set, reads the
 * name and writes it to that TextView. The mDirtyFlags field is the state these calls share, and
 * it is only touched inside synchronized blocks.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.TokenModel;

import app.resources2.ResourceIdsPrimary;

public class ItemTokenBigWidgetSelectBindingImpl extends ItemTokenBigWidgetSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is found without an id, so the listed ids start at 2. For
        // example, textViewTokenIDNumber maps to 11, the last slot.
        sViewsWithIds.put(ResourceIdsPrimary.linearMain, 2);
        sViewsWithIds.put(ResourceIdsPrimary.textViewLocation, 3);
        sViewsWithIds.put(ResourceIdsPrimary.textViewOrganization, 4);
        sViewsWithIds.put(ResourceIdsPrimary.viewLine, 5);
        sViewsWithIds.put(ResourceIdsPrimary.textViewIssued, 6);
        sViewsWithIds.put(ResourceIdsPrimary.textViewExpired, 7);
        sViewsWithIds.put(ResourceIdsPrimary.textViewType, 8);
        sViewsWithIds.put(ResourceIdsPrimary.textViewName, 9);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewCode, 10);
        sViewsWithIds.put(ResourceIdsPrimary.textViewTokenIDNumber, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemTokenBigWidgetSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover the root, the name TextView found without an id, and the ten views
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTokenBigWidgetSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the name view that executeBindings updates. It is kept here because the parent
        // class has no field for it, and its tag is cleared after mapping.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Id 7 is the only variable this layout accepts; setData passes the same id to
        // notifyPropertyChanged.
        if (7 == variableId) {
            setData((TokenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TokenModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records a new token; OR-ing it in keeps a pending 0x2 refresh from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it, so several setData calls before the
        // next pass update the view once, with the latest token.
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
            // Copying and clearing in one locked step means a setData that arrives during the pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.galrelor.wolmobile2.models.profiles.TokenModel data = mData;

        // Mask 0x3 covers both the token bit and the refresh bit. With a null token, dataName
        // stays null and that null is what gets passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
