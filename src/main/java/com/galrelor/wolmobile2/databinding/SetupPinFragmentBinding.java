/*
 * View binding for the PIN setup layout, which finds two buttons, two switches, a text view and
 * four plain views by id and keeps them as final fields. Both inflate overloads end in bind. bind
 * checks the nine views in a fixed order and throws a NullPointerException carrying the resource
 * name of the first absent one. getRoot returns the ConstraintLayout root, which is cast in bind
 * rather than looked up.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class SetupPinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangePinCode;

  @NonNull
  public final Button buttonRequireAfter;

  @NonNull
  public final SwitchCompat switchBiometricUnlock;

  @NonNull
  public final SwitchCompat switchPinCode;

  @NonNull
  public final TextView textViewAfterTime;

  /**
   * view4 to view7 are typed as plain View, so a view of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private SetupPinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangePinCode, @NonNull Button buttonRequireAfter,
      @NonNull SwitchCompat switchBiometricUnlock, @NonNull SwitchCompat switchPinCode,
      @NonNull TextView textViewAfterTime, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.buttonChangePinCode = buttonChangePinCode;
    this.buttonRequireAfter = buttonRequireAfter;
    this.switchBiometricUnlock = switchBiometricUnlock;
    this.switchPinCode = switchPinCode;
    this.textViewAfterTime = textViewAfterTime;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching happens below only after inflation has succeeded.
    View root = inflater.inflate(ResourceIds.resIdSetupPinFragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupPinFragmentBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the code after the block can name the view that was not
    // found.
    int id;
    // A null from any lookup breaks out of this block and skips the constructor. The method
    // returns normally only when all nine views are found.
    missingId: {
      id = ResourceIdsPrimary.resIdButtonChangePinCode;
      Button buttonChangePinCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePinCode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdButtonRequireAfter;
      Button buttonRequireAfter = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequireAfter == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdSwitchBiometricUnlock;
      // The lookup result is cast to the variable's type, so a view with this id that is not a
      // SwitchCompat throws ClassCastException instead of being reported as missing.
      SwitchCompat switchBiometricUnlock = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometricUnlock == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdSwitchPinCode;
      SwitchCompat switchPinCode = ViewBindings.findChildViewById(rootView, id);
      if (switchPinCode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdTextViewAfterTime;
      TextView textViewAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfterTime == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdView4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdView5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdView6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdView7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The root is cast directly, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SetupPinFragmentBinding((ConstraintLayout) rootView, buttonChangePinCode,
          buttonRequireAfter, switchBiometricUnlock, switchPinCode, textViewAfterTime, view4, view5,
          view6, view7);
    }
    // For example, if view6 is absent, id still holds resIdView6, and that id's resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
