/*
 * Declares the data-binding holder for one layout resource: sixteen view references plus three
 * bindable values, a remote-sign flag, a location model and an organisation model. The setters are
 * abstract, so a subclass must store each value and refresh the views; the getters just read the
 * protected fields. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout resource, and both bind overloads go through ViewDataBinding.bind with it. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.OrganisationLocationsModel;

import app.resources2.ResourceIds;

public abstract class ConfirmLocationFragmentBinding extends ViewDataBinding {


    public final ConstraintLayout bottomSheetConstraint;


    public final Button btnConfirm;


    public final ConstraintLayout constraintLayoutLocation;


    public final ConstraintLayout constraintLayoutOrgan;


    public final ConstraintLayout constraintLayoutStatus;


    public final CoordinatorLayout coordinatorYourLocation;


    public final ImageView imageViewLocationArrow;


    public final ImageView imageViewOrganArrow;


    public final ImageView imageViewStatusArrow;


    public final TextView location0;


    public final MapView mapViewYourLocation;


    public final TextView organ0;


    public final TextView status0;


    public final View viewLocation;


    public final View viewOrgan;


    public final View viewStatus;

    /**
     * Backing fields for the bindable values; they stay null until the matching setter runs, and
     * the getters return them as stored.
     */
    @Bindable
    protected Boolean mIsRemoteSign;

    @Bindable
    protected LocationModel mLocationModel;

    @Bindable
    protected OrganisationLocationsModel mOrgan;

    /**
     * Only subclasses construct this; the views arrive already located, so no lookup happens here,
     * and _localFieldCount is handed straight to ViewDataBinding.
     */
    protected ConfirmLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bottomSheetConstraint, Button btnConfirm, ConstraintLayout constraintLayoutLocation,
            ConstraintLayout constraintLayoutOrgan, ConstraintLayout constraintLayoutStatus,
            CoordinatorLayout coordinatorYourLocation, ImageView imageViewLocationArrow, ImageView imageViewOrganArrow,
            ImageView imageViewStatusArrow, TextView location0, MapView mapViewYourLocation, TextView organ0,
            TextView status0, View viewLocation, View viewOrgan, View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetConstraint = bottomSheetConstraint;
        this.btnConfirm = btnConfirm;
        this.constraintLayoutLocation = constraintLayoutLocation;
        this.constraintLayoutOrgan = constraintLayoutOrgan;
        this.constraintLayoutStatus = constraintLayoutStatus;
        this.coordinatorYourLocation = coordinatorYourLocation;
        this.imageViewLocationArrow = imageViewLocationArrow;
        this.imageViewOrganArrow = imageViewOrganArrow;
        this.imageViewStatusArrow = imageViewStatusArrow;
        this.location0 = location0;
        this.mapViewYourLocation = mapViewYourLocation;
        this.organ0 = organ0;
        this.status0 = status0;
        this.viewLocation = viewLocation;
        this.viewOrgan = viewOrgan;
        this.viewStatus = viewStatus;
    }

    /**
     * Implementations store the value and schedule a rebind; writing mIsRemoteSign directly would
     * leave the views showing the old value.
     */
    public abstract void setIsRemoteSign(Boolean isRemoteSign);

    /**
     * Returns the stored Boolean, possibly null, without unboxing it.
     */
    public Boolean getIsRemoteSign() {
        return mIsRemoteSign;
    }

    public abstract void setLocationModel(LocationModel locationModel);

    public LocationModel getLocationModel() {
        return mLocationModel;
    }

    public abstract void setOrgan(OrganisationLocationsModel organ);

    public OrganisationLocationsModel getOrgan() {
        return mOrgan;
    }

    @NonNull
    public static ConfirmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component, so
        // callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfirmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource into root, attaching only when attachToRoot
        // is true, and returns the binding typed as this class.
        return ViewDataBinding.<ConfirmLocationFragmentBinding>inflateInternal(inflater, ResourceIds.resIdConfirmLocationFragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConfirmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with no parent and nothing attached.
        return ViewDataBinding.<ConfirmLocationFragmentBinding>inflateInternal(inflater, ResourceIds.resIdConfirmLocationFragment, null, false, component);
    }

    public static ConfirmLocationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for this layout id is of this type.
        return (ConfirmLocationFragmentBinding)bind(component, view, ResourceIds.resIdConfirmLocationFragment);
    }
}
