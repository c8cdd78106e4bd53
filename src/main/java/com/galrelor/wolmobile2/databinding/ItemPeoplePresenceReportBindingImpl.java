/*
 * Binds one person row of a presence report to a ReportPeoplePresenceModel: a CardView with a
 * photo, name, job title, department line and signed-in date. setData and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the model once and writes every bound view in one pass. Inside that pass,
 * extra bits are set on a local copy only. They record which way each test went (title empty,
 * department null or empty, user type staff or visitor), so that only the values a branch needs,
 * such as the organisation name or one icon, are fetched.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.resources2.IconIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIdsSecondary;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceModel;

public class ItemPeoplePresenceReportBindingImpl extends ItemPeoplePresenceReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider and the signed-in label to slots 6 and 7 of the bindings array; these views
     * get no values here and are only handed to the superclass as references.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.divider, 6);
        sViewsWithIds.put(ResourceIdsPrimary.tvSignedInLabel, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks a new model and bit 0x2 a full invalidation, and executeBindings acts when either is
     * set (mask 0x3).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemPeoplePresenceReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views: slot 0 is the root, 1 to 5 are the views with
        // bound values, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPeoplePresenceReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (MaterialDivider) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each bound view; setRootTag then ties
        // this binding to the root.
        this.imgProfile.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvName.setTag(null);
        this.tvProfession.setTag(null);
        setRootTag(root);
        // Queues a first pass even if setData is never called, so the row is still bound once with
        // every model value null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; both bits fall in mask 0x3, so the
                // next pass recomputes everything either way.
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
        // Only variable id 7 is handled, the same id setData reports through
        // notifyPropertyChanged. Any other id returns false so the caller learns the variable is
        // not in this layout, and a non-null value of another type for id 7 fails the cast.
        if (7 == variableId) {
            setData((ReportPeoplePresenceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReportPeoplePresenceModel Data) {
        // The field is written before the flag so the queued pass reads the new model; several
        // calls before that pass collapse into one that shows the last model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a local field count of 0 goes to the superclass), so
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setData that lands during
        // this pass sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportPeoplePresenceModel Data = mData;
        int departmentIconTint = 0;
        String dataTitle = null;
        String dataDepartmentName = null;
        String dataUserType = null;
        boolean dataDepartmentNameIsEmpty = false;
        boolean dataUserTypeEqualsStaff = false;
        int tvDepartmentVisibility = 0;
        Long dataSignedIn = null;
        String dataPhoto = null;
        String dataName = null;
        int tvProfessionVisibility = 0;

        // With Data null every string stays null: the title counts as not empty, the department
        // line is GONE and the icon falls through to the member icon.
        if ((dirtyFlags & 0x3L) != 0) {
            departmentIconTint = ResourceIdsSecondary.iconTint;
            String dataSignedInText = null;
            if (Data != null) {
                dataTitle = Data.getTitle();
                dataDepartmentName = Data.getDepartment_name();
                dataUserType = Data.getUser_type();
                dataSignedInText = Data.getSigned_in();
                dataPhoto = Data.getPhoto();
                dataName = Data.getName();
            }
            boolean dataTitleIsEmpty = false;
            if (dataTitle != null) {
                dataTitleIsEmpty = dataTitle.isEmpty();
            }
            // Bits 0x8 and 0x4 record whether the title was empty; a null title counts as not
            // empty, so it stays VISIBLE with no text.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            boolean dataDepartmentNameIsNull = dataDepartmentName == null;
            // Long.valueOf throws NumberFormatException for null or non-numeric text, which is
            // caught so the date view gets null; "123" becomes 123L.
            try {
                dataSignedIn = Long.valueOf(dataSignedInText);
            } catch (NumberFormatException e) {
                dataSignedIn = null;
            }
            if (dataDepartmentName != null) {
                dataDepartmentNameIsEmpty = dataDepartmentName.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataDepartmentNameIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A null user type is not staff, so it takes the 0x40 branch below.
            if (dataUserType != null) {
                dataUserTypeEqualsStaff = dataUserType.equals("staff");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataUserTypeEqualsStaff) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // INVISIBLE for an empty title keeps the space the line takes, unlike the GONE used
            // for a null department.
            tvProfessionVisibility = dataTitleIsEmpty ? View.INVISIBLE : View.VISIBLE;
            // A null department name hides the department line with GONE, so it takes no space;
            // an empty one shows the organisation name instead.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataDepartmentNameIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            tvDepartmentVisibility = dataDepartmentNameIsNull ? View.GONE : View.VISIBLE;
        }
        boolean dataUserTypeEqualsVisitor = false;
        // Checked only on the non-staff branch: "visitor" sets 0x20, and anything else, null
        // included, sets 0x10 and ends on the member icon.
        if ((dirtyFlags & 0x40L) != 0) {
            if (dataUserType != null) {
                dataUserTypeEqualsVisitor = dataUserType.equals("visitor");
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (dataUserTypeEqualsVisitor) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the organisation name stands in for an empty department name
        String dataOrgName = ((dirtyFlags & 0x800L) != 0 && Data != null) ? Data.getOrg_name() : null;
        int staffIcon = (dirtyFlags & 0x80L) != 0 ? IconIds.ic_staff : 0;
        String tvDepartmentText = (dirtyFlags & 0x3L) != 0 ? (dataDepartmentNameIsEmpty ? dataOrgName : dataDepartmentName) : null;
        int memberIcon = (dirtyFlags & 0x10L) != 0 ? IconIds.ic_member : 0;
        int visitorIcon = (dirtyFlags & 0x20L) != 0 ? IconIds.ic_visitor : 0;
        int nonStaffIcon = 0;
        if ((dirtyFlags & 0x40L) != 0) {
            nonStaffIcon = dataUserTypeEqualsVisitor ? visitorIcon : memberIcon;
        }
        // Worked case: user type "visitor" is not staff (0x40) and is a visitor (0x20), so
        // visitorIcon holds IconIds.ic_visitor, nonStaffIcon takes it and it becomes the
        // department icon. "staff" sets 0x80 and uses IconIds.ic_staff. Icon ids whose bit is
        // unset stay 0.
        int tvDepartmentIcon = (dirtyFlags & 0x3L) != 0 ? (dataUserTypeEqualsStaff ? staffIcon : nonStaffIcon) : 0;
        // Every view is written whenever either bit of 0x3 is set, and departmentIconTint goes
        // with the chosen icon to ViewBindings.setDrawableStart.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setImageOrPlaceholder(this.imgProfile, dataPhoto);
            ViewBindings.setFormattedDate(this.tvDate, dataSignedIn, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, tvDepartmentText);
            this.tvDepartment.setVisibility(tvDepartmentVisibility);
            ViewBindings.setDrawableStart(this.tvDepartment, tvDepartmentIcon, departmentIconTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfession, dataTitle);
            this.tvProfession.setVisibility(tvProfessionVisibility);
        }
    }

}
