/*
 * Binds the auto sign-in location setup layout, whose root is a NestedScrollView, to typed fields.
 * The fields are a RecyclerView, a foreground-service switch, two description texts and two plain
 * views. inflate loads the layout unattached, adds it to the parent only on request, and calls
 * bind. bind checks six children in a fixed order, and all of them must be present. The first
 * failed lookup stops the search and throws a NullPointerException carrying that view's resource
 * name.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class AutoSignInSetupLocationFragmentBinding implements ViewBinding {
  
  private final NestedScrollView rootView;

  
  public final RecyclerView recyclerView;
  
  public final SwitchCompat switchForegroundService;
  
  public final TextView textViewDesc;
  
  public final TextView textViewDesc2;
  
  /**
   * Typed only as View, so callers need a cast to reach any widget-specific methods on view6 or
   * view7.
   */
  public final View view6;
  
  public final View view7;

  private AutoSignInSetupLocationFragmentBinding(NestedScrollView rootView,
      RecyclerView recyclerView, SwitchCompat switchForegroundService, TextView textViewDesc,
      TextView textViewDesc2, View view6, View view7) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.switchForegroundService = switchForegroundService;
    this.textViewDesc = textViewDesc;
    this.textViewDesc2 = textViewDesc2;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  
  public static AutoSignInSetupLocationFragmentBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  
  public static AutoSignInSetupLocationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching happens separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(ResourceIds.auto_sign_in_setup_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static AutoSignInSetupLocationFragmentBinding bind(View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several views are missing. With
    // both textViewDesc2 and view7 absent, the message names textViewDesc2.
    missingId: {
      id = ResourceIdsPrimary.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.switchForegroundService;
      SwitchCompat switchForegroundService = ViewBindings.findChildViewById(rootView, id);
      if (switchForegroundService == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDesc2;
      TextView textViewDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc2 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Casts the root assuming the layout root is a NestedScrollView; any other root type fails
      // with ClassCastException.
      return new AutoSignInSetupLocationFragmentBinding((NestedScrollView) rootView, recyclerView,
          switchForegroundService, textViewDesc, textViewDesc2, view6, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing view's name, because the lookups after it never
    // ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
