/*
 * Fills the reporting field row from two strings. setName and setValue each store their string,
 * set a dirty bit and request a rebind. executeBindings later copies only the changed strings into
 * fieldName and fieldValue. The mDirtyFlags mask is shared by those setters, invalidateAll and the
 * binding pass, and it is read and changed under the object's lock.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelor.wolmobile2.R;

public class LayoutReportingFieldBindingImpl extends LayoutReportingFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The arrow and the divider are mapped by id into slots 3 and 4. Slots 0 to 2 hold the
        // root, the name view and the value view.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.imageViewArrow, 3);
                sViewsWithIds.put(R.id.viewDivider, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutReportingFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReportingFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.divider.MaterialDivider) bindings[4]
            );
        this.fieldName.setTag(null);
        this.fieldValue.setTag(null);
        // this.root is the ConstraintLayout field from slot 0, while setRootTag below takes the
        // constructor's root parameter. Renaming either one can silently change which view is
        // meant.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x4 is set. It passes both the 0x6 and 0x5 tests, so
                // both labels are refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 40 routes to setValue and id 23 to setName. Other ids return false, and a value that
        // is not a String throws ClassCastException.
        if (40 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here, so only the setters and invalidateAll trigger a
        // pass.
        return false;
    }

    public void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String name = mName;
        // Example: after only setName the flags are 0x2. That matches 0x6, so fieldName is
        // updated; it does not match 0x5, so fieldValue is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.fieldName, name);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.fieldValue, value);
        }
    }
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
