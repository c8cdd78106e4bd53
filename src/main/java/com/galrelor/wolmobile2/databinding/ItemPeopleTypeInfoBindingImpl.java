/*
 * Binds one people-type summary tile, a ConstraintLayout, to a PeopleTypeReportFilterModel. The
 * tile has a type name, an on-site count, a total count and a total label. It uses the same flag
 * scheme as ItemPeoplePresenceReportBindingImpl: setData sets bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings clears the flags under the lock, reads the model and writes four text views
 * in one pass. A local bit records whether the type is "visitor", which decides the text of the
 * total label.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel;

public class ItemPeopleTypeInfoBindingImpl extends ItemPeopleTypeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The on-site label, both indicator images, the progress indicator and the guideline take
     * slots 5 to 9; they are only passed to the superclass as references and get no values here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.tvCurrentlyOnSite, 5);
        sViewsWithIds.put(ResourceIdsPrimary.ivCurrentlyOnSiteIndicator, 6);
        sViewsWithIds.put(ResourceIdsPrimary.ivTotalPeopleIndicator, 7);
        sViewsWithIds.put(ResourceIdsPrimary.circularProgressIndicator, 8);
        sViewsWithIds.put(ResourceIdsPrimary.centerGuideline, 9);
    }
    /**
     * All bits are set at the start, so hasPendingBindings reports pending work before the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPeopleTypeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 4 are the text views with bound values, and 5 to 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPeopleTypeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[9]
            , (CircularProgressIndicator) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The root and the four bound text views have their tags cleared once mapBindings has used
        // them to find the views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentUserCount.setTag(null);
        this.tvPeopleType.setTag(null);
        this.tvTotalPeople.setTag(null);
        this.tvTotalUserCount.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the two counts show "0" even before a model is set.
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
        // Id 7 is the same id setData reports; any other id returns false and is ignored.
        if (7 == variableId) {
            setData((PeopleTypeReportFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PeopleTypeReportFilterModel Data) {
        // The model is stored before the flag is set, so the queued pass reads it; calls made
        // before that pass collapse into one showing the last model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // The flags are read and zeroed together under the lock, so a setData during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String PeopleTypeReportFilterModelName = null;
        boolean dataBooleanEqualsVisitor = false;
        String StringValueOfReportPeopleTypeReportFilterModelTotal = null;
        String StringValueOfReportPeopleTypeReportFilterModelTotalOnSite = null;
        PeopleTypeReportFilterModel Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                Integer PeopleTypeReportFilterModelTotal = null;
                Integer PeopleTypeReportFilterModelTotalOnSite = null;
                String PeopleTypeReportFilterModelType = null;
                if (Data != null) {
                    PeopleTypeReportFilterModelTotal = Data.getTotal();
                    PeopleTypeReportFilterModelTotalOnSite = Data.getTotal_on_site();
                    PeopleTypeReportFilterModelName = Data.getName();
                    PeopleTypeReportFilterModelType = Data.getType();
                }

                // safeUnbox turns a null Integer into 0, so a missing total or on-site count shows
                // "0"; a total of 12 shows "12".
                int reportPeopleTypeReportFilterModelTotalS = ViewDataBinding.safeUnbox(PeopleTypeReportFilterModelTotal);
                int reportPeopleTypeReportFilterModelTotalOnSiteS = ViewDataBinding.safeUnbox(PeopleTypeReportFilterModelTotalOnSite);
                // A null type is treated as not a visitor.
                if (PeopleTypeReportFilterModelType != null) {
                    // read (data.getType()).equals("visitor")
                    dataBooleanEqualsVisitor = PeopleTypeReportFilterModelType.equals("visitor");
                }
            // Bit 0x8 marks a visitor type and 0x4 any other type, null included; only 0x4 decides
            // whether the named total string below is built.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataBooleanEqualsVisitor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read String.valueOf(data.getTotal())
                StringValueOfReportPeopleTypeReportFilterModelTotal = String.valueOf(reportPeopleTypeReportFilterModelTotalS);
                // read String.valueOf(data.getTotalOnSite())
                StringValueOfReportPeopleTypeReportFilterModelTotalOnSite = String.valueOf(reportPeopleTypeReportFilterModelTotalOnSiteS);
        }
        // Built only for non-visitor types. The name is passed as the format argument of
        // common_tv_total_people_with_name and is null when the model is null.
        String TvTotalPeopleResourcesGetStringCommonTvTotalPeopleWithNamePeopleTypeReportFilterModelName = (dirtyFlags & 0x4L) != 0
                ? tvTotalPeople.getResources().getString(TextIds.common_tv_total_people_with_name, PeopleTypeReportFilterModelName)
                : null;
        // Visitor types get the fixed common_tv_total_visitors text instead of the named one.
        String totalPeopleText = (dirtyFlags & 0x3L) != 0
                ? (dataBooleanEqualsVisitor ? tvTotalPeople.getResources().getString(TextIds.common_tv_total_visitors) : TvTotalPeopleResourcesGetStringCommonTvTotalPeopleWithNamePeopleTypeReportFilterModelName)
                : null;
        // The name goes to tvPeopleType, the on-site count to tvCurrentUserCount and the total to
        // tvTotalUserCount.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentUserCount, StringValueOfReportPeopleTypeReportFilterModelTotalOnSite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeopleType, PeopleTypeReportFilterModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPeople, totalPeopleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalUserCount, StringValueOfReportPeopleTypeReportFilterModelTotal);
        }
    }

}
