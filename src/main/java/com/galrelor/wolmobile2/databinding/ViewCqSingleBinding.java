/*
 * Binds a ConstraintLayout root with a RecyclerView, a NestedScrollView and two TextViews. Both
 * inflate overloads inflate the layout and call bind, which may also be given a view inflated
 * elsewhere. bind finds the four children by ID in a fixed order and throws at the first one it
 * cannot find, so a returned binding never holds a null view.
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

public final class ViewCqSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up as a descendant of the root, not the root itself; the root is a separate
     * ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textViewSelectionAnOption;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private; only bind constructs instances, after every lookup has succeeded.
     */
    private ViewCqSingleBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull TextView textViewSelectionAnOption, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textViewSelectionAnOption = textViewSelectionAnOption;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCqSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with no parent and no attaching, so the root gets no
        // container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCqSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout parameters from parent. Attaching happens afterwards
        // through addView, which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds.viewCqSingle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCqSingleBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A null at any check breaks out of this block with id naming that view. For example, if
        // scrollView and textViewTitle are both absent, the break happens at scrollView and
        // textViewTitle is never searched for.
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

            id = ResourceIdsPrimary.textViewSelectionAnOption;
            TextView textViewSelectionAnOption = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectionAnOption == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Only reachable with all four views found. An unchecked cast makes a
            // non-ConstraintLayout root fail with ClassCastException.
            return new ViewCqSingleBinding((ConstraintLayout) rootView, recyclerView, scrollView,
                    textViewSelectionAnOption, textViewTitle);
        }
        // The failing ID is resolved to a package:type/entry name and appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
