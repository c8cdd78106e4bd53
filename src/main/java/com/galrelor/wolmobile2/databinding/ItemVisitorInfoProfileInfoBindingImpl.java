/*
 * Concrete binding for a profile info row: it writes the BasicInfo title into the first text view
 * and the content into the second. setBasicInfo and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits and clears them under the lock, then writes
 * both texts together. Each read or write of the flags holds the binding's own lock.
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

import com.galrelor.wolmobile2.models.BasicInfo;

/**
 * Binds basicInfo's title and content into the row's two text views.
 */
public class ItemVisitorInfoProfileInfoBindingImpl extends ItemVisitorInfoProfileInfoBinding {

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
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * -1L sets every bit, so a binding that has never executed reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemVisitorInfoProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title view at 1 and the content view at 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVisitorInfoProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // 2 is the same id that setBasicInfo sends to notifyPropertyChanged; a value of another
        // type passed with this id fails the cast.
        if (2 == variableId) {
            setBasicInfo((BasicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasicInfo(@Nullable BasicInfo BasicInfo) {
        this.mBasicInfo = BasicInfo;
        synchronized(this) {
            // Bit 0x1 means a new BasicInfo and invalidateAll uses 0x2; ORing keeps both when both
            // are pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        String basicInfoTitle = null;
        String basicInfoContent = null;
        BasicInfo BasicInfo = mBasicInfo;

        // Either bit triggers the write: for example, flags of 0x2 from invalidateAll give 0x2 &
        // 0x3 = 2, so both views are refreshed even when the BasicInfo has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Title and content are read together, so a null BasicInfo sends null to both views.
            if (BasicInfo != null) {
                // read basicInfo.getTitle(), basicInfo.getContent()
                basicInfoTitle = BasicInfo.getTitle();
                basicInfoContent = BasicInfo.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, basicInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, basicInfoContent);
        }
    }
}
