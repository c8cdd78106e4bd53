/*
 * Implements the confirm-location binding. The constructor maps the layout's views into slots,
 * keeps the four views that only receive values, and calls invalidateAll so the first pass writes
 * everything. Each setter stores its value, sets one bit in mDirtyFlags under the object's lock,
 * notifies listeners and requests a rebind. executeBindings later takes and clears the bits and
 * refreshes only the views whose inputs changed. The location model drives the status row's
 * visibility and one text, the organisation model another text, and the remote-sign flag chooses
 * between two string resources for a third.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.MapView;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.OrganisationLocationsModel;

import app.resources2.TextIds;
import app.resources2.ResourceIdsPrimary;

public class ConfirmLocationFragmentBindingImpl extends ConfirmLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed; they
        // hold the root, constraintLayoutStatus and the three text views handled in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.resIdCoordinatorYourLocation, 5);
        sViewsWithIds.put(ResourceIdsPrimary.resIdMapViewYourLocation, 6);
        sViewsWithIds.put(ResourceIdsPrimary.resIdBottomSheetConstraint, 7);
        sViewsWithIds.put(ResourceIdsPrimary.resIdConstraintLayoutOrgan, 8);
        sViewsWithIds.put(ResourceIdsPrimary.resIdOrgan0, 9);
        sViewsWithIds.put(ResourceIdsPrimary.resIdImageViewOrganArrow, 10);
        sViewsWithIds.put(ResourceIdsPrimary.resIdViewOrgan, 11);
        sViewsWithIds.put(ResourceIdsPrimary.resIdConstraintLayoutLocation, 12);
        sViewsWithIds.put(ResourceIdsPrimary.resIdLocation0, 13);
        sViewsWithIds.put(ResourceIdsPrimary.resIdImageViewLocationArrow, 14);
        sViewsWithIds.put(ResourceIdsPrimary.resIdViewLocation, 15);
        sViewsWithIds.put(ResourceIdsPrimary.resIdStatus0, 16);
        sViewsWithIds.put(ResourceIdsPrimary.resIdImageViewStatusArrow, 17);
        sViewsWithIds.put(ResourceIdsPrimary.resIdViewStatus, 18);
        sViewsWithIds.put(ResourceIdsPrimary.resIdLocationBtnConfirm, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;

    public ConfirmLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, indexes 0 to 19, matching the highest index, 19, put in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ConfirmLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false. Each cast must match the view type found at that slot, or
        // construction fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[17]
            , (TextView) bindings[13]
            , (MapView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (View) bindings[15]
            , (View) bindings[11]
            , (View) bindings[18]
            );
        // Done after super because that is where the field is assigned; every view that receives
        // bound values, the root included, has its tag reset before the first rebind.
        this.constraintLayoutStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Sets a flag that makes the first executeBindings fill every view, even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that every group test (0x9, 0xa, 0xc) includes, so it forces all
                // three updates without naming any variable.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set from another thread is seen; any
        // non-zero value means a rebind is pending.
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
        // Each id here is the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException in the cast, and an unknown id returns false with nothing
        // changed.
        if (21 == variableId) {
            setLocationModel((LocationModel) variable);
        }
        else if (25 == variableId) {
            setOrgan((OrganisationLocationsModel) variable);
        }
        else if (14 == variableId) {
            setIsRemoteSign((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationModel(@Nullable LocationModel LocationModel) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new model.
        this.mLocationModel = LocationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOrgan(@Nullable OrganisationLocationsModel Organ) {
        this.mOrgan = Organ;
        synchronized(this) {
            // 0x2 feeds only the 0xa group, so changing the organisation refreshes just its name
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsRemoteSign(@Nullable Boolean IsRemoteSign) {
        this.mIsRemoteSign = IsRemoteSign;
        synchronized(this) {
            // 0x4 feeds only the 0xc group, the remote-sign text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to observe, so a field change never marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter running meanwhile sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationModelName = null;
        java.lang.Integer locationModelAllow_remote = null;
        // Each variable is read once into a local, so every view in this pass sees the same
        // values.
        com.galrelor.wolmobile2.models.LocationModel locationModel = mLocationModel;
        java.lang.String organOrganName = null;
        com.galrelor.wolmobile2.models.OrganisationLocationsModel organ = mOrgan;
        int locationModelAllow_remoteInt1ViewVISIBLEViewGONE = 0;
        java.lang.String IsRemoteSignTextViewAndroidStringRemoteSignRemoteSignTextViewAndroidStringNotRemoteSign = null;
        java.lang.Boolean isRemoteSign = mIsRemoteSign;
        boolean locationModelAllow_remoteInt1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxLocationModelAllow_remote = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRemoteSign = false;

        // 0x9 covers locationModel (0x1) or a full invalidate (0x8); for example, after only
        // setOrgan the flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model both values stay null; safeUnbox turns the null allow_remote
                // into 0, so the status row is hidden and the location text is cleared.
                if (locationModel != null) {
                    // read locationModel.allow_remote
                    locationModelAllow_remote = locationModel.getAllow_remote();
                    // read locationModel.name
                    locationModelName = locationModel.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(locationModel.allow_remote)
                androidxDatabindingViewDataBindingSafeUnboxLocationModelAllow_remote = androidx.databinding.ViewDataBinding.safeUnbox(locationModelAllow_remote);

                // read androidx.databinding.ViewDataBinding.safeUnbox(locationModel.allow_remote) == 1
                locationModelAllow_remoteInt1 = androidxDatabindingViewDataBindingSafeUnboxLocationModelAllow_remote == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(locationModelAllow_remoteInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(locationModel.allow_remote) == 1) ? View.VISIBLE : View.GONE
                locationModelAllow_remoteInt1ViewVISIBLEViewGONE = locationModelAllow_remoteInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs for organ (0x2) or a full invalidate; a null organ leaves the name null, which
        // clears the text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (organ != null) {
                    // read organ.name
                    organOrganName = organ.getName();
                }
        }
        // Runs for isRemoteSign (0x4) or a full invalidate; safeUnbox maps a null Boolean to
        // false, so an unset flag shows the not-remote string.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isRemoteSign)
                androidxDatabindingViewDataBindingSafeUnboxIsRemoteSign = androidx.databinding.ViewDataBinding.safeUnbox(isRemoteSign);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRemoteSign) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(isRemoteSign)) ? (@string/remoteSign) : (@string/notRemoteSign)
                IsRemoteSignTextViewAndroidStringRemoteSignRemoteSignTextViewAndroidStringNotRemoteSign = ((androidxDatabindingViewDataBindingSafeUnboxIsRemoteSign) ? (mboundView4.getResources().getString(TextIds.resIdRemoteSign)) : (mboundView4.getResources().getString(TextIds.resIdNotRemoteSign)));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Only an allow_remote of exactly 1 shows the status row; 0, 2 or null give GONE,
            // which also takes the row out of layout.
            this.constraintLayoutStatus.setVisibility(locationModelAllow_remoteInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, locationModelName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, organOrganName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The string came from mboundView4's resources, so it follows that view's current
            // configuration.
            TextViewBindingAdapter.setText(this.mboundView4, IsRemoteSignTextViewAndroidStringRemoteSignRemoteSignTextViewAndroidStringNotRemoteSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: locationModel
        0x2L: organ
        0x4L: isRemoteSign
        0x8L: null
        0x10L: !androidx.databinding.ViewDataBinding.safeUnbox(isRemoteSign)
        0x20L: androidx.databinding.ViewDataBinding.safeUnbox(isRemoteSign)
        0x40L: androidx.databinding.ViewDataBinding.safeUnbox(locationModel.allow_remote) != 1
        0x80L: androidx.databinding.ViewDataBinding.safeUnbox(locationModel.allow_remote) == 1
    flag mapping end*/
}
