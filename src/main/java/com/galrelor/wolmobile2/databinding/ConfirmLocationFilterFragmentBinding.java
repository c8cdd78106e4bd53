/*
 * Binds the location filter layout. inflate inflates the layout and hands the root to bind, which
 * finds the confirm button, the locations list and the search field by id, in that order, under
 * the root. The first child not found stops bind with a NullPointerException naming that id;
 * otherwise the three children and the root, cast to ConstraintLayout, form the binding.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ConfirmLocationFilterFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RecyclerView recyclerViewLocations;
    @NonNull
    public final SearchView searchViewLocations;

    private ConfirmLocationFilterFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull RecyclerView recyclerViewLocations, @NonNull SearchView searchViewLocations) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.recyclerViewLocations = recyclerViewLocations;
        this.searchViewLocations = searchViewLocations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmLocationFilterFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id currently sought so the exception after the block names the one that was
        // missing, e.g. resIdRecyclerViewLocations when the button was found but the list was not.
        int i = ResourceIdsPrimary.resIdBtnConfirm;
        missingId: {
            Button btnConfirm = ViewBindings.findChildViewById(rootView, i);
            if (btnConfirm == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdRecyclerViewLocations;
            RecyclerView recyclerViewLocations = ViewBindings.findChildViewById(rootView, i);
            if (recyclerViewLocations == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdSearchViewLocations;
            SearchView searchViewLocations = ViewBindings.findChildViewById(rootView, i);
            if (searchViewLocations == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ConfirmLocationFilterFragmentBinding((ConstraintLayout) rootView, btnConfirm,
                    recyclerViewLocations, searchViewLocations);
        }
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ConfirmLocationFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmLocationFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params and never attaches here; attachment, when
        // asked for, happens next and then needs a non-null parent.
        View root = inflater.inflate(ResourceIds.resIdConfirmLocationFilterFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
