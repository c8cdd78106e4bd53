/*
 * Binds one induction row of a profile report. The two setters store the first-item flag and an
 * induction model, set a bit in mDirtyFlags and ask for a rebind; executeBindings later reads and
 * clears those bits to decide which views to write. Bit 0x1 stands for the flag, 0x2 for the model
 * and 0x4 for a full invalidation. So mask 0x5 selects the divider and margin work, and mask 0x6
 * selects the text, color and visibility work. Higher bits are set only inside a single
 * executeBindings call, to choose which resource ids are read.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ColorIds;
import app.resources2.DimenIds;

public class ItemReportProfileInductionBindingImpl extends ItemReportProfileInductionBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates every
     * bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 8 slots, one per bound view, which the private
     * constructor then unpacks.
     */
    public ItemReportProfileInductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReportProfileInductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. Slots 1 to 7 are passed in the parameter order of
        // the base constructor, which is why the indices are out of sequence. A local field count
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.divider.MaterialDivider) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each tag is cleared once mapBindings has used it to find the view.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourse.setTag(null);
        this.tvCourseValue.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvExpiryValue.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStatusValue.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x4 rather than OR-ing it in. Because 0x4 lies inside both masks 0x5 and
        // 0x6, it already covers any single-variable bit it overwrites.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until executeBindings clears the bits, and again
        // after any setter.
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
        // Id 13 is the first-item flag and id 7 is the model. Any other id returns false and
        // changes nothing, while a value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setIsItFirstItem((Boolean) variable);
        }
        else if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.profiles.InductionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsItFirstItem(@Nullable Boolean IsItFirstItem) {
        // The field is written before bit 0x1 is set under the lock, so the next binding pass
        // reads the new value. A null flag is allowed and is read as false.
        this.mIsItFirstItem = IsItFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.profiles.InductionModel Data) {
        // This follows the same steps with bit 0x2. A null model binds as if every getter had
        // returned null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll cause rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isItFirstItem = mIsItFirstItem;
        com.galrelor.wolmobile2.models.profiles.InductionModel data = mData;
        java.lang.String dataExpiry_date = null;
        java.lang.String dataStatus = null;
        int isItFirstItemViewGONEViewVISIBLE = 0;
        boolean isItFirstItemBoolean = false;
        boolean dataExpiry_dateIsEmpty = false;
        int colorExpiry = 0;
        int colorExpiredExpiry = 0;
        boolean dataExpiry_dateNull = false;
        int marginDimensionTvCourse = 0;
        int marginLargeTvCourse = 0;
        int marginSmallTvCourse = 0;
        java.lang.Long dataExpiry_dateLong = null;
        java.lang.Long dataExpiry_dateParsed = null;
        boolean dataStatusEqualsExpired = false;
        boolean dataExpiry_dateHidden = false;
        int dataExpiry_dateViewGONEViewVISIBLE = 0;
        int dataStatusViewGONEViewVISIBLE = 0;
        java.lang.String dataName = null;
        boolean dataStatusIsEmpty = false;

            // Safe unboxing reads a null flag as false, so a row with no flag is treated as not
            // first.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read isItFirstItem
                    isItFirstItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isItFirstItem);
                if((dirtyFlags & 0x5L) != 0) {
                    // The extra bits pick which margin id is read below: a first item sets 0x4000
                    // for marginSmall, and any other item sets 0x2000 for marginLarge.
                    if(isItFirstItemBoolean) {
                            dirtyFlags |= 0x4100L;
                    }
                    else {
                            dirtyFlags |= 0x2080L;
                    }
                }

                    // read isItFirstItem ? View.GONE : View.VISIBLE
                    isItFirstItemViewGONEViewVISIBLE = ((isItFirstItemBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model, every string stays null; the expiry views then end up
                    // GONE, while the status views stay VISIBLE with null text.
                    if (data != null) {
                            // read data.getExpiry_date()
                            dataExpiry_date = data.getExpiry_date();
                            // read data.getStatus()
                            dataStatus = data.getStatus();
                            // read data.getName()
                            dataName = data.getName();
                    }

                    // read data.getExpiry_date() != null
                    dataExpiry_dateNull = (dataExpiry_date) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x10 marks a non-null date, so the parse step below runs.
                    if(dataExpiry_dateNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    if (dataExpiry_date != null) {
                            // read data.getExpiry_date().isEmpty()
                            dataExpiry_dateIsEmpty = dataExpiry_date.isEmpty();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x200 means the date is not empty, and that includes a null date. An empty
                    // date sets 0x400 instead and is hidden directly further down.
                    if(dataExpiry_dateIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // The match is exact and case-sensitive, so "expired" keeps the default color.
                    // A null status leaves both checks false.
                    if (dataStatus != null) {
                            // read data.getStatus().equals("Expired")
                            dataStatusEqualsExpired = dataStatus.equals("Expired");
                            // read data.getStatus().isEmpty()
                            dataStatusIsEmpty = dataStatus.isEmpty();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(dataStatusEqualsExpired) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Only an empty status hides the status views; a null status does not.
                    if(dataStatusIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read data.getStatus().isEmpty() ? View.GONE : View.VISIBLE
                    dataStatusViewGONEViewVISIBLE = ((dataStatusIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // This is reached for a null date or a non-empty one, and only the null case sets
            // hidden here.
            if ((dirtyFlags & 0x200L) != 0) {
                    // read data.getExpiry_date() == null
                    dataExpiry_dateHidden = (dataExpiry_date) == (null);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                    // Resource ids are read only for the branch chosen above; 0x800 means any
                    // status other than "Expired".
                    colorExpiry = ColorIds.colorDefault;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    // For a row that is not first, tvCourse gets the large top margin id.
                    marginLargeTvCourse = DimenIds.marginLarge;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    colorExpiredExpiry = ColorIds.colorExpired;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                    marginSmallTvCourse = DimenIds.marginSmall;
            }
            // an empty date is left unparsed
            if ((dirtyFlags & 0x10L) != 0 && !dataExpiry_dateIsEmpty) {
                    // Only a decimal number, for example "1700000000000", parses; any other text
                    // is left unparsed.
                    try {
                        dataExpiry_dateParsed = java.lang.Long.valueOf(dataExpiry_date);
                    } catch (NumberFormatException e) {
                        // Text that is not a decimal long leaves the value null. The expiry views
                        // stay visible, because hiding depends only on the date being null or
                        // empty.
                        dataExpiry_dateParsed = null;
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // read data.getExpiry_date() != null ? Long.valueOf(data.getExpiry_date()) : null
                    dataExpiry_dateLong = ((dataExpiry_dateNull) ? (dataExpiry_dateParsed) : (null));
                    if (dataExpiry_dateIsEmpty) {
                            // An empty date skipped the 0x200 null check, so it is hidden here.
                            dataExpiry_dateHidden = true;
                    }
                    // read data.getStatus().equals("Expired") ? colorExpired : colorDefault
                    if (dataStatusEqualsExpired) {
                            // colorExpiredExpiry was loaded under bit 0x1000, which is set exactly
                            // when this match is true; otherwise colorExpiry keeps colorDefault.
                            colorExpiry = colorExpiredExpiry;
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(dataExpiry_dateHidden) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // expiry rows are hidden when the date is missing or empty
                    dataExpiry_dateViewGONEViewVISIBLE = ((dataExpiry_dateHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // read isItFirstItem ? marginSmall : marginLarge
                    marginDimensionTvCourse = ((isItFirstItemBoolean) ? (marginSmallTvCourse) : (marginLargeTvCourse));
            }
                    // Views are written only for the dirty groups, so a change to the flag alone
                    // leaves the texts untouched.
                    if ((dirtyFlags & 0x5L) != 0) {

                        this.divider.setVisibility(isItFirstItemViewGONEViewVISIBLE);
                        ViewBindings.setTopMarginDimen(this.tvCourse, marginDimensionTvCourse);
                    }
                    if ((dirtyFlags & 0x6L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseValue, dataName);
                        // Each label shares its value's visibility, so a label never shows without
                        // its value.
                        this.tvExpiry.setVisibility(dataExpiry_dateViewGONEViewVISIBLE);
                        ViewBindings.setTextColorRes(this.tvExpiryValue, colorExpiry);
                        this.tvExpiryValue.setVisibility(dataExpiry_dateViewGONEViewVISIBLE);
                        // This receives the parsed long, or null if the date is missing, empty or
                        // not numeric, together with the pattern dd/MM/yyyy.
                        ViewBindings.setFormattedDate(this.tvExpiryValue, dataExpiry_dateLong, "dd/MM/yyyy");
                        this.tvStatus.setVisibility(dataStatusViewGONEViewVISIBLE);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusValue, dataStatus);
                        this.tvStatusValue.setVisibility(dataStatusViewGONEViewVISIBLE);
                    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
