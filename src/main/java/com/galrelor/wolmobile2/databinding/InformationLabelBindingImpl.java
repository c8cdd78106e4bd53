/*
 * Binds the information label's title to the text view and its color to the root background, and
 * writes edits of the text back into the title. Setters store the value, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock and touches only the
 * views whose bits are set. The inverse listener, installed on a full refresh, reads the current
 * text and calls setTitle, which closes the two-way loop.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ResourceIdsPrimary;

public class InformationLabelBindingImpl extends InformationLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close button is found by id, in slot 2; slot 0 (the root) and slot 1 (the text
        // view) are found through their binding tags.
        sViewsWithIds.put(ResourceIdsPrimary.btnClose, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textViewInfoAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of title
            //         is setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textViewInfo);
            InformationLabelBindingImpl binding = InformationLabelBindingImpl.this;
            java.lang.String title = binding.mTitle;
            boolean bindingJavaLangObjectNull = (binding) != (null);
            if (bindingJavaLangObjectNull) {
                // setText skips text that already matches the view, so the rebind this call
                // triggers does not feed the same change back into another onChange.
                binding.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };

    public InformationLabelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InformationLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields because title and color are plain values with nothing to
        // observe, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 35 is the id of title, 4 the id of color
        if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            // This unboxes the Object, so a null or non-Integer variable throws here instead of
            // being reported as unset.
            setColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = mTitle;
        int color = mColor;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 passes for a color change (0x2) or a full refresh (0x4). While color is still 0, the
        // converted ColorDrawable is fully transparent.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(color));
        }
        // For example, setTitle alone leaves the flags at 0x1, so 0x1 & 0x6 = 0 skips the
        // background and 0x1 & 0x5 = 1 sets the text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textViewInfo, title);
        }
        // Only the full-refresh bit installs the watcher, so it is attached after construction and
        // not again on each title or color change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textViewInfo, null, null, null, textViewInfoAndroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): color
        flag 2 (0x4L): null
    flag mapping end*/
}
