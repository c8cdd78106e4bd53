/*
 * Holds typed references to the views of the location detail layout plus one bindable
 * LocationModel, and offers static factories that inflate or bind that layout. The inflate and
 * bind overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. Those hand this layout's id to ViewDataBinding, which
 * creates and wires the concrete binding. Callers set the model through setLocationModel, whose
 * body lives in a subclass, while getLocationModel just returns whatever was last stored in
 * mLocationModel.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.galrelor.wolmobile2.models.LocationModel;

import app.resources2.ResourceIds;

/**
 * Abstract: setLocationModel and the rebinding steps are implemented by a subclass, while callers
 * use only the public view fields and the accessors here.
 */
public abstract class LocationDetailFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout bottomSheetConstraint;

  public final Button btnWorkingRemotely;

  public final Button buttonSignIn;

  public final CoordinatorLayout coordinatorLocationDetail;

  public final ImageView ivDirection;

  public final ImageView ivPhoneCall;

  public final LinearLayout linearRemoteWork;

  public final MapView mapViewLocationDetail;

  public final NestedScrollView nestedScrollView;

  public final TextView textViewName;

  public final TextView tvLocationAddressDetail;

  public final TextView tvLocationAddressTitle;

  public final TextView tvLocationContact;

  public final TextView tvLocationDetails;

  public final TextView tvLocationDetailsTitle;

  public final TextView tvLocationPhoneNumber;

  @Bindable
  protected LocationModel mLocationModel;

  /**
   * Receives every view already resolved by the subclass and stores it in a final field, so each
   * reference is fixed for the life of the binding; _localFieldCount tells ViewDataBinding how
   * many observable fields it tracks.
   */
  protected LocationDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetConstraint, Button btnWorkingRemotely, Button buttonSignIn,
      CoordinatorLayout coordinatorLocationDetail, ImageView ivDirection, ImageView ivPhoneCall,
      LinearLayout linearRemoteWork, MapView mapViewLocationDetail, NestedScrollView nestedScrollView,
      TextView textViewName, TextView tvLocationAddressDetail, TextView tvLocationAddressTitle,
      TextView tvLocationContact, TextView tvLocationDetails, TextView tvLocationDetailsTitle,
      TextView tvLocationPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetConstraint = bottomSheetConstraint;
    this.btnWorkingRemotely = btnWorkingRemotely;
    this.buttonSignIn = buttonSignIn;
    this.coordinatorLocationDetail = coordinatorLocationDetail;
    this.ivDirection = ivDirection;
    this.ivPhoneCall = ivPhoneCall;
    this.linearRemoteWork = linearRemoteWork;
    this.mapViewLocationDetail = mapViewLocationDetail;
    this.nestedScrollView = nestedScrollView;
    this.textViewName = textViewName;
    this.tvLocationAddressDetail = tvLocationAddressDetail;
    this.tvLocationAddressTitle = tvLocationAddressTitle;
    this.tvLocationContact = tvLocationContact;
    this.tvLocationDetails = tvLocationDetails;
    this.tvLocationDetailsTitle = tvLocationDetailsTitle;
    this.tvLocationPhoneNumber = tvLocationPhoneNumber;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it.
   */
  public abstract void setLocationModel(@Nullable LocationModel locationModel);

  @Nullable
  public LocationModel getLocationModel() {
    return mLocationModel;
  }

  @NonNull
  public static LocationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, keeping these
    // overloads in step with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the given parent and attach flag,
   * passing the component on to the binding that is created.
   */
  @NonNull
  @Deprecated
  public static LocationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationDetailFragmentBinding>inflateInternal(inflater, ResourceIds.location_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it to a view tree itself.
   */
  @NonNull
  @Deprecated
  public static LocationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationDetailFragmentBinding>inflateInternal(inflater, ResourceIds.location_detail_fragment, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout's content instead of inflating a new one.
   */
  public static LocationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LocationDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id and returns a plain ViewDataBinding, which
    // the cast narrows to this type.
    return (LocationDetailFragmentBinding)bind(component, view, ResourceIds.location_detail_fragment);
  }
}
