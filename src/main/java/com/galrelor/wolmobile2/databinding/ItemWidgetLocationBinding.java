/*
 * View binding for a location widget item whose root is a LinearLayout holding two text views, a
 * name and a distance. It has no bindable variables. inflate always creates the layout without
 * attaching and then adds it to the parent itself if asked, and bind resolves the two children by
 * id. bind throws a NullPointerException naming the first child id that is missing.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ItemWidgetLocationBinding implements ViewBinding {
  /**
   * This is the same object as rootItemWidgetLocation, because bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootItemWidgetLocation;

  @NonNull
  public final TextView textViewLocationDistance;

  @NonNull
  public final TextView textViewLocationName;

  private ItemWidgetLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootItemWidgetLocation,
      @NonNull TextView textViewLocationDistance, @NonNull TextView textViewLocationName) {
    this.rootView = rootView;
    this.rootItemWidgetLocation = rootItemWidgetLocation;
    this.textViewLocationDistance = textViewLocationDistance;
    this.textViewLocationName = textViewLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so when it is true the parent must be non-null
    // for addView. For example, calling inflate(inflater, null, true) fails at addView.
    View root = inflater.inflate(ResourceIds.item_widget_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetLocationBinding bind(@NonNull View rootView) {
    // The root view itself is the rootItemWidgetLocation view. A root that is not a LinearLayout
    // fails here with a ClassCastException.
    LinearLayout rootItemWidgetLocation = (LinearLayout) rootView;

    int id;
    // id is assigned before each lookup, so when a lookup returns null the break leaves id holding
    // the missing child's id for the error message.
    missingId: {
      id = ResourceIdsPrimary.textViewLocationDistance;
      TextView textViewLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationDistance == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewLocationName;
      TextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      return new ItemWidgetLocationBinding((LinearLayout) rootView, rootItemWidgetLocation,
          textViewLocationDistance, textViewLocationName);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
