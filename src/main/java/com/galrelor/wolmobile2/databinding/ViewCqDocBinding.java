/*
 * Binds a ConstraintLayout root with an ImageView and three TextViews. The inflate overloads feed
 * into bind, which also accepts a view inflated elsewhere. It returns an instance only when all
 * four children are present under the root.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ViewCqDocBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewFile;

    @NonNull
    public final TextView textViewDesc;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewUpdateStatus;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private ViewCqDocBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewFile,
            @NonNull TextView textViewDesc, @NonNull TextView textViewTitle,
            @NonNull TextView textViewUpdateStatus) {
        this.rootView = rootView;
        this.imageViewFile = imageViewFile;
        this.textViewDesc = textViewDesc;
        this.textViewTitle = textViewTitle;
        this.textViewUpdateStatus = textViewUpdateStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCqDocBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCqDocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters here. Adding the root is done below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds.viewCqDoc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCqDocBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order below. If the root has no imageViewFile, the very first check
        // breaks out and none of the TextViews are searched for, so the message names
        // imageViewFile even if others are missing too.
        missingId: {
            id = ResourceIdsPrimary.imageViewFile;
            ImageView imageViewFile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFile == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewDesc;
            TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
            if (textViewDesc == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewUpdateStatus;
            TextView textViewUpdateStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewUpdateStatus == null) {
                break missingId;
            }

            return new ViewCqDocBinding((ConstraintLayout) rootView, imageViewFile, textViewDesc,
                    textViewTitle, textViewUpdateStatus);
        }
        // getResourceName gives the full package:type/entry name of the failing ID. An ID these
        // resources do not know makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
