/*
 * Holds typed references to a ConstraintLayout root and its four children: a country-code Spinner,
 * a content EditText and two TextViews. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind looks up each child by ID and either builds a fully populated
 * instance or throws, so no public field is ever null.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ViewBasicQuestionTextInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Spinner countryCodeSpinner;

    @NonNull
    public final EditText editTextContent;

    @NonNull
    public final TextView textViewMaxLength;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after finding
     * every child.
     */
    private ViewBasicQuestionTextInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull Spinner countryCodeSpinner, @NonNull EditText editTextContent,
            @NonNull TextView textViewMaxLength, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.countryCodeSpinner = countryCodeSpinner;
        this.editTextContent = editTextContent;
        this.textViewMaxLength = textViewMaxLength;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBasicQuestionTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBasicQuestionTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // that suit parent without adding it yet. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(ResourceIds.viewBasicQuestionTextInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBasicQuestionTextInputBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still set to the ID just tried, and the
        // return inside the block skips the throw. For example, if the Spinner and EditText are
        // found but textViewMaxLength is not, id ends as that ID and textViewTitle is never looked
        // up.
        missingId: {
            id = ResourceIdsPrimary.countryCodeSpinner;
            Spinner countryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeSpinner == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.editTextContent;
            EditText editTextContent = ViewBindings.findChildViewById(rootView, id);
            if (editTextContent == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewMaxLength;
            TextView textViewMaxLength = ViewBindings.findChildViewById(rootView, id);
            if (textViewMaxLength == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast is unchecked: a root that is not a ConstraintLayout fails here with
            // ClassCastException, even when all four children were found.
            return new ViewBasicQuestionTextInputBinding((ConstraintLayout) rootView, countryCodeSpinner, editTextContent,
                    textViewMaxLength, textViewTitle);
        }
        // getResourceName turns the failing ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
