/*
 * Holds a typed reference to the single header TextView of a grouped selector header, whose root
 * is a LinearLayout. inflate builds the layout and passes it to bind, which throws when the header
 * view is missing.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIdsPrimary;

public final class ItemSelectorHeaderGroupedBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView textViewHeader;

    private ItemSelectorHeaderGroupedBinding(@NonNull android.widget.LinearLayout rootView, android.widget.TextView textViewHeader
    ) {
        this.rootView = rootView;
        this.textViewHeader = textViewHeader;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectorHeaderGroupedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectorHeaderGroupedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent by hand, so attachToParent
        // true requires a non-null parent.
        android.view.View root = inflater.inflate(LayoutIds.item_selector_header_grouped, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectorHeaderGroupedBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the error below can name it.
            id = ResourceIdsPrimary.textViewHeader;
            android.widget.TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new ItemSelectorHeaderGroupedBinding((android.widget.LinearLayout) rootView, textViewHeader);
        }
        // Reached only when the header view is missing. The NullPointerException message carries
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
