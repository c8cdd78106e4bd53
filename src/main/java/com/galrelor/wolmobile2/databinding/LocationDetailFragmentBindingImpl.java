/*
 * Implements the location detail binding by resolving the layout's views into one array, passing
 * them to the base class, and tracking pending work as bits in mDirtyFlags. setLocationModel and
 * invalidateAll set bits and request a rebind. When executeBindings later runs, it takes and
 * clears the bits under the object lock, reads the model's name, address, phone and remote-work
 * flag, and updates four views. Every access to mDirtyFlags is synchronized on this.
 */
package com.galrelor.wolmobile2.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.galrelor.wolmobile2.models.LocationInfoModel;
import com.galrelor.wolmobile2.models.LocationModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIdsPrimary;

public class LocationDetailFragmentBindingImpl extends LocationDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots 5 to 16; slot 0 (the root) and slots 1 to 4 (the views that
    // bound values are written to) have no entry and are filled by mapBindings by other means.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdsPrimary.coordinatorLocationDetail, 5);
    sViewsWithIds.put(ResourceIdsPrimary.mapViewLocationDetail, 6);
    sViewsWithIds.put(ResourceIdsPrimary.bottomSheetConstraint, 7);
    sViewsWithIds.put(ResourceIdsPrimary.tvLocationAddressTitle, 8);
    sViewsWithIds.put(ResourceIdsPrimary.ivDirection, 9);
    sViewsWithIds.put(ResourceIdsPrimary.tvLocationContact, 10);
    sViewsWithIds.put(ResourceIdsPrimary.ivPhoneCall, 11);
    sViewsWithIds.put(ResourceIdsPrimary.tvLocationDetailsTitle, 12);
    sViewsWithIds.put(ResourceIdsPrimary.btnWorkingRemotely, 13);
    sViewsWithIds.put(ResourceIdsPrimary.nestedScrollView, 14);
    sViewsWithIds.put(ResourceIdsPrimary.tvLocationDetails, 15);
    sViewsWithIds.put(ResourceIdsPrimary.buttonSignIn, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, every bit set, so hasPendingBindings is true from construction; the
   * constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LocationDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the size of the bindings array: slot 0 for the root plus slots 1 to 16 for the other
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  @SuppressLint("unchecked")
  private LocationDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observable fields and hands each slot to its view parameter; slot numbers must
    // agree with sViewsWithIds and the layout, or a cast fails or a field points at the wrong
    // view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.Button) bindings[13]
        , (android.widget.Button) bindings[16]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.gms.maps.MapView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        );
    this.linearRemoteWork.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewName.setTag(null);
    this.tvLocationAddressDetail.setTag(null);
    this.tvLocationPhoneNumber.setTag(null);
    // Records this binding on the root view, then marks everything dirty so the first pass writes
    // the views even with no model, which leaves the remote-work section hidden.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending 0x1, but 0x2 alone still passes the 0x3
        // mask in executeBindings, so every view is rewritten.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 21 is routed to setLocationModel; other ids return false and change nothing, and a
    // non-LocationModel value for 21 throws ClassCastException at the cast.
    if (21 == variableId) {
      setLocationModel((LocationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocationModel(@Nullable LocationModel LocationModel) {
    // The field is written before the dirty bit, so the pass that sees bit 0x1 reads this model.
    this.mLocationModel = LocationModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0 was passed to the base class), so this never
    // causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags as one locked step; a setter running during the pass sets bits
    // again and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer allowRemote = null;
    boolean allowRemoteEnabled = false;
    java.lang.String name = null;
    LocationModel locationModel = mLocationModel;
    java.lang.String address = null;
    LocationInfoModel locationInfo = null;
    java.lang.String phone = null;
    int remoteWorkVisibility = View.VISIBLE;

    // Runs when the model changed (0x1) or all was invalidated (0x2); a null model or null
    // location_info leaves the matching strings null, clearing those text views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (locationModel != null) {
          // read locationModel.location_info
          locationInfo = locationModel.getLocation_info();
          // read locationModel.allowRemote
          allowRemote = locationModel.getAllow_remote();
          // read locationModel.name
          name = locationModel.getName();
        }

        if (locationInfo != null) {
          // read locationModel.location_info.address
          address = locationInfo.getAddress();
          // read locationModel.location_info.phone
          phone = locationInfo.getPhone();
        }

        // read safeUnbox(locationModel.allowRemote) == 1
        allowRemoteEnabled = (safeUnbox(allowRemote) == 1);
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= allowRemoteEnabled ? 0x8L : 0x4L;
        }
        // the remote work section is only shown when remote work is allowed
        if (!allowRemoteEnabled) {
          // Example: allow_remote null unboxes to 0, and 0 or 2 are not 1, so each hides the
          // section; only exactly 1 keeps View.VISIBLE.
          remoteWorkVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.linearRemoteWork.setVisibility(remoteWorkVisibility);
      TextViewBindingAdapter.setText(this.textViewName, name);
      TextViewBindingAdapter.setText(this.tvLocationAddressDetail, address);
      TextViewBindingAdapter.setText(this.tvLocationPhoneNumber, phone);
    }
  }
}
