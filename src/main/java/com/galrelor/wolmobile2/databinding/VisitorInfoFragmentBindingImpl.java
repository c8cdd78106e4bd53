/*
 * Binds a visitor-info screen whose root ConstraintLayout holds an included label binding, a
 * RecyclerView and a Button, and forwards a title string and a color int into that included label.
 * Each setter stores its value, marks a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later snapshots and clears those bits and pushes only the changed values
 * into layoutMissingInfo, then runs that binding's pending work. The included binding is observed
 * as local field 0, so its own whole-object changes come back through onFieldChange and mark this
 * binding dirty as well.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public class VisitorInfoFragmentBindingImpl extends VisitorInfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 0 (the root) and its binding lands in slot 1 of
        // the four-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"information_label"},
            new int[] {1},
            new int[] {ResourceIds.information_label});
        // The two id-mapped views take slots 2 and 3, which the private constructor casts to
        // RecyclerView and Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.recyclerViewVisitorInfo, 2);
        sViewsWithIds.put(ResourceIdsPrimary.button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VisitorInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 4-element array from sIncludes and
        // sViewsWithIds, so the slot numbers in those tables and the casts in the private
        // constructor must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VisitorInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view arguments are taken from slots 3,
        // 1 and 2 in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (InformationLabelBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes the included label a child of this binding, so that its rebind requests are routed
        // through this one.
        setContainedBinding(this.layoutMissingInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        // Starts with every value marked dirty, so the first executeBindings pushes title and
        // color even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone stands for everything:
                // executeBindings tests the title with mask 0xa and the color with mask 0xc, and
                // both masks include 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included binding has its own flags, which this object's bits do not cover, so it is
        // invalidated separately.
        layoutMissingInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label also counts, even when this binding's own flags are
        // clear.
        if (layoutMissingInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 35 goes to setTitle and id 4 to setColor; any other id returns false and
        // stores nothing. A null value for id 4 throws NullPointerException when the Integer is
        // unboxed for setColor(int).
        if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The value is written before its bit is set, so an executeBindings that sees bit 0x2
        // reads this title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Several setter calls before the next frame collapse into one executeBindings, since each
        // one only ORs a bit and requests a rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included label registered in the constructor; any other id
                // is ignored.
                return onChangeLayoutMissingInfo((InformationLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMissingInfo(InformationLabelBinding LayoutMissingInfo, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change marks bit 0x1; a change to a single property id
                    // returns false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its own observers follow the same
        // lifecycle as this binding.
        layoutMissingInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while values are being pushed sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int color = mColor;
        // Example: after setTitle alone the flags are 0x2, so 0x2 & 0xa = 0x2 pushes the title
        // while 0x2 & 0xc = 0 skips the color. After invalidateAll the flags are 0x8 and both
        // values are pushed.
        long dirtyFlagsColor = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutMissingInfo.setTitle(title);
        }
        if ((dirtyFlagsColor) != 0) {

            this.layoutMissingInfo.setColor(color);
        }
        // Runs the included binding's pending work in this same pass rather than waiting for its
        // own scheduled rebind.
        executeBindingsOn(layoutMissingInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMissingInfo
        flag 1 (0x2L): Title
        flag 2 (0x4L): Color
        flag 3 (0x8L): null
    flag mapping end*/
}
