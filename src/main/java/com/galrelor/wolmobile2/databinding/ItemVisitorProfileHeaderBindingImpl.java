/*
 * Concrete profile header binding that records which variables changed as bits in mDirtyFlags, so
 * each rebind updates only the affected views. The bits are: 0x1 name, 0x2 online status, 0x4 user
 * type, 0x8 organisation, 0x10 photo URL, and 0x20 invalidate-all. Each setter sets its bit and
 * requests a rebind. executeBindings then takes and clears the mask, derives the status tint and
 * the user-type visibility, and writes to each view only when its mask matches. Bits 0x40 to 0x800
 * are set only on the local copy during that pass.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ColorIds;
import app.resources2.ResourceIdsPrimary;

public class ItemVisitorProfileHeaderBindingImpl extends ItemVisitorProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imageViewBackground is found by id and stored in slot 6 of the bindings array. No
        // expression targets it, so executeBindings never touches it.
        sViewsWithIds.put(ResourceIdsPrimary.imageViewBackground, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVisitorProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 is the root ConstraintLayout, 1 to 5 are the bound
        // views, and 6 is the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVisitorProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is avatar 1, background 6, status 2, location 5, name 3, user type 4. The
        // local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewName.setTag(null);
        this.textViewUserType.setTag(null);
        // After each bound view's tag is cleared, the root is tagged with this binding.
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings fills every view even if
        // no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone is enough: every mask checked in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is routed to its typed setter, and an unknown id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (23 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setOnlineStatus((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setUserType((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setOrganisation((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setPhotoUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // The value is stored before the bit is set, so a rebind that sees the bit also reads
            // the new value. The rebind is scheduled rather than run here, so several setters in a
            // row collapse into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnlineStatus(@Nullable java.lang.Boolean OnlineStatus) {
        this.mOnlineStatus = OnlineStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUserType(@Nullable java.lang.String UserType) {
        this.mUserType = UserType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setOrganisation(@Nullable java.lang.String Organisation) {
        this.mOrganisation = Organisation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPhotoUrl(@Nullable java.lang.String PhotoUrl) {
        this.mPhotoUrl = PhotoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter running during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean onlineStatus = mOnlineStatus;
        java.lang.String userType = mUserType;
        java.lang.String organisation = mOrganisation;
        java.lang.String photoUrl = mPhotoUrl;

        java.lang.String userTypeJavaLangStringNull = null;
        boolean onlineStatusBoolean = false;
        int statusColor = 0;
        boolean userTypeJavaLangStringNullBoolean1 = false;
        boolean userTypeNullOrEmpty = false;
        int userTypeVisibility = 0;

        // 0x22 is online status or invalidate-all.
        if ((dirtyFlags & 0x22L) != 0) {



                // A null onlineStatus leaves onlineStatusBoolean false, so the tint falls back to
                // the offline colour.
                if (onlineStatus != null) {
                    // read onlineStatus.booleanValue()
                    onlineStatusBoolean = androidx.databinding.ViewDataBinding.safeUnbox(onlineStatus);
                }
            // The 0x100 and 0x200 branch bits go into the local copy only and are not read
            // afterwards.
            if((dirtyFlags & 0x22L) != 0) {
                if(onlineStatusBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read onlineStatus ? online status color : offline status color
                statusColor = onlineStatusBoolean ? getColorFromResource(status, ColorIds.statusOnline) : getColorFromResource(status, ColorIds.statusOffline);
        }
        // 0x24 is user type or invalidate-all. For example, null or "" gives userTypeNullOrEmpty
        // true and View.GONE, while "Admin" gives View.VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {


                // read userType == null
                userTypeJavaLangStringNullBoolean1 = (userType) == (userTypeJavaLangStringNull);
            if((dirtyFlags & 0x24L) != 0) {
                if(userTypeJavaLangStringNullBoolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read userType == null ? true : userType.isEmpty()
                userTypeNullOrEmpty = (userTypeJavaLangStringNullBoolean1) ? true : (userType.isEmpty());
            if((dirtyFlags & 0x24L) != 0) {
                if(userTypeNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read userType == null ? true : userType.isEmpty() ? View.GONE : View.VISIBLE
                userTypeVisibility = (userTypeNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is photo URL or invalidate-all. The URL, which may be null, is passed to the
            // helper as is.
            ViewBindings.setImageOrPlaceholder(this.imageViewAvatar, photoUrl);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The resolved colour int is wrapped in a ColorStateList because image tinting takes a
            // state list.
            ImageViewCompat.setImageTintList(this.status, Converters.convertColorToColorStateList(statusColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.textViewLocation, organisation);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.textViewName, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.textViewUserType, userType);
            // Text and visibility are set in the same block, so an empty user type is written and
            // then hidden in one pass.
            this.textViewUserType.setVisibility(userTypeVisibility);
        }
    }
}
