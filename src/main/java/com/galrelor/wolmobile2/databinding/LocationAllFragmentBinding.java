/*
 * Binds the all-locations layout: a LinearLayout root with a search field and a list of locations.
 * inflate creates the layout and hands it to bind, which finds the RecyclerView and the SearchView
 * by id and stores them for callers.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.R;

public final class LocationAllFragmentBinding implements ViewBinding {

  /**
   * The root view of this binding. May be a layout root or the view specified in
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   */
  private final LinearLayout rootView;

  public final RecyclerView recyclerViewLocations;


  /**
   * This is the AppCompat SearchView, not android.widget.SearchView. A layout that uses the
   * framework widget would fail with ClassCastException when the lookup result is assigned.
   */
  public final SearchView searchViewLocations;

  private LocationAllFragmentBinding(LinearLayout  rootView,
      RecyclerView recyclerViewLocations, SearchView searchViewLocations) {
    this.rootView = rootView;
    this.recyclerViewLocations = recyclerViewLocations;
    this.searchViewLocations = searchViewLocations;
  }

  @Override
  public LinearLayout  getRoot() {
    return rootView;
  }

  public static LocationAllFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LocationAllFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so the location list
    // layout itself is what bind receives.
    View root = inflater.inflate(R.layout.location_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationAllFragmentBinding bind(View rootView) {
    int id;
    // The list is looked up before the search view, so a layout missing both reports
    // recyclerViewLocations.
    missingId: {
      id = R.id.recyclerViewLocations;
      RecyclerView recyclerViewLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocations == null) {
        break missingId;
      }

      id = R.id.searchViewLocations;
      SearchView searchViewLocations = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLocations == null) {
        break missingId;
      }

      return new LocationAllFragmentBinding((LinearLayout) rootView, recyclerViewLocations,
          searchViewLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
