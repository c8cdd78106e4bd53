/*
 * Fills the profile header's name and location text from a UserModel and the session state
 * reported by ViewBindings. setUser raises bit 0x1 and invalidateAll sets bit 0x2, and each then
 * requests a rebind. executeBindings takes those bits, then adds branch bits as it goes: 0x20 or
 * 0x10 for the session state, and 0x4 or 0x8 for whether the zone name is present. Later steps
 * test those branch bits to decide which user fields to read and how to join them. The avatar,
 * delete button and upload label are only located by id and left untouched.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import app.resources2.TextIds;
import app.resources2.ResourceIdsPrimary;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEditProfileNewHeaderBindingImpl extends ItemEditProfileNewHeaderBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3, 4 and 5 come from these view ids. Slot 0 (root), 1 (name) and 2 (location) are
    // found by binding tags.
    sViewsWithIds.put(ResourceIdsPrimary.imageViewAvatar, 3);
    sViewsWithIds.put(ResourceIdsPrimary.textViewUploadImage, 4);
    sViewsWithIds.put(ResourceIdsPrimary.imgBtnDelete, 5);
  }
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemEditProfileNewHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots cover the root plus the five views passed to the base constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemEditProfileNewHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[3]
        , (ImageButton) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the tag-located views have their lookup tags cleared.
    this.textViewLocation.setTag(null);
    this.textViewName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // Variable id 38 routes to setUser. Any other id returns false.
    if (38 == variableId) {
      setUser((com.galrelor.wolmobile2.models.UserModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(UserModel user) {
    this.mUser = user;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ZoneModel userCurrentZone = null;
    java.lang.String userName = null;
    java.lang.String userCurrentZoneName = null;
    java.lang.String userCurrentLocationName = null;
    LocationModel userCurrentLocation = null;
    boolean userCurrentZoneNameEmpty = false;
    java.lang.String userCurrentLocationNameWithZone = null;
    UserModel user = mUser;
    java.lang.String userLocationText = null;
    java.lang.String textViewLocationText = null;

    // A new user or a full refresh decides the session branch and re-reads the name.
    if ((dirtyFlags & 0x3L) != 0) {

        // 0x20: session active, 0x10: session not active
        if (ViewBindings.isSessionActive()) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }

        if (user != null) {
          // read user.name
          userName = user.getName();
        }
    }
    // Zone and location are read only in an active session. Otherwise the placeholder string is
    // used and these reads are skipped.
    if ((dirtyFlags & 0x20L) != 0) {

        if (user != null) {
          // read user.current_zone
          userCurrentZone = user.getCurrent_zone();
        }
        if (userCurrentZone != null) {
          // read user.current_zone.name
          userCurrentZoneName = userCurrentZone.getName();
        }
        // TextUtils.isEmpty treats a null name, from a missing zone or user, the same as an empty
        // string.
        userCurrentZoneNameEmpty = TextUtils.isEmpty(userCurrentZoneName);
        // 0x8: zone name empty, 0x4: zone name present
        if (userCurrentZoneNameEmpty) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }
    // Mask 0xc matches either zone bit, so the location name is read whenever the active-session
    // branch ran.
    if ((dirtyFlags & 0xcL) != 0) {

        if (user != null) {
          // read user.current_location
          userCurrentLocation = user.getCurrent_location();
        }
        if (userCurrentLocation != null) {
          // read user.current_location.name
          userCurrentLocationName = userCurrentLocation.getName();
        }
        // The combined form is built only when a zone name exists. For example, location "Gate"
        // and zone "North" give "Gate - North".
        if ((dirtyFlags & 0x4L) != 0) {

                // read user.current_location.name + " - " + user.current_zone.name
                userCurrentLocationNameWithZone = ((userCurrentLocationName) + (" - ")) + (userCurrentZoneName);
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {

            // An empty zone shows the location name alone. For example, "Gate" with no zone yields
            // "Gate".
            userLocationText = ((userCurrentZoneNameEmpty) ? (userCurrentLocationName) : (userCurrentLocationNameWithZone));
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // The session state is queried again here. If inactive, the location_unavailable
            // resource replaces any composed location text.
            if(!ViewBindings.isSessionActive()) {

                    textViewLocationText = textViewLocation.getResources().getString(TextIds.location_unavailable);
            }
            else {

                    textViewLocationText = userLocationText;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Name and location are always written together, so a null user clears the name and shows
      // either the placeholder or null location text.
      TextViewBindingAdapter.setText(this.textViewLocation, textViewLocationText);
      TextViewBindingAdapter.setText(this.textViewName, userName);
    }
  }
}
