/*
 * Holds typed references to the views of a grouped selector row: a container, an avatar, a radio
 * button and two text views. inflate builds the row and hands it to bind, which looks up each
 * child by id and fails on the first one that is missing. There is no model, no observation and no
 * rebinding, so callers set the views directly.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIdsPrimary;

public final class ItemSelectorGroupedBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the inflated row, returned by getRoot. Kept apart from the inner constraintLayout
     * child.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageViewAvatar;
    @NonNull
    public final android.widget.RadioButton radioButton;
    @NonNull
    public final android.widget.TextView textViewDetail;
    @NonNull
    public final android.widget.TextView textViewItem;

    /**
     * Private, so instances come only from bind once every required child has been found.
     */
    private ItemSelectorGroupedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.google.android.material.imageview.ShapeableImageView imageViewAvatar
        , android.widget.RadioButton radioButton
        , android.widget.TextView textViewDetail
        , android.widget.TextView textViewItem
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageViewAvatar = imageViewAvatar;
        this.radioButton = radioButton;
        this.textViewDetail = textViewDetail;
        this.textViewItem = textViewItem;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectorGroupedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectorGroupedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root to the parent by hand. A true
        // attachToParent therefore needs a non-null parent, or addView throws.
        android.view.View root = inflater.inflate(LayoutIds.item_selector_grouped, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectorGroupedBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the first missing child.
        // Lookups run in this order, and any null stops the search.
        missingId: {
            id = ResourceIdsPrimary.constraintLayout;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.imageViewAvatar;
            com.google.android.material.imageview.ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.radioButton;
            android.widget.RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewDetail;
            android.widget.TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
            if (textViewDetail == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewItem;
            android.widget.TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
            if (textViewItem == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout. Any other root type
            // throws ClassCastException even if every child is present.
            return new ItemSelectorGroupedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, constraintLayout, imageViewAvatar, radioButton, textViewDetail, textViewItem);
        }
        // Reports the full resource name of the missing id, for example the textViewItem entry
        // when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
