/*
 * Binds the auto sign-in mode setup layout, a CoordinatorLayout root, to typed fields. The fields
 * are the sign-in and sign-out mode buttons, a confirm button, a Google Maps MapView, five text
 * views and three plain views. inflate loads the layout without attaching it, adds it to the
 * parent only on request, and calls bind. bind runs twelve id lookups in a fixed order and throws
 * on the first that fails, naming that view. The coordinator field needs no lookup because it is
 * the root itself.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.MapView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class AutoSignInSetupModeFragmentBinding implements ViewBinding {
  
  private final CoordinatorLayout rootView;

  
  public final Button buttonAutoSignInMode;
  
  public final Button buttonAutoSignOutMode;
  
  public final Button buttonConfirm;
  
  /**
   * The same object as rootView. rootView is private, so this field and getRoot are the two ways
   * to reach it.
   */
  public final CoordinatorLayout coordinator;
  
  /**
   * The binding only stores the MapView. Nothing here forwards the lifecycle calls a MapView
   * needs, so the owner has to do that.
   */
  public final MapView mapViewLocation;
  
  public final TextView textViewAddress;
  
  public final TextView textViewAddressDetail;
  
  public final TextView textViewLocationName;
  
  public final TextView textViewSignInMode;
  
  public final TextView textViewSignOutMode;
  
  public final View view10;
  
  public final View view11;
  
  public final View view12;

  private AutoSignInSetupModeFragmentBinding(CoordinatorLayout rootView,
      Button buttonAutoSignInMode, Button buttonAutoSignOutMode, Button buttonConfirm,
      CoordinatorLayout coordinator, MapView mapViewLocation, TextView textViewAddress,
      TextView textViewAddressDetail, TextView textViewLocationName, TextView textViewSignInMode,
      TextView textViewSignOutMode, View view10, View view11, View view12) {
    this.rootView = rootView;
    this.buttonAutoSignInMode = buttonAutoSignInMode;
    this.buttonAutoSignOutMode = buttonAutoSignOutMode;
    this.buttonConfirm = buttonConfirm;
    this.coordinator = coordinator;
    this.mapViewLocation = mapViewLocation;
    this.textViewAddress = textViewAddress;
    this.textViewAddressDetail = textViewAddressDetail;
    this.textViewLocationName = textViewLocationName;
    this.textViewSignInMode = textViewSignInMode;
    this.textViewSignOutMode = textViewSignOutMode;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  
  public static AutoSignInSetupModeFragmentBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  
  public static AutoSignInSetupModeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is always the layout root. Attaching
    // afterwards with addView keeps the return value the same in both cases.
    View root = inflater.inflate(ResourceIds.auto_sign_in_setup_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static AutoSignInSetupModeFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. Example: if
    // mapViewLocation is absent, the three buttons are found, coordinator is taken from the root,
    // and the message names mapViewLocation.
    missingId: {
      id = ResourceIdsPrimary.buttonAutoSignInMode;
      Button buttonAutoSignInMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutoSignInMode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonAutoSignOutMode;
      Button buttonAutoSignOutMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutoSignOutMode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Taken directly from the root with a cast, so it can never be the reported missing id; a
      // non-CoordinatorLayout root fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ResourceIdsPrimary.mapViewLocation;
      MapView mapViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLocation == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewAddressDetail;
      TextView textViewAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressDetail == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewLocationName;
      TextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSignInMode;
      TextView textViewSignInMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignInMode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSignOutMode;
      TextView textViewSignOutMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignOutMode == null) {
        break missingId;
      }

      // The three plain views are typed only as View, so callers must cast them to use
      // widget-specific methods.
      id = ResourceIdsPrimary.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and coordinator hold the same
      // object.
      return new AutoSignInSetupModeFragmentBinding((CoordinatorLayout) rootView,
          buttonAutoSignInMode, buttonAutoSignOutMode, buttonConfirm, coordinator, mapViewLocation,
          textViewAddress, textViewAddressDetail, textViewLocationName, textViewSignInMode,
          textViewSignOutMode, view10, view11, view12);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
