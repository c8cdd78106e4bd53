/*
 * Binds three inputs (a signed-in time string, a user model and an image URL) onto a profile
 * header's image and text views, and redraws only the parts whose inputs changed. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, adds further bits that choose which branches to run, and
 * applies text, margins, colours and drawables. The constructor maps the inflated views into a
 * ten-slot array and ends with invalidateAll, so the first pass renders everything, including the
 * session-dependent styling tied to bit 0x8.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.OrganisationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class ProfileInfoBindingImpl extends ProfileInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 and 9 hold views that have ids but are never written in executeBindings, so they
        // only receive fields on the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.image_view_profile_info, 8);
        sViewsWithIds.put(ResourceIdsPrimary.recycler_view_profile_info, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProfileInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array; the casts in the private constructor fix which view
        // each index holds, so the indexes here, in sViewsWithIds and in the super call must
        // agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.imageViewAvatar.setTag(null);
        this.imageViewTopBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewName.setTag(null);
        this.textViewOrganisationName.setTag(null);
        this.textViewRole.setTag(null);
        this.textViewSignedInTime.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first scheduled pass can read all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it forces a full pass: every mask tested later includes
                // it, e.g. 0xa = 0x8|0x2, 0xc = 0x8|0x4 and 0x9 = 0x8|0x1.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 32, 38 and 11 route to the typed setters; any other id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (32 == variableId) {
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

    @Override
    public void setSignedInTimeStr(@Nullable java.lang.String SignedInTimeStr) {
        // The value is written before the bit is set, so the pass triggered by requestRebind reads
        // the new value.
        this.mSignedInTimeStr = SignedInTimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.galrelor.wolmobile2.models.UserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable java.lang.String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signedInTimeStr = mSignedInTimeStr;
        UserModel user = mUser;
        java.lang.String imgUrl = mImgUrl;
        java.lang.String userName = null;
        java.lang.String userOrganisationName = null;
        java.lang.String userTitle = null;

        // Mask 0xa is true when the user changed (0x2) or on full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= ViewBindings.isSessionActive() ? 0x282020L : 0x141010L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Active session adds 0x200, which enables the zone and location lookups below;
                // otherwise only 0x100 is added and the location text falls back to the
                // not_available string.
                if (ViewBindings.isSessionActive()) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            OrganisationModel userOrganisation = null;
            // With a null user, name, organisation name and title all stay null and the text views
            // are given null.
            if (user != null) {
                userName = user.getName();
                userOrganisation = user.getOrganisation();
                userTitle = user.getTitle();
            }
            userOrganisationName = (userOrganisation != null) ? userOrganisation.getName() : null;
        }

        // set when imgUrl is null or empty
        boolean imgUrlMissing = true;
        boolean imgUrlEmpty = false;
        boolean imgUrlNull = false;
        // Mask 0xc is true when imgUrl changed (0x4) or on full invalidation; a non-null URL sets
        // 0x4000, which enables the emptiness check further down.
        if ((dirtyFlags & 0xcL) != 0) {
            imgUrlNull = imgUrl == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (imgUrlNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        java.lang.String userCurrentZoneName = null;
        boolean userCurrentZoneNameEmpty = false;
        if ((dirtyFlags & 0x200L) != 0) {
            ZoneModel userCurrentZone = null;
            if (user != null) {
                userCurrentZone = user.getCurrent_zone();
            }
            if (userCurrentZone != null) {
                userCurrentZoneName = userCurrentZone.getName();
            }
            // TextUtils.isEmpty is true for both null and "", so a missing zone and a blank zone
            // name take the same branch (0x80); a non-empty name sets 0x40.
            userCurrentZoneNameEmpty = TextUtils.isEmpty(userCurrentZoneName);
            if ((dirtyFlags & 0x200L) != 0) {
                if (userCurrentZoneNameEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x4000L) != 0) {
            imgUrlEmpty = TextUtils.isEmpty(imgUrl);
        }

        float textViewNameMargin = 0.0F;
        float imageViewAvatarMargin = 0.0F;
        if ((dirtyFlags & 0xcL) != 0) {
            // A null URL keeps imgUrlMissing true; otherwise it follows the emptiness check.
            // Example: null and "" both give true and the small margin, while "a.png" gives false
            // and the large margin.
            if (!imgUrlNull) {
                imgUrlMissing = imgUrlEmpty;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= imgUrlMissing ? 0x20800L : 0x10400L;
            }
            // getDimension returns the resource value converted to pixels as a float; the name and
            // avatar always get the same dimension.
            textViewNameMargin = this.textViewName.getResources().getDimension(imgUrlMissing ? DimenIds.avatar_margin_small : DimenIds.avatar_margin_large);
            imageViewAvatarMargin = this.imageViewAvatar.getResources().getDimension(imgUrlMissing ? DimenIds.avatar_margin_small : DimenIds.avatar_margin_large);
        }

        java.lang.String userCurrentLocationName = null;
        java.lang.String userCurrentLocationNameWithZone = null;
        // Bits 0x40 and 0x80 are only set inside the 0x200 branch, so the location is read only
        // while the session is active.
        if ((dirtyFlags & 0xc0L) != 0) {
            LocationModel userCurrentLocation = null;
            if (user != null) {
                userCurrentLocation = user.getCurrent_location();
            }
            if (userCurrentLocation != null) {
                userCurrentLocationName = userCurrentLocation.getName();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // Example: location "Desk 4" and zone "North" give "Desk 4 - North".
                userCurrentLocationNameWithZone = userCurrentLocationName + " - " + userCurrentZoneName;
            }
        }

        java.lang.String textViewLocationExpression = null;
        if ((dirtyFlags & 0x200L) != 0) {
            // An empty zone name shows the location name alone; otherwise the combined string is
            // used.
            textViewLocationExpression = userCurrentZoneNameEmpty ? userCurrentLocationName : userCurrentLocationNameWithZone;
        }

        java.lang.String textViewLocationText = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // Session state is queried again here rather than reused, and an inactive session
            // shows the not_available string whatever the user holds.
            textViewLocationText = !ViewBindings.isSessionActive()
                    ? this.textViewLocation.getResources().getString(TextIds.not_available)
                    : textViewLocationExpression;
        }

        // Margins and the photo are reapplied only when imgUrl changed or on full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setMarginStart(this.imageViewAvatar, imageViewAvatarMargin);
            ViewBindings.setPhotoOrCollapse(this.imageViewAvatar, imgUrl);
            ViewBindings.setMarginStart(this.textViewName, textViewNameMargin);
        }
        // The background drawable and text colours depend on session state but run only on bit
        // 0x8, so a change in session state shows here only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewTopBg, AppCompatResources.getDrawable(this.imageViewTopBg.getContext(),
                    ViewBindings.isSessionActive() ? DrawableIds.icon_top_bg_dark : DrawableIds.icon_top_bg_light));
            this.textViewLocation.setTextColor(getColorFromResource(this.textViewLocation,
                    ViewBindings.isSessionActive() ? ColorIds.white : ColorIds.active_color_primary));
            this.textViewName.setTextColor(getColorFromResource(this.textViewName,
                    ViewBindings.isSessionActive() ? ColorIds.white : ColorIds.active_color_primary));
            this.textViewSignedInTime.setTextColor(getColorFromResource(this.textViewSignedInTime,
                    ViewBindings.isSessionActive() ? ColorIds.white : ColorIds.active_color_primary));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textViewLocation, textViewLocationText);
            TextViewBindingAdapter.setText(this.textViewName, userName);
            TextViewBindingAdapter.setText(this.textViewOrganisationName, userOrganisationName);
            TextViewBindingAdapter.setText(this.textViewRole, userTitle);
        }
        // The signed-in time is rebound on its own bit 0x1 or on full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings.setOptionalText(this.textViewSignedInTime, signedInTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signedInTimeStr
        flag 1 (0x2L): user
        flag 2 (0x4L): imgUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
