/*
 * Shows a CustomFieldTabModel's title in a section header. setTab and invalidateAll mark bits 0x1
 * and 0x2 in mDirtyFlags under the lock and request a rebind. executeBindings takes the flags,
 * clears them and, when either bit was set, writes the tab title to textViewName.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.CustomFieldTabModel;

public class ItemProfileNewSectionBindingImpl extends ItemProfileNewSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks everything as pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileNewSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root layout and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProfileNewSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewName.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 34 matches the id that setTab reports. Any other id returns false without changing
        // state.
        if (34 == variableId) {
            setTab((com.galrelor.wolmobile2.models.profiles.CustomFieldTabModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTab(CustomFieldTabModel Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setTab arriving mid-bind sets
        // its bit afresh and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.profiles.CustomFieldTabModel tab = mTab;
        java.lang.String tabTitle = null;

        // A null tab yields a null title, which is passed on to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            // read tab.title
            tabTitle = (tab != null) ? tab.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, tabTitle);
        }
    }
}
