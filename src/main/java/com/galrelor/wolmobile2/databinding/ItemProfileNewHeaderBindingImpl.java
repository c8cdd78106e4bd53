/*
 * Binds a UserModel to a profile header row: the avatar image, the user's name and a location
 * line. setUser and invalidateAll record dirty bits in mDirtyFlags under the object lock and ask
 * the data binding runtime for a rebind. executeBindings later takes and clears those bits, reads
 * the user's fields and writes the three views. The location line is built from the current
 * location and zone names only while ViewBindings reports an active session; otherwise it shows a
 * fixed string resource.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import app.resources2.TextIds;

public class ItemProfileNewHeaderBindingImpl extends ItemProfileNewHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a changed user and 0x2 a full invalidation. executeBindings ORs further bits
     * (0x4, 0x8, 0x10, 0x20) only into its local copy, to choose branches. Starting at -1 leaves
     * every bit pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileNewHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array with the layout's bound views: slot 0 is the root
        // layout, slot 1 the avatar image, and slots 2 and 3 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileNewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if setUser is never called; a
        // null user then yields a null name and a null photo URL.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the same id that setUser reports through notifyPropertyChanged. Any other id is
        // refused with false and nothing changes.
        if (38 == variableId) {
            setUser((com.galrelor.wolmobile2.models.UserModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(com.galrelor.wolmobile2.models.UserModel User) {
        this.mUser = User;
        // The lock pairs with executeBindings, which reads and clears the flags in one locked
        // step. A change made during a bind therefore keeps its bit for the next bind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        boolean userCurrentZoneNameEmpty = false;
        java.lang.String userPhoto_url = null;
        java.lang.String locationModelNameZoneModel = null;
        java.lang.String userCurrentZoneName = null;
        java.lang.String userCurrentLocationName = null;
        UserModel user = mUser;
        java.lang.String userCurrentLocationNameZoneModelName = null;

        // 0x3 covers both a new user and a full invalidation. Here the session check picks bit
        // 0x20 (active) or 0x10 (inactive), and those bits decide whether the zone and location
        // are read at all.
        if (((dirtyFlags & 0x3L)) != (0)) {
            if (((dirtyFlags & 0x3L)) != (0)) {
                if (ViewBindings.isSessionActive()) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read user.name
            userName = (user != null) ? user.getName() : null;
            // read user.photo_url
            userPhoto_url = (user != null) ? user.getPhoto_url() : null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ZoneModel userCurrentZone = (user != null) ? user.getCurrent_zone() : null;
            // read user.current_zone.name
            userCurrentZoneName = (userCurrentZone != null) ? userCurrentZone.getName() : null;
            // read TextUtils.isEmpty(user.current_zone.name)
            userCurrentZoneNameEmpty = TextUtils.isEmpty(userCurrentZoneName);
            // An empty zone name sets 0x8, otherwise 0x4 is set. Either bit makes the next block
            // read the location name, and only 0x4 builds the joined text.
            if ((dirtyFlags & 0x20L) != 0) {
                if (userCurrentZoneNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            LocationModel userCurrentLocation = (user != null) ? user.getCurrent_location() : null;
            // read user.current_location.name
            userCurrentLocationName = (userCurrentLocation != null) ? userCurrentLocation.getName() : null;
            if ((dirtyFlags & 0x4L) != 0) {
                // read user.current_location.name + " - " + user.current_zone.name
                locationModelNameZoneModel = ((userCurrentLocationName) + (" - ")) + (userCurrentZoneName);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read TextUtils.isEmpty(user.current_zone.name) ? user.current_location.name : user.current_location.name + " - " + user.current_zone.name
            userCurrentLocationNameZoneModelName = ((userCurrentZoneNameEmpty) ? (userCurrentLocationName) : (locationModelNameZoneModel));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a fixed text replaces the location while no session is active
            userCurrentLocationNameZoneModelName = !ViewBindings.isSessionActive() ? this.textViewLocation.getResources().getString(TextIds.location_not_available) : userCurrentLocationNameZoneModelName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written only when 0x1 or 0x2 was pending. The avatar goes through
            // ViewBindings.setImageOrPlaceholder with the photo URL, which may be null.
            ViewBindings.setImageOrPlaceholder(this.imageViewAvatar, userPhoto_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocation, userCurrentLocationNameZoneModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, userName);
        }
    }
}
