/*
 * Fills a profile row from a CustomFieldElementModel. setElement stores the element, marks bit 0x1
 * in mDirtyFlags and requests a rebind; executeBindings later copies and clears the flags, reads
 * the element's title and writes it to textViewName. invalidateAll sets bit 0x2 to force the same
 * write without a new element.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel;

import app.resources2.ResourceIdsPrimary;

public class ItemProfileNewRowBindingImpl extends ItemProfileNewRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // textViewSubtitle carries no binding expression, so mapBindings finds it by its view id
        // and stores it in slot 2.
        sViewsWithIds.put(ResourceIdsPrimary.textViewSubtitle, 2);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemProfileNewRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 the root layout, 1 the name view and 2 the subtitle view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProfileNewRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only views located by binding tags have their tags cleared; the subtitle, which is found
        // by id, is left as it is.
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
        // 8 is the id that setElement also reports through notifyPropertyChanged. Other ids return
        // false and leave the state unchanged.
        if (8 == variableId) {
            setElement((com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setElement(CustomFieldElementModel Element) {
        this.mElement = Element;
        // The lock matches the locked read-and-clear in executeBindings, so this bit is either
        // taken by the current bind or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel element = mElement;
        java.lang.String elementTitle = null;

        // A null element leaves elementTitle null, and that null is still passed on to the name
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            // read element.title
            elementTitle = (element != null) ? element.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, elementTitle);
        }
    }
}
