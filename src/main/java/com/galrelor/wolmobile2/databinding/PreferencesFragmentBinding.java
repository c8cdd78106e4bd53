/*
 * View binding for the preferences screen, whose root is a ScrollView. It holds final references
 * to two row layouts, three switches and two value texts. inflate always inflates without
 * attaching, attaches by hand when asked, and then calls bind. bind looks up each child by id in a
 * fixed order. It either builds the binding or throws an error that names the first id it could
 * not find.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

/**
 * The constructor is private, so instances are made only through bind.
 */
public final class PreferencesFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearClearSpacesOnSignOut;

  @NonNull
  public final LinearLayout linearSendReminder;

  @NonNull
  public final SwitchCompat switchDeviceRotated;

  @NonNull
  public final SwitchCompat switchSchedulingReminder;

  @NonNull
  public final SwitchCompat switchShareSchedule;

  @NonNull
  public final TextView textViewSendReminderValue;

  @NonNull
  public final TextView textViewSpacesOnSignOutValue;

  private PreferencesFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearClearSpacesOnSignOut, @NonNull LinearLayout linearSendReminder,
      @NonNull SwitchCompat switchDeviceRotated, @NonNull SwitchCompat switchSchedulingReminder,
      @NonNull SwitchCompat switchShareSchedule, @NonNull TextView textViewSendReminderValue,
      @NonNull TextView textViewSpacesOnSignOutValue) {
    this.rootView = rootView;
    this.linearClearSpacesOnSignOut = linearClearSpacesOnSignOut;
    this.linearSendReminder = linearSendReminder;
    this.switchDeviceRotated = switchDeviceRotated;
    this.switchSchedulingReminder = switchSchedulingReminder;
    this.switchShareSchedule = switchShareSchedule;
    this.textViewSendReminderValue = textViewSendReminderValue;
    this.textViewSpacesOnSignOutValue = textViewSpacesOnSignOutValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root and not the parent.
    // The parent still supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(ResourceIds.preferences_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or a NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup writes id before it searches, so after a break id holds the first missing view.
    // For example, if linearSendReminder is absent, the first lookup succeeded and the message
    // names linearSendReminder.
    missingId: {
      id = ResourceIdsPrimary.linearClearSpacesOnSignOut;
      // findChildViewById searches the root's descendants. The checks run in this order, so once
      // one view is missing the later ones are not looked up.
      LinearLayout linearClearSpacesOnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (linearClearSpacesOnSignOut == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.linearSendReminder;
      LinearLayout linearSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearSendReminder == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.switchDeviceRotated;
      SwitchCompat switchDeviceRotated = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceRotated == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.switchSchedulingReminder;
      SwitchCompat switchSchedulingReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedulingReminder == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.switchShareSchedule;
      SwitchCompat switchShareSchedule = ViewBindings.findChildViewById(rootView, id);
      if (switchShareSchedule == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSendReminderValue;
      TextView textViewSendReminderValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendReminderValue == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSpacesOnSignOutValue;
      TextView textViewSpacesOnSignOutValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpacesOnSignOutValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a different root type fails with
      // ClassCastException.
      return new PreferencesFragmentBinding((ScrollView) rootView, linearClearSpacesOnSignOut,
          linearSendReminder, switchDeviceRotated, switchSchedulingReminder, switchShareSchedule,
          textViewSendReminderValue, textViewSpacesOnSignOutValue);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
