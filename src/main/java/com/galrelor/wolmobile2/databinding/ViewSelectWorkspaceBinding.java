/*
 * Binds the view_select_workspace layout, exposing its ImageView and RecyclerView as final fields
 * under a ConstraintLayout root; both inflate overloads finish by calling bind, which is also the
 * entry point for a view that is already inflated.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewSelectWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFloorPlan;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind supplies both children once each has been found.
   */
  private ViewSelectWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFloorPlan, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageViewFloorPlan = imageViewFloorPlan;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned view is the layout root
    // that bind expects; attaching is done separately below.
    View root = inflater.inflate(ResourceIds.view_select_workspace, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectWorkspaceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break keeps id at the failing lookup's value for the message below.
    missingId: {
      id = ResourceIdsPrimary.imageViewFloorPlan;
      ImageView imageViewFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFloorPlan == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ViewSelectWorkspaceBinding((ConstraintLayout) rootView, imageViewFloorPlan,
          recyclerView);
    }
    // If both children are absent, the message names imageViewFloorPlan because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
