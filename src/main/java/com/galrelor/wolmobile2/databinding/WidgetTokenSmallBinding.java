/*
 * Plain view binding for the small token widget, rooted in a LinearLayout with an ImageView, an
 * inner LinearLayout and three TextViews. inflate inflates widget_token_small and hands its root
 * to bind. bind resolves the five children by id in order and builds the binding only when all of
 * them are present. It shares several id constants with the large token binding but looks up
 * linearMain2 instead of linearMain, so any view bound here must contain linearMain2.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class WidgetTokenSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewCode;

    @NonNull
    public final LinearLayout linearMain2;

    @NonNull
    public final TextView textViewExpired;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewTapToSelectToken;

    /**
     * Private, so every instance comes from bind after all five lookups have succeeded.
     */
    private WidgetTokenSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCode,
            @NonNull LinearLayout linearMain2, @NonNull TextView textViewExpired,
            @NonNull TextView textViewName, @NonNull TextView textViewTapToSelectToken) {
        this.rootView = rootView;
        this.imageViewCode = imageViewCode;
        this.linearMain2 = linearMain2;
        this.textViewExpired = textViewExpired;
        this.textViewName = textViewName;
        this.textViewTapToSelectToken = textViewTapToSelectToken;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTokenSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTokenSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root its layout params; it is added to the parent
        // separately, and only when asked.
        View root = inflater.inflate(ResourceIds.widget_token_small, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTokenSmallBinding bind(@NonNull View rootView) {
        // on a missing view, breaks out with its id
        int id;
        missingId: {
            // Example: if imageViewCode and linearMain2 are found but textViewExpired is absent,
            // id holds textViewExpired's constant when the block breaks, and textViewName and
            // textViewTapToSelectToken are never searched.
            id = ResourceIdsPrimary.imageViewCode;
            ImageView imageViewCode = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCode == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.linearMain2;
            // The variable's type decides the cast, so a view of another class under linearMain2
            // throws ClassCastException here.
            LinearLayout linearMain2 = ViewBindings.findChildViewById(rootView, id);
            if (linearMain2 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewExpired;
            TextView textViewExpired = ViewBindings.findChildViewById(rootView, id);
            if (textViewExpired == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewName;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTapToSelectToken;
            TextView textViewTapToSelectToken = ViewBindings.findChildViewById(rootView, id);
            if (textViewTapToSelectToken == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WidgetTokenSmallBinding((LinearLayout) rootView, imageViewCode, linearMain2,
                    textViewExpired, textViewName, textViewTapToSelectToken);
        }
        // The failed id is turned into its resource name so the exception message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
