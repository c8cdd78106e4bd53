/*
 * Fills a report row for one token model with its number, status, type name, issue and expiry
 * dates, plus a divider and a top margin that depend on whether the row is first in the list. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits, derives visibility, colour and margin
 * from the stored values, and writes only the views whose inputs changed. Bit 0x1 marks the data,
 * 0x2 the first-item flag and 0x4 a full refresh.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelor.wolmobile2.models.profiles.TokenModel;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.ResourceIdsPrimary;

public class ItemReportProfileTokenBindingImpl extends ItemReportProfileTokenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_number and tv_status have ids but no binding expressions, so mapBindings finds them by id
     * and puts them in slots 10 and 11, after the root at slot 0 and the nine bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.tv_number, 10);
        sViewsWithIds.put(ResourceIdsPrimary.tv_status, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReportProfileTokenBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 12 views, indexed by the
        // slots that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReportProfileTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to view types in the order the superclass constructor expects, so a
        // slot that holds another kind of view fails here with ClassCastException. The 0 means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.divider.MaterialDivider) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags of the bound views are reset to null once the views are located; tvNumber and
        // tvStatus were found by id and keep their tags.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvExpiryValue.setTag(null);
        this.tvIssue.setTag(null);
        this.tvIssueValue.setTag(null);
        this.tvNumberValue.setTag(null);
        this.tvStatusValue.setTag(null);
        this.tvType.setTag(null);
        this.tvTypeValue.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be found from
        // the view.
        setRootTag(root);
        // Everything is marked dirty, so the first pass writes every view even if no setter has
        // run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes both the 0x5 data mask and
                // the 0x6 first-item mask in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings takes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setData and id 13 to setIsItFirstItem. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false so the caller can tell
        // this layout has no such variable.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.profiles.TokenModel) variable);
        }
        else if (13 == variableId) {
            setIsItFirstItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.galrelor.wolmobile2.models.profiles.TokenModel Data) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new model. Null is accepted: the next pass leaves every text null and hides both date
        // rows, because a null date takes the non-empty branch and then passes the null test.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // notifyPropertyChanged reports id 7 to observers of this binding, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsItFirstItem(@androidx.annotation.Nullable java.lang.Boolean IsItFirstItem) {
        // Null acts as false, because safeUnbox turns it into false, so the divider stays visible
        // and the normal top margin is used.
        this.mIsItFirstItem = IsItFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable model fields are registered, so field changes never trigger a rebind; the
        // model is read again only after a setter or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // keeps its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TokenModel dataModel = mData;
        java.lang.Boolean isItFirstItem = mIsItFirstItem;
        java.lang.String dataModelDate_issued = null;
        java.lang.String dataModelDate_expires = null;
        java.lang.String dataModelName = null;
        java.lang.String dataModelNumber = null;
        java.lang.String dataModelStatus = null;
        boolean dataModelDate_issuedEmpty = false;
        boolean dataModelStatusExpired = false;
        boolean dataModelDate_expiresEmpty = false;

        // Runs on bit 0x1 or 0x4 and reads every text from the model once; with a null model all
        // of them stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataModel != null) {
                dataModelDate_issued = dataModel.getDate_issued();
                dataModelNumber = dataModel.getNumber();
                dataModelStatus = dataModel.getStatus();
                dataModelDate_expires = dataModel.getDate_expires();
                dataModelName = dataModel.getName();
            }

            // Each check below records its outcome as a bit in the local dirtyFlags, and later
            // steps test those bits to choose resources; these bits never reach mDirtyFlags.
            if(dataModelDate_issued!= null) {
                dataModelDate_issuedEmpty = dataModelDate_issued.isEmpty();
            }
            // An empty issue date sets 0x10 and anything else, null included, sets 0x8, which
            // later turns on the null test. Example: "" gives 0x10 and the row hides as empty;
            // null gives 0x8 and the row hides as null.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataModelDate_issuedEmpty) {
                        dirtyFlags |= 0x10l;
                }
                else {
                        dirtyFlags |= 0x8l;
                }
            }

            if(dataModelStatus!= null) {
                // Only the exact, case-sensitive string Expired counts. "expired" and null take
                // the 0x2000 branch and get the default colour.
                dataModelStatusExpired = dataModelStatus.equals("Expired");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataModelStatusExpired) {
                        dirtyFlags |= 0x4000l;
                }
                else {
                        dirtyFlags |= 0x2000l;
                }
            }

            // Same rule as the issue date: 0x10000 for an empty date, otherwise 0x8000 so the
            // later null test can run.
            if(dataModelDate_expires!= null) {
                dataModelDate_expiresEmpty = dataModelDate_expires.isEmpty();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataModelDate_expiresEmpty) {
                        dirtyFlags |= 0x10000l;
                }
                else {
                        dirtyFlags |= 0x8000l;
                }
            }
        }
        boolean isItFirstItemValue = false;
        int dividerVisibility = 0;
        if((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null Boolean to false.
            isItFirstItemValue = ViewDataBinding.safeUnbox(isItFirstItem);
            if((dirtyFlags & 0x6L) != 0) {
                // For the first item, 0x40 is set and first_item_top_margin is chosen; otherwise
                // 0x20 is set and item_top_margin is chosen.
                if(isItFirstItemValue) {
                    dirtyFlags |= 0x440l;
                }
                else {
                    dirtyFlags |= 0x220l;
                }
            }
            // the divider is hidden above the first item
            dividerVisibility = ((isItFirstItemValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each resource id is loaded only when its branch bit is set and stays 0 otherwise. The
        // ternaries below pick between each pair using the same condition that set the bit, so the
        // value picked is always the one that was loaded.
        int itemTopMargin = ((dirtyFlags & 0x20l) != 0) ? DimenIds.item_top_margin : 0;
        // The null tests run only on the non-empty branch, so a date can't be both empty and null,
        // and either one hides its row.
        boolean dataModelDate_expiresNull = ((dirtyFlags & 0x8000l) != 0) && dataModelDate_expires == null;
        int expiredColor = ((dirtyFlags & 0x4000l) != 0) ? ColorIds.expired_text : 0;
        boolean dataModelDate_issuedNull = ((dirtyFlags & 0x8l) != 0) && dataModelDate_issued == null;
        int defaultColor = ((dirtyFlags & 0x2000l) != 0) ? ColorIds.primary_text : 0;
        int firstItemTopMargin = ((dirtyFlags & 0x40l) != 0) ? DimenIds.first_item_top_margin : 0;
        int issueVisibility = 0;
        int expiryVisibility = 0;
        int expiryTextColor = 0;
        if((dirtyFlags & 0x5l) != 0) {
            // a missing or empty date hides its row
            boolean hideIssue = dataModelDate_issuedEmpty || dataModelDate_issuedNull;
            boolean hideExpiry = dataModelDate_expiresEmpty || dataModelDate_expiresNull;
            // Example: status Expired gives expired_text for the expiry value, and any other
            // status gives primary_text; the issue value keeps its own colour.
            expiryTextColor = dataModelStatusExpired ? expiredColor : defaultColor;
            if((dirtyFlags & 0x5l) != 0) {
                dirtyFlags |= hideIssue ? 0x100l : 0x80l;
            }
            if((dirtyFlags & 0x5l) != 0) {
                dirtyFlags |= hideExpiry ? 0x1000l : 0x800l;
            }
            issueVisibility = ((hideIssue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            expiryVisibility = ((hideExpiry) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        int tvTypeTopMargin = 0;
        if((dirtyFlags & 0x6l) != 0) {
            // Only the margin that matches the first-item bit was loaded, so this picks it.
            tvTypeTopMargin = isItFirstItemValue ? firstItemTopMargin : itemTopMargin;
        }
        // The divider and the margin are rewritten only when the first-item flag changed or a full
        // refresh is pending; a data change alone leaves them alone.
        if((dirtyFlags & 0x6l) != 0) {
            this.divider.setVisibility(dividerVisibility);
            ViewBindings.setTopMarginDimen(this.tvType, tvTypeTopMargin);
        }
        // Label and value of each date row share one visibility, so a hidden date removes the
        // whole row. The pattern dd/MM/yyyy is passed to setFormattedText for both dates.
        if((dirtyFlags & 0x5l) != 0) {
            this.tvExpiry.setVisibility(expiryVisibility);
            this.tvExpiryValue.setVisibility(expiryVisibility);
            ViewBindings.setTextColorRes(this.tvExpiryValue, expiryTextColor);
            ViewBindings.setFormattedText(this.tvExpiryValue, dataModelDate_expires, "dd/MM/yyyy");
            this.tvIssue.setVisibility(issueVisibility);
            this.tvIssueValue.setVisibility(issueVisibility);
            ViewBindings.setFormattedText(this.tvIssueValue, dataModelDate_issued, "dd/MM/yyyy");
            TextViewBindingAdapter.setText(this.tvNumberValue, dataModelNumber);
            TextViewBindingAdapter.setText(this.tvStatusValue, dataModelStatus);
            TextViewBindingAdapter.setText(this.tvTypeValue, dataModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
