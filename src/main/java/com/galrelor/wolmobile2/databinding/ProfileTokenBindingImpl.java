/*
 * Fills the profile_token layout from a TokenModel and a UserModel, and forwards the user, image
 * URL and signed-in time to the included topProfile binding. Each of the four setters records its
 * value, sets one bit of mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits, derives display values only for the groups that changed, and then writes them to the
 * views. The token group formats the issue and expiry dates, builds the token number text from a
 * string resource, and chooses the barcode or the QR code section from the code type, while the
 * user group reads the organisation name. invalidateAll sets a bit that every group's mask
 * contains, which forces a full pass.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import app.android.AndroidExtensionsKt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrelor.wolmobile2.BR;

public class ProfileTokenBindingImpl extends ProfileTokenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 12 is the included top layout, 13 is the view found by
        // id, and the rest are the views cast in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"profile_top_common"},
            new int[] {12},
            new int[] {com.galrelor.wolmobile2.R.layout.profile_top_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // textViewOrganization is the only view located by id; it gets no setTag(null) below and
        // is never written in executeBindings.
        sViewsWithIds.put(com.galrelor.wolmobile2.R.id.textViewOrganization, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileTokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 14-slot array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfileTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, constraintWithBarcode comes from
        // slot 8 and textViewTokenIDNumber from slot 1, so the indexes must stay in step with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) bindings[12]
            );
        // Clears the tags on each view this binding writes, and on the root child, before
        // setRootTag runs.
        this.constraintWithBarcode.setTag(null);
        this.constraintWithQRCode.setTag(null);
        this.imageViewBarcode.setTag(null);
        this.imageViewQRCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewEmployeeType.setTag(null);
        this.textViewExpiredBarcode.setTag(null);
        this.textViewExpiredQRCode.setTag(null);
        this.textViewIssuedBarcode.setTag(null);
        this.textViewIssuedQRCode.setTag(null);
        this.textViewOrganizationName.setTag(null);
        this.textViewTokenIDNumber.setTag(null);
        setContainedBinding(this.topProfile);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and schedules the first bind, so every
        // view is set once even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of masks 0x22, 0x28, 0x30 and 0x24, so every group is recomputed
                // from the current fields, including any that are still null.
                mDirtyFlags = 0x20L;
        }
        topProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child bindings also count as pending work here.
        if (topProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id throws at its cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setTokenModel((com.galrelor.wolmobile2.models.profiles.TokenModel) variable);
        }
        else if (32 == variableId) {
            setSignedInTimeStr((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setUser((com.galrelor.wolmobile2.models.UserModel) variable);
        }
        else if (11 == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTokenModel(@Nullable com.galrelor.wolmobile2.models.profiles.TokenModel TokenModel) {
        // Bit 0x2 selects mask 0x22, which rebuilds every token text, both section visibilities
        // and both code images.
        this.mTokenModel = TokenModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setSignedInTimeStr(@Nullable String SignedInTimeStr) {
        this.mSignedInTimeStr = SignedInTimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setUser(@Nullable com.galrelor.wolmobile2.models.UserModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x8 selects mask 0x28, so both the organisation name and topProfile's user are
            // refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // Bit 0x10 only refreshes topProfile's image URL, through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopProfile((com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopProfile(com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding TopProfile, int fieldId) {
        // Only a whole-object change (BR._all) on topProfile sets bit 0x1; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass set a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.profiles.TokenModel tokenModel = mTokenModel;
        // Each local keeps its null, false or 0 default when its group's bit is clear, and that
        // group is then also skipped when writing, so a default never reaches a view.
        java.lang.String tokenIdNumberText = null;
        java.lang.String employeeType = null;
        android.content.res.Resources textViewTokenIDNumberResources = null;
        boolean isBarcode = false;
        java.lang.String issuedQRCodeText = null;
        java.lang.String issuedBarcodeText = null;
        java.lang.String expiredQRCodeText = null;
        java.lang.String expiredBarcodeText = null;
        int barcodeVisibility = 0;
        int qrCodeVisibility = 0;
        java.lang.String signedInTimeStr = mSignedInTimeStr;
        com.galrelor.wolmobile2.models.UserModel user = mUser;
        java.lang.String imgUrl = mImgUrl;
        java.lang.String organisationName = null;

        if ((dirtyFlags & 0x22L) != 0) {
                java.lang.String tokenModelDateIssued = null;
                java.lang.String tokenModelCodeType = null;
                java.lang.String tokenModelDateExpires = null;
                java.lang.String tokenModelNumber = null;

                // With a null tokenModel every read stays null, so the dates, the number and the
                // code type all go into the formatting calls below as null.
                if (tokenModel != null) {
                    // read tokenModel.date_issued
                    tokenModelDateIssued = tokenModel.getDate_issued();
                    // read tokenModel.name
                    employeeType = tokenModel.getName();
                    // read tokenModel.code_type
                    tokenModelCodeType = tokenModel.getCode_type();
                    // read tokenModel.date_expires
                    tokenModelDateExpires = tokenModel.getDate_expires();
                    // read tokenModel.number
                    tokenModelNumber = tokenModel.getNumber();
                }

                java.lang.String issuedDate = AndroidExtensionsKt.formatIsoDateReadable(tokenModelDateIssued);
                java.lang.String expiresDate = AndroidExtensionsKt.formatIsoDateReadable(tokenModelDateExpires);
                textViewTokenIDNumberResources = textViewTokenIDNumber.getResources();
                // The token number text is the tokenIdNumber string resource, formatted with the
                // token number as its argument.
                tokenIdNumberText = textViewTokenIDNumberResources.getString(com.galrelor.wolmobile2.R.string.tokenIdNumber, tokenModelNumber);

                // equals is case-sensitive, and a null code type counts as not a barcode. Example:
                // "bar" gives true, so the barcode section is VISIBLE and the QR section GONE;
                // "BAR", "qr" or null give false and the opposite.
                isBarcode = (tokenModelCodeType != null) ? tokenModelCodeType.equals("bar") : false;
                if((dirtyFlags & 0x22L) != 0) {
                    if(isBarcode) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // The issued and expiry texts are built once per section from the same issuedDate
                // and expiredDate resources, so both sections carry the same dates whichever one
                // is visible.
                issuedQRCodeText = textViewIssuedQRCode.getResources().getString(com.galrelor.wolmobile2.R.string.issuedDate, issuedDate);
                issuedBarcodeText = textViewIssuedBarcode.getResources().getString(com.galrelor.wolmobile2.R.string.issuedDate, issuedDate);
                expiredBarcodeText = textViewExpiredBarcode.getResources().getString(com.galrelor.wolmobile2.R.string.expiredDate, expiresDate);
                expiredQRCodeText = textViewExpiredQRCode.getResources().getString(com.galrelor.wolmobile2.R.string.expiredDate, expiresDate);

                // only one of the barcode and QR code sections is shown
                barcodeVisibility = ((isBarcode) ? (View.VISIBLE) : (View.GONE));
                qrCodeVisibility = ((isBarcode) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                com.galrelor.wolmobile2.models.OrganisationModel userOrganisation = null;

                // Both null checks are needed because either the user or its organisation can be
                // missing; in either case organisationName stays null.
                if (user != null) {
                    // read user.organisation
                    userOrganisation = user.getOrganisation();
                }
                if (userOrganisation != null) {
                    // read user.organisation.name
                    organisationName = userOrganisation.getName();
                }
        }
        // Writing uses the same mask as the computation above, so only values that were derived in
        // this pass are written.
        if ((dirtyFlags & 0x22L) != 0) {
            this.constraintWithBarcode.setVisibility(barcodeVisibility);
            this.constraintWithQRCode.setVisibility(qrCodeVisibility);
            // Both image views receive the same token; only the section chosen by isBarcode is
            // visible.
            ViewBindings.setCodeImage(imageViewBarcode, tokenModel);
            ViewBindings.setCodeImage(imageViewQRCode, tokenModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmployeeType, employeeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewExpiredBarcode, expiredBarcodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewExpiredQRCode, expiredQRCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIssuedBarcode, issuedBarcodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIssuedQRCode, issuedQRCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTokenIDNumber, tokenIdNumberText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOrganizationName, organisationName);
            // The user group also pushes user into topProfile, so a single setUser updates both
            // the organisation text and the top section.
            this.topProfile.setUser(user);
        }
        // imgUrl and signedInTimeStr are only forwarded; this binding shows neither of them
        // itself.
        if ((dirtyFlags & 0x30L) != 0) {
                this.topProfile.setImgUrl(imgUrl);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.topProfile.setSignedInTimeStr(signedInTimeStr);
        }
        // Runs topProfile's pending bindings inside this pass, so the forwarded values appear
        // together with this layout's own values.
        executeBindingsOn(topProfile);
    }
    /**
     * Each mask used in executeBindings combines one variable bit with the 0x20 full-invalidation
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topProfile
        flag 1 (0x2L): tokenModel
        flag 2 (0x4L): signedInTimeStr
        flag 3 (0x8L): user
        flag 4 (0x10L): imgUrl
        flag 5 (0x20L): null
        flag 6 (0x40L): tokenModel.code_type == "bar" is false
        flag 7 (0x80L): tokenModel.code_type == "bar" is true
        flag 8 (0x100L): tokenModel.code_type == "bar" is false
        flag 9 (0x200L): tokenModel.code_type == "bar" is true
    flag mapping end*/
}
