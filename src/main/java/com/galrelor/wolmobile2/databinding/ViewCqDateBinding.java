/*
 * Binds a ConstraintLayout root holding a DatePicker and a title TextView. Either inflate overload
 * inflates the layout and passes it to bind, which finds both children by ID and throws if either
 * is absent.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ViewCqDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private; reached only from bind once both children have been found.
     */
    private ViewCqDateBinding(@NonNull ConstraintLayout rootView, @NonNull DatePicker datePicker,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCqDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCqDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent, but the view is attached by the addView below. For
        // that reason parent must not be null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.viewCqDate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCqDateBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // If the DatePicker is found but the title is not, the second null check breaks out with
        // id equal to ResourceIdsPrimary.textViewTitle, and that is the name reported below.
        missingId: {
            id = ResourceIdsPrimary.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of any other type fails here with
            // ClassCastException.
            return new ViewCqDateBinding((ConstraintLayout) rootView, datePicker, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
