/*
 * Drives the profile header views from three inputs: a signed-in time string, a user model and an
 * image URL. Each setter stores its value, marks one dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and pushes only the
 * affected values into the views. The 0x8 bit, set by invalidateAll, is part of every test, so a
 * full invalidate refreshes every view. The background and text colors follow
 * ViewBindings.isSessionActive() only on such a full pass, while the location text checks it
 * whenever the user or a full pass is dirty.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import app.resources2.TextIds;

public class ProfileTopCommonBindingImpl extends ProfileTopCommonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 8
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ProfileTopCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 and the five bound views at 1 to 5, matching the casts in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileTopCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.imageViewAvatar.setTag(null);
        this.imageViewTopBg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewName.setTag(null);
        this.textViewSignedInTime.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass; until it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the single 0x8 bit is enough: every test in
            // executeBindings (0xa, 0xc, 0x9) includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the views lag behind a setter call or an invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException from
        // the cast.
        if (32 == variableId) {
            setSignedInTimeStr((String) variable);
        } else if (38 == variableId) {
            setUser((UserModel) variable);
        } else if (11 == variableId) {
            setImgUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignedInTimeStr(@Nullable String SignedInTimeStr) {
        this.mSignedInTimeStr = SignedInTimeStr;
        synchronized (this) {
            // Bit 0x1 only causes textViewSignedInTime to be rewritten, through the 0x9 test
            // below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable UserModel User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0x2 drives the name and location text; it does not reapply the colors or the
            // background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(@Nullable String imgUrl) {
        this.mImgUrl = imgUrl;
        synchronized (this) {
            // Bit 0x4 drives the avatar margin and photo through the 0xc tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared inside the lock, so a setter called during the rest
            // of this pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String signedInTimeStr = mSignedInTimeStr;
        UserModel user = mUser;
        String imgUrl = mImgUrl;
        String userName = null;
        // Reached for a user change or a full pass; userName stays null for a null user, and the
        // name view is then set to null.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= ViewBindings.isSessionActive() ? 0xa0880L : 0x50440L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Bit 0x8000 marks that the user's zone and location names are needed; a
                // signed-out session (0x4000) skips them because a fixed string replaces the
                // location text.
                if (ViewBindings.isSessionActive()) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if (user != null) {
                userName = user.getName();
            }
        }
        boolean imgUrlEmpty = false;
        boolean isImgUrlNull = false;
        if ((dirtyFlags & 0xcL) != 0) {
            // A null URL sets 0x20 and skips the emptiness check; a non-null one sets 0x10 so
            // TextUtils.isEmpty decides, and "" counts as empty.
            isImgUrlNull = imgUrl == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (isImgUrlNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        String zoneName = null;
        boolean zoneNameEmpty = false;
        if ((dirtyFlags & 0x8000L) != 0) {
            ZoneModel currentZone = null;
            if (user != null) {
                // A null user, zone or name anywhere in this chain leaves zoneName null, which
                // isEmpty treats as empty.
                currentZone = user.getCurrent_zone();
            }
            if (currentZone != null) {
                zoneName = currentZone.getName();
            }
            zoneNameEmpty = TextUtils.isEmpty(zoneName);
            if ((dirtyFlags & 0x8000L) != 0) {
                if (zoneNameEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            imgUrlEmpty = TextUtils.isEmpty(imgUrl);
        }
        float avatarMarginStart;
        if ((dirtyFlags & 0xcL) != 0) {
            if (isImgUrlNull) {
                imgUrlEmpty = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= imgUrlEmpty ? 0x200L : 0x100L;
            }
            // A null or empty URL picks avatarMarginNoImage and anything else picks
            // avatarMarginWithImage; getDimension returns the value in pixels.
            avatarMarginStart = imageViewAvatar.getResources().getDimension(
                    imgUrlEmpty ? DimenIds.avatarMarginNoImage : DimenIds.avatarMarginWithImage);
        } else {
            avatarMarginStart = 0.0F;
        }
        String locationName = null;
        String locationAndZone = null;
        // The location name is read when the zone is either empty (0x2000) or named (0x1000), that
        // is, on every signed-in pass.
        if ((dirtyFlags & 0x3000L) != 0) {
            LocationModel currentLocation = null;
            if (user != null) {
                currentLocation = user.getCurrent_location();
            }
            if (currentLocation != null) {
                locationName = currentLocation.getName();
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                // For location "HQ" and zone "North" this gives "HQ - North"; a null location name
                // concatenates as "null - North".
                locationAndZone = locationName + " - ";
                locationAndZone = locationAndZone + zoneName;
            }
        }
        // the zone is appended to the location only when it has a name
        String locationText = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (zoneNameEmpty) {
                locationText = locationName;
            } else {
                locationText = locationAndZone;
            }
        }
        long textFlags = dirtyFlags & 0xaL;
        String locationTextOrDefault = null;
        if (textFlags != 0) {
            // Signed out, the location view shows the signedOutLocation string whatever the user
            // holds; signed in, it shows locationText, which may be null.
            locationTextOrDefault = !ViewBindings.isSessionActive()
                    ? this.textViewLocation.getResources().getString(TextIds.signedOutLocation)
                    : locationText;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setMarginStart(this.imageViewAvatar, avatarMarginStart);
            ViewBindings.setPhotoOrCollapse(this.imageViewAvatar, imgUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full pass, so after the session state changes invalidateAll must be
            // called for the background and the three text colors to follow.
            ViewBindingAdapter.setBackground(this.imageViewTopBg, AppCompatResources.getDrawable(this.imageViewTopBg.getContext(),
                    ViewBindings.isSessionActive() ? DrawableIds.sessionOpenTopBg : DrawableIds.sessionClosedTopBg));
            this.textViewLocation.setTextColor(ViewDataBinding.getColorFromResource(this.textViewLocation,
                    ViewBindings.isSessionActive() ? ColorIds.sessionActiveText : ColorIds.sessionInactiveText));
            this.textViewName.setTextColor(ViewDataBinding.getColorFromResource(this.textViewName,
                    ViewBindings.isSessionActive() ? ColorIds.sessionActiveText : ColorIds.sessionInactiveText));
            this.textViewSignedInTime.setTextColor(ViewDataBinding.getColorFromResource(this.textViewSignedInTime,
                    ViewBindings.isSessionActive() ? ColorIds.sessionActiveText : ColorIds.sessionInactiveText));
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.textViewLocation, locationTextOrDefault);
            TextViewBindingAdapter.setText(this.textViewName, userName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Refreshed for a new time string or a full pass; ViewBindings.setOptionalText decides
            // how a null or empty string is shown.
            ViewBindings.setOptionalText(this.textViewSignedInTime, signedInTimeStr);
        }
    }
}
