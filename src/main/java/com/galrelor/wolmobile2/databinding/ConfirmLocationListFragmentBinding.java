/*
 * Binds a layout made of a location list and a search field under a ConstraintLayout root. inflate
 * produces the root and passes it to bind, which locates the RecyclerView and then the SearchView
 * by id. The first one absent raises a NullPointerException with its resource name, so a returned
 * binding never holds a missing view.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ConfirmLocationListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewLocations;
    @NonNull
    public final SearchView searchViewLocations;

    private ConfirmLocationListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewLocations, @NonNull SearchView searchViewLocations) {
        this.rootView = rootView;
        this.recyclerViewLocations = recyclerViewLocations;
        this.searchViewLocations = searchViewLocations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmLocationListFragmentBinding bind(@NonNull View rootView) {
        int i = ResourceIdsPrimary.resIdRecyclerViewLocations;
        // The labeled block lets each failed check jump past the return to one shared error path,
        // with i still set to the failed id, e.g. resIdSearchViewLocations when only the list
        // exists.
        missingId: {
            RecyclerView recyclerViewLocations = ViewBindings.findChildViewById(rootView, i);
            if (recyclerViewLocations == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdSearchViewLocations;
            SearchView searchViewLocations = ViewBindings.findChildViewById(rootView, i);
            if (searchViewLocations == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ConfirmLocationListFragmentBinding((ConstraintLayout) rootView, recyclerViewLocations,
                    searchViewLocations);
        }
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ConfirmLocationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmLocationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the root is added to it afterwards when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(ResourceIds.resIdConfirmLocationListFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
