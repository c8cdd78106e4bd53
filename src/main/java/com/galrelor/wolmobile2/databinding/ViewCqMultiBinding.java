/*
 * Binds a ConstraintLayout root containing a RecyclerView, a NestedScrollView and two TextViews.
 * The inflate overloads produce the layout and pass it to bind, which can also wrap an existing
 * view. bind returns only after finding all four children by ID; otherwise it throws.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ViewCqMultiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under the root by ID, so it is a descendant here and not the root, which is a
     * ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textViewSelectionOptions;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private; bind calls it only after all four lookups have returned views.
     */
    private ViewCqMultiBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull TextView textViewSelectionOptions, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textViewSelectionOptions = textViewSelectionOptions;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCqMultiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout parameters are generated for the root and it is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCqMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters during inflation. Attaching happens only through the
        // addView call, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.viewCqMulti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCqMultiBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The reported ID depends on lookup order. If recyclerView is present but scrollView is
        // not, the break happens at the second check and textViewSelectionOptions and
        // textViewTitle are left unchecked.
        missingId: {
            id = ResourceIdsPrimary.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewSelectionOptions;
            TextView textViewSelectionOptions = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectionOptions == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The unchecked cast assumes the layout's root is a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new ViewCqMultiBinding((ConstraintLayout) rootView, recyclerView, scrollView,
                    textViewSelectionOptions, textViewTitle);
        }
        // Turns the failing ID into its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
