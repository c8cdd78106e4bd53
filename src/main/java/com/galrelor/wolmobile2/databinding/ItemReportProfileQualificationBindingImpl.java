/*
 * Binds one qualification row. The setters record the first-item flag with bit 0x1 and the model
 * with bit 0x2, and invalidateAll uses 0x4. executeBindings turns those bits into the divider's
 * visibility, the title's top margin, and the title, number and expiry texts. The number and
 * expiry rows are hidden only when the string is empty; a null string leaves them visible with
 * null text.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.DimenIds;

public class ItemReportProfileQualificationBindingImpl extends ItemReportProfileQualificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReportProfileQualificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 is the root layout, 1 the divider, 2 and 3 the title pair,
        // 4 and 5 the number pair, and 6 and 7 the expiry pair, matching the base constructor's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReportProfileQualificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.divider.MaterialDivider) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared after mapBindings has located the views. setRootTag then links the root
        // to this binding, and invalidateAll makes the first pass write every view.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvExpiryValue.setTag(null);
        this.tvNumber.setTag(null);
        this.tvNumberValue.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 lies inside both masks 0x5 and 0x6, so it
                // covers any bit it replaces.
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
        // Id 13 goes to setIsItFirstItem and id 7 goes to setData. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setIsItFirstItem((Boolean) variable);
        }
        else if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.profiles.QualificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsItFirstItem(@Nullable Boolean IsItFirstItem) {
        // The field is written before its bit is set under the lock, so the next pass reads the
        // new value.
        this.mIsItFirstItem = IsItFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.profiles.QualificationModel Data) {
        // Bit 0x2 schedules only the text and visibility group.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable field can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter running meanwhile adds a new
        // bit and a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a first item with number "" and a null expiry sets bits 0x440. The divider is
        // GONE, tvTitle gets marginSmall, the number views are GONE, and the expiry views are
        // VISIBLE with null passed to setFormattedText.
        java.lang.Boolean isItFirstItem = mIsItFirstItem;
        com.galrelor.wolmobile2.models.profiles.QualificationModel data = mData;
        java.lang.String dataExpiry_date = null;
        int dataNumberIsEmptyViewGONEViewVISIBLE = 0;
        boolean isItFirstItemBoolean = false;
        int marginDimensionTvTitle = 0;
        int marginLargeTvTitle = 0;
        int marginSmallTvTitle = 0;
        int isItFirstItemViewGONEViewVISIBLE = 0;
        boolean dataExpiry_dateIsEmpty = false;
        int dataExpiry_dateIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataNumber = null;
        boolean dataNumberIsEmpty = false;
        java.lang.String dataName = null;

            if ((dirtyFlags & 0x5L) != 0) {

                    // read isItFirstItem
                    isItFirstItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isItFirstItem);
                if((dirtyFlags & 0x5L) != 0) {
                    // 0x400 loads marginSmall and 0x200 loads marginLarge below, so the id that is
                    // not chosen is never read.
                    if(isItFirstItemBoolean) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }

                    // read isItFirstItem ? View.GONE : View.VISIBLE
                    isItFirstItemViewGONEViewVISIBLE = ((isItFirstItemBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6L) != 0) {

                        // A null model leaves every string null, so no row is hidden and the texts
                        // are set to null.
                        if (data != null) {
                                // read data.getExpiry_date()
                                dataExpiry_date = data.getExpiry_date();
                                // read data.getNumber()
                                dataNumber = data.getNumber();
                                // read data.getName()
                                dataName = data.getName();
                        }

                        if (dataExpiry_date != null) {
                                // read data.getExpiry_date().isEmpty()
                                dataExpiry_dateIsEmpty = dataExpiry_date.isEmpty();
                        }
                if((dirtyFlags & 0x6L) != 0) {
                    // Only an empty expiry hides both expiry views; a null one does not.
                    if(dataExpiry_dateIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        if (dataNumber != null) {
                                // read data.getNumber().isEmpty()
                                dataNumberIsEmpty = dataNumber.isEmpty();
                        }
                if((dirtyFlags & 0x6L) != 0) {
                    // The number row follows the same rule: only an empty string hides it.
                    if(dataNumberIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read data.getExpiry_date().isEmpty() ? View.GONE : View.VISIBLE
                    dataExpiry_dateIsEmptyViewGONEViewVISIBLE = ((dataExpiry_dateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read data.getNumber().isEmpty() ? View.GONE : View.VISIBLE
                    dataNumberIsEmptyViewGONEViewVISIBLE = ((dataNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only the id picked by the first-item branch is loaded; the other stays 0 and is
            // never selected.
            if ((dirtyFlags & 0x200L) != 0) {
                    marginLargeTvTitle = DimenIds.marginLarge;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                    marginSmallTvTitle = DimenIds.marginSmall;
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // read isItFirstItem ? marginSmall : marginLarge
                    marginDimensionTvTitle = ((isItFirstItemBoolean) ? (marginSmallTvTitle) : (marginLargeTvTitle));
            }
            // Only the dirty groups are written, so a change to the flag alone leaves the texts as
            // they were.
            if ((dirtyFlags & 0x5L) != 0) {

                this.divider.setVisibility(isItFirstItemViewGONEViewVISIBLE);
                ViewBindings.setTopMarginDimen(this.tvTitle, marginDimensionTvTitle);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                this.tvExpiry.setVisibility(dataExpiry_dateIsEmptyViewGONEViewVISIBLE);
                this.tvExpiryValue.setVisibility(dataExpiry_dateIsEmptyViewGONEViewVISIBLE);
                // This receives the raw date string, not a parsed value, together with the pattern
                // dd/MM/yyyy.
                ViewBindings.setFormattedText(this.tvExpiryValue, dataExpiry_date, "dd/MM/yyyy");
                this.tvNumber.setVisibility(dataNumberIsEmptyViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberValue, dataNumber);
                this.tvNumberValue.setVisibility(dataNumberIsEmptyViewGONEViewVISIBLE);
                // No visibility is set for the title views here; only the text follows the model.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleValue, dataName);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
