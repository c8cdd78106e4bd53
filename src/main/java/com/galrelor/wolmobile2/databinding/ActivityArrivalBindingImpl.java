/*
 * Shows a NoticeArrivalModel: name, avatar, from text, sign-in details, arrival description and
 * the visitor's contact rows. It hides the avatar, the from texts, the sign-in description and the
 * visitor sections when their source is null or empty. setArrival stores the model, sets dirty bit
 * 0x1 and schedules a rebind, while invalidateAll, called by the constructor, sets 0x2 for the
 * first full pass. executeBindings takes and clears the bits under the instance lock, reads the
 * model and its nested visitor, turns each check into GONE or VISIBLE, and writes every text,
 * visibility and the avatar image in one block.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrelor.wolmobile2.models.AnswerShareVisitorModel;
import com.galrelor.wolmobile2.models.NoticeArrivalModel;

import app.resources2.ResourceIdsPrimary;

public class ActivityArrivalBindingImpl extends ActivityArrivalBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close button, title and done button are found by id, in slots 15 to 17. Slots 0
        // to 14 hold views located by their binding tags.
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonClose, 15);
        sViewsWithIds.put(ResourceIdsPrimary.textViewTitle, 16);
        sViewsWithIds.put(ResourceIdsPrimary.btnDone, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Bit 0x1 means the arrival changed and 0x2 means rebind everything. invalidateAll in the
     * constructor replaces the -1 with 0x2. Bits from 0x4 upward are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityArrivalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 18 covers slots 0 to 17, matching the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityArrivalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table for slots 15 to 17. Tagged views come from slots 1 to 14,
        // e.g. textViewEmail from 10, textViewMobile from 12 and textViewPhone from 14.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Resets the tags of every view located by tag. The close button, title and done button
        // were found by id, so their tags are left as they are.
        this.imageViewAvatar.setTag(null);
        this.linearLayoutAdditionalDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textFrom.setTag(null);
        this.textFromText.setTag(null);
        this.textViewArrivedOnDesc.setTag(null);
        this.textViewEmail.setTag(null);
        this.textViewMobile.setTag(null);
        this.textViewName.setTag(null);
        this.textViewPhone.setTag(null);
        this.textViewSignedInFromDesc.setTag(null);
        this.textViewSignedInName.setTag(null);
        // Links this binding to the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough because every update in executeBindings is gated on
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 maps to the arrival. Any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setArrival((NoticeArrivalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed here and this path never requests a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setArrival(@Nullable NoticeArrivalModel Arrival) {
        // Repeated calls before the rebind runs merge into one pass, because they OR the same bit.
        // notifyPropertyChanged(1) then tells listeners on this binding that the property changed.
        this.mArrival = Arrival;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setArrival during this pass sets a fresh bit and
        // schedules another.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, false or 0 and is overwritten only when bit 0x1 or 0x2 is
        // set. Otherwise no view is touched below.
        AnswerShareVisitorModel arrivalAnswer_share_visitor = null;
        java.lang.String arrivalArrived_on_desc = null;
        java.lang.String arrivalSigned_in_from_name = null;
        java.lang.String arrivalUserName = null;
        java.lang.String arrivalSigned_in_from_desc = null;
        java.lang.String arrivalFrom = null;
        java.lang.String arrivalPhoto = null;
        java.lang.String arrivalAnswer_share_visitorEmail = null;
        java.lang.String arrivalAnswer_share_visitorPhone = null;
        java.lang.String arrivalAnswer_share_visitorMobile = null;
        boolean arrivalAnswer_share_visitorNull = false;
        boolean arrivalSigned_in_from_nameEmpty = false;
        boolean arrivalFromEmpty = false;
        boolean arrivalPhotoEmpty = false;
        boolean arrivalAnswer_share_visitorEmailEmpty = false;
        boolean arrivalAnswer_share_visitorPhoneEmpty = false;
        boolean arrivalAnswer_share_visitorMobileEmpty = false;
        int arrivalAnswer_share_visitorNullVisibility = 0;
        int arrivalSigned_in_from_nameEmptyVisibility = 0;
        int arrivalFromEmptyVisibility = 0;
        int arrivalPhotoEmptyVisibility = 0;
        int arrivalAnswer_share_visitorEmailEmptyVisibility = 0;
        int arrivalAnswer_share_visitorPhoneEmptyVisibility = 0;
        int arrivalAnswer_share_visitorMobileEmptyVisibility = 0;
        NoticeArrivalModel arrival = mArrival;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null arrival leaves every string and the visitor null. Each emptiness test
                // below is then true, and every conditional view ends up GONE.
                if (arrival != null) {
                    // read arrival.arrived_on_desc
                    arrivalArrived_on_desc = arrival.getArrived_on_desc();
                    // read arrival.answer_share_visitor
                    arrivalAnswer_share_visitor = arrival.getAnswer_share_visitor();
                    // read arrival.signed_in_from_name
                    arrivalSigned_in_from_name = arrival.getSigned_in_from_name();
                    // read arrival.name
                    arrivalUserName = arrival.getName();
                    // read arrival.signed_in_from_desc
                    arrivalSigned_in_from_desc = arrival.getSigned_in_from_desc();
                    // read arrival.from
                    arrivalFrom = arrival.getFrom();
                    // read arrival.photo
                    arrivalPhoto = arrival.getPhoto();
                }
                // The visitor is read separately because it can be null even when the arrival is
                // not. In that case its three contact strings stay null.
                if (arrivalAnswer_share_visitor != null) {
                    // read arrival.answer_share_visitor.email
                    arrivalAnswer_share_visitorEmail = arrivalAnswer_share_visitor.getEmail();
                    // read arrival.answer_share_visitor.phone
                    arrivalAnswer_share_visitorPhone = arrivalAnswer_share_visitor.getPhone();
                    // read arrival.answer_share_visitor.mobile
                    arrivalAnswer_share_visitorMobile = arrivalAnswer_share_visitor.getMobile();
                }
                // read arrival.answer_share_visitor == null
                arrivalAnswer_share_visitorNull = (arrivalAnswer_share_visitor) == (null);
                // read TextUtils.isEmpty(arrival.signed_in_from_name)
                arrivalSigned_in_from_nameEmpty = TextUtils.isEmpty(arrivalSigned_in_from_name);
                // read TextUtils.isEmpty(arrival.from)
                arrivalFromEmpty = TextUtils.isEmpty(arrivalFrom);
                // read TextUtils.isEmpty(arrival.photo)
                arrivalPhotoEmpty = TextUtils.isEmpty(arrivalPhoto);
            // Records the branch taken as 0x800 for a null visitor or 0x400 otherwise, as listed
            // in the flag mapping at the end. The blocks that follow do the same for each other
            // condition.
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalAnswer_share_visitorNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalSigned_in_from_nameEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalFromEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalPhotoEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read TextUtils.isEmpty(arrival.answer_share_visitor.email)
                arrivalAnswer_share_visitorEmailEmpty = TextUtils.isEmpty(arrivalAnswer_share_visitorEmail);
                // read TextUtils.isEmpty(arrival.answer_share_visitor.phone)
                arrivalAnswer_share_visitorPhoneEmpty = TextUtils.isEmpty(arrivalAnswer_share_visitorPhone);
                // read TextUtils.isEmpty(arrival.answer_share_visitor.mobile)
                arrivalAnswer_share_visitorMobileEmpty = TextUtils.isEmpty(arrivalAnswer_share_visitorMobile);
                // read arrival.answer_share_visitor == null ? View.GONE : View.VISIBLE
                arrivalAnswer_share_visitorNullVisibility = ((arrivalAnswer_share_visitorNull) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(arrival.signed_in_from_name) ? View.GONE : View.VISIBLE
                arrivalSigned_in_from_nameEmptyVisibility = ((arrivalSigned_in_from_nameEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(arrival.from) ? View.GONE : View.VISIBLE
                arrivalFromEmptyVisibility = ((arrivalFromEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(arrival.photo) ? View.GONE : View.VISIBLE
                arrivalPhotoEmptyVisibility = ((arrivalPhotoEmpty) ? (View.GONE) : (View.VISIBLE));
            // TextUtils.isEmpty is true for both null and zero length. So a missing visitor and a
            // visitor with an empty email both hide the email row.
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalAnswer_share_visitorEmailEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalAnswer_share_visitorPhoneEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(arrivalAnswer_share_visitorMobileEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read TextUtils.isEmpty(arrival.answer_share_visitor.email) ? View.GONE : View.VISIBLE
                arrivalAnswer_share_visitorEmailEmptyVisibility = ((arrivalAnswer_share_visitorEmailEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(arrival.answer_share_visitor.phone) ? View.GONE : View.VISIBLE
                arrivalAnswer_share_visitorPhoneEmptyVisibility = ((arrivalAnswer_share_visitorPhoneEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(arrival.answer_share_visitor.mobile) ? View.GONE : View.VISIBLE
                arrivalAnswer_share_visitorMobileEmptyVisibility = ((arrivalAnswer_share_visitorMobileEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar's visibility follows the photo check, yet loadImage is still called with
            // the photo value when that value is null or empty.
            this.imageViewAvatar.setVisibility(arrivalPhotoEmptyVisibility);
            ViewBindings.loadImage(this.imageViewAvatar, arrivalPhoto);
            // Example: a visitor with a non-empty email and an empty phone gives the details block
            // VISIBLE, email row mboundView9 VISIBLE and phone row mboundView13 GONE. A null
            // visitor hides the details block and all three rows.
            this.linearLayoutAdditionalDetails.setVisibility(arrivalAnswer_share_visitorNullVisibility);
            this.mboundView11.setVisibility(arrivalAnswer_share_visitorMobileEmptyVisibility);
            this.mboundView13.setVisibility(arrivalAnswer_share_visitorPhoneEmptyVisibility);
            this.mboundView9.setVisibility(arrivalAnswer_share_visitorEmailEmptyVisibility);
            // The from label and the from value share one visibility, so an empty from hides both
            // together.
            this.textFrom.setVisibility(arrivalFromEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFromText, arrivalFrom);
            this.textFromText.setVisibility(arrivalFromEmptyVisibility);
            // The arrival description, name and contact texts get no visibility of their own here.
            // The contact texts rely on their row containers being hidden instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewArrivedOnDesc, arrivalArrived_on_desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmail, arrivalAnswer_share_visitorEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMobile, arrivalAnswer_share_visitorMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, arrivalUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPhone, arrivalAnswer_share_visitorPhone);
            // The sign-in description's visibility follows the emptiness of signed_in_from_name,
            // not of its own text. textViewSignedInName receives no visibility change in this
            // block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSignedInFromDesc, arrivalSigned_in_from_desc);
            this.textViewSignedInFromDesc.setVisibility(arrivalSigned_in_from_nameEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSignedInName, arrivalSigned_in_from_name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): arrival
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(arrival.from) is false
        flag 3 (0x8L): TextUtils.isEmpty(arrival.from) is true
        flag 4 (0x10L): TextUtils.isEmpty(arrival.answer_share_visitor.phone) is false
        flag 5 (0x20L): TextUtils.isEmpty(arrival.answer_share_visitor.phone) is true
        flag 6 (0x40L): TextUtils.isEmpty(arrival.answer_share_visitor.email) is false
        flag 7 (0x80L): TextUtils.isEmpty(arrival.answer_share_visitor.email) is true
        flag 8 (0x100L): TextUtils.isEmpty(arrival.answer_share_visitor.mobile) is false
        flag 9 (0x200L): TextUtils.isEmpty(arrival.answer_share_visitor.mobile) is true
        flag 10 (0x400L): arrival.answer_share_visitor == null is false
        flag 11 (0x800L): arrival.answer_share_visitor == null is true
        flag 12 (0x1000L): TextUtils.isEmpty(arrival.signed_in_from_name) is false
        flag 13 (0x2000L): TextUtils.isEmpty(arrival.signed_in_from_name) is true
        flag 14 (0x4000L): TextUtils.isEmpty(arrival.photo) is false
        flag 15 (0x8000L): TextUtils.isEmpty(arrival.photo) is true
    flag mapping end*/
}
