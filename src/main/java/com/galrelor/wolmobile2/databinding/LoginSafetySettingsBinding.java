/*
 * Wraps the safety settings layout: two switches with their label, description and status texts,
 * an inner ConstraintLayout and two plain views. bind looks each of these up by id under rootView
 * and builds the binding only if all are found. The root itself is also exposed as
 * rootSafetySettings, so that field and getRoot return the same view. A missing view makes bind
 * throw a NullPointerException carrying that view's resource name.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

/**
 * Instances exist only through inflate or bind; every field is final and set once in the
 * constructor.
 */
public final class LoginSafetySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootSafetySettings;

  @NonNull
  public final Switch switchLocation;

  @NonNull
  public final Switch switchNotifications;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewLocationDesc;

  @NonNull
  public final TextView textViewLocationEnabled;

  @NonNull
  public final TextView textViewNotifications;

  @NonNull
  public final TextView textViewNotificationsDesc;

  @NonNull
  public final TextView textViewNotificationsEnabled;

  /**
   * Exposed as plain View, so callers need a cast for any subtype methods.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LoginSafetySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout rootSafetySettings,
      @NonNull Switch switchLocation, @NonNull Switch switchNotifications,
      @NonNull TextView textView2, @NonNull TextView textViewLocation,
      @NonNull TextView textViewLocationDesc, @NonNull TextView textViewLocationEnabled,
      @NonNull TextView textViewNotifications, @NonNull TextView textViewNotificationsDesc,
      @NonNull TextView textViewNotificationsEnabled, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rootSafetySettings = rootSafetySettings;
    this.switchLocation = switchLocation;
    this.switchNotifications = switchNotifications;
    this.textView2 = textView2;
    this.textViewLocation = textViewLocation;
    this.textViewLocationDesc = textViewLocationDesc;
    this.textViewLocationEnabled = textViewLocationEnabled;
    this.textViewNotifications = textViewNotifications;
    this.textViewNotificationsDesc = textViewNotificationsDesc;
    this.textViewNotificationsEnabled = textViewNotificationsEnabled;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSafetySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSafetySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(ResourceIds.login_safety_settings, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSafetySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view in the order
    // constraintLayout, switchLocation, switchNotifications, the six texts, then view2 and view3.
    missingId: {
      id = ResourceIdsPrimary.constraintLayout;
      // Searched among the root's children, so this is a view inside the root and not the root
      // itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Reused from the root instead of looked up, so this step cannot fail; the cast throws
      // ClassCastException if the root is of another type.
      ConstraintLayout rootSafetySettings = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.switchLocation;
      Switch switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.switchNotifications;
      Switch switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewLocationDesc;
      TextView textViewLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationDesc == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewLocationEnabled;
      TextView textViewLocationEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationEnabled == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewNotifications;
      TextView textViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifications == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewNotificationsDesc;
      TextView textViewNotificationsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationsDesc == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewNotificationsEnabled;
      TextView textViewNotificationsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationsEnabled == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view2;
      // Any view type matches here, since the target is plain View.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new LoginSafetySettingsBinding((ConstraintLayout) rootView, constraintLayout,
          rootSafetySettings, switchLocation, switchNotifications, textView2, textViewLocation,
          textViewLocationDesc, textViewLocationEnabled, textViewNotifications,
          textViewNotificationsDesc, textViewNotificationsEnabled, view2, view3);
    }
    // Reached only by a break; the resource name comes from the id held at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
