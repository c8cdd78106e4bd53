/*
 * Fills the account screen from a UserModel and shows the app version string, using a dirty-flag
 * bitmask to decide what to rewrite. setUser stores the model, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2, and the constructor calls it so the first pass updates every bound
 * view. executeBindings then takes and clears the flags under the instance lock, reads name, phone
 * and photo URL when either bit is set, and writes the version text only under 0x2.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.view.component.SquaredConstraintLayout;

import app.resources2.ResourceIdsPrimary;

public class AccountFragmentBindingImpl extends AccountFragmentBinding {

    /**
     * No included layouts are mapped, so mapBindings handles only the views of this layout itself.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent because
        // those views are found by their binding tags instead. Every slot number must stay below
        // the array size of 31 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.textViewAccountDesc, 5);
        sViewsWithIds.put(ResourceIdsPrimary.buttonManageAccount, 6);
        sViewsWithIds.put(ResourceIdsPrimary.buttonSetupPin, 7);
        sViewsWithIds.put(ResourceIdsPrimary.linearLayout0, 8);
        sViewsWithIds.put(ResourceIdsPrimary.squaredConstraintLayoutProfile, 9);
        sViewsWithIds.put(ResourceIdsPrimary.textViewOpenProfile, 10);
        sViewsWithIds.put(ResourceIdsPrimary.squaredConstraintLayoutQRCode, 11);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewQRCode, 12);
        sViewsWithIds.put(ResourceIdsPrimary.linearLayout1, 13);
        sViewsWithIds.put(ResourceIdsPrimary.squaredConstraintLayoutAutoSignIn, 14);
        sViewsWithIds.put(ResourceIdsPrimary.textViewPhone3, 15);
        sViewsWithIds.put(ResourceIdsPrimary.textViewSetup, 16);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewLocation, 17);
        sViewsWithIds.put(ResourceIdsPrimary.squaredConstraintLayoutFeedback, 18);
        sViewsWithIds.put(ResourceIdsPrimary.textViewPhone4, 19);
        sViewsWithIds.put(ResourceIdsPrimary.textViewFeedback, 20);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewFeedback, 21);
        sViewsWithIds.put(ResourceIdsPrimary.linearLayout2, 22);
        sViewsWithIds.put(ResourceIdsPrimary.squaredConstraintLayoutPreferences, 23);
        sViewsWithIds.put(ResourceIdsPrimary.textViewPreferences, 24);
        sViewsWithIds.put(ResourceIdsPrimary.textViewPreferencesSetup, 25);
        sViewsWithIds.put(ResourceIdsPrimary.imageViewPreferences, 26);
        sViewsWithIds.put(ResourceIdsPrimary.squaredConstraintLayoutNone, 27);
        sViewsWithIds.put(ResourceIdsPrimary.linearLayoutBottom, 28);
        sViewsWithIds.put(ResourceIdsPrimary.buttonLegal, 29);
        sViewsWithIds.put(ResourceIdsPrimary.buttonPrivacyPolicy, 30);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Bit 0x1 marks the user as changed and bit 0x2 forces a full rebind. The starting value of -1
     * sets every bit, but the constructor replaces it with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public AccountFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root's tree into a 31-slot array, by tag and by the id table, then hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts pick slots
        // that match the id table, e.g. buttonLegal from 29 and buttonPrivacyPolicy from 30. The
        // tagged views take slots 0 to 3.
        super(bindingComponent, root, 0
            , (Button) bindings[29]
            , (Button) bindings[6]
            , (Button) bindings[30]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (ImageView) bindings[26]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[28]
            , (SquaredConstraintLayout) bindings[14]
            , (SquaredConstraintLayout) bindings[18]
            , (SquaredConstraintLayout) bindings[27]
            , (SquaredConstraintLayout) bindings[23]
            , (SquaredConstraintLayout) bindings[9]
            , (SquaredConstraintLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[16]
            );
        // Resets the tags of the views that were located by tag, now that mapping is done.
        this.constraintRoot.setTag(null);
        this.imageViewAvatar.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textViewName.setTag(null);
        this.textViewPhone.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. 0x2 alone is enough because every update block in
        // executeBindings tests either 0x3 or 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still owed. The lock is the same one the writers of
        // mDirtyFlags take.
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
        // Only id 38 maps to a variable here. Any other id returns false, so a caller can tell the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (38 == variableId) {
            setUser((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed individually, so this path never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UserModel User) {
        // Several calls before the pending bind runs merge into one pass, since each only ORs the
        // same bit. notifyPropertyChanged(38) then informs listeners on this binding.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setUser that arrives during the bind
        // therefore sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringUserPhone = null;
        java.lang.String stringUserPhoto_url = null;
        java.lang.String userPhotoUrl = null;
        com.galrelor.wolmobile2.models.UserModel user = mUser;
        java.lang.String userName = null;

        // Example: after setUser alone the snapshot is 0x1. Since 0x1 & 0x3 is nonzero, name,
        // phone and photo URL are reread. Since 0x1 & 0x2 is zero, the version text is left as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, all three values stay null and are still pushed to the views
                // below.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.phone
                    javaLangStringUserPhone = user.getPhone();
                    // read user.photo_url
                    stringUserPhoto_url = user.getPhoto_url();
                }
            userPhotoUrl = stringUserPhoto_url;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setImageOrPlaceholder(this.imageViewAvatar, userPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPhone, javaLangStringUserPhone);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The version text does not depend on the user, so it is written only after a full
            // invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewBindings.getAppVersion());
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
