/*
 * Plain view binding for a sign-in/out widget layout rooted in a LinearLayout, holding eight child
 * views: two buttons, a frame and a list for locations, two linear containers and two text views.
 * inflate inflates widget_sign_in_out and hands the root to bind. bind looks up each view by id in
 * a fixed order and either builds the binding or throws on the first view it cannot find. The
 * object keeps no other state, and callers read the public final fields directly.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class WidgetSignInOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSOS;

    @NonNull
    public final Button buttonSign;

    @NonNull
    public final FrameLayout frameLayoutLocationList;

    @NonNull
    public final LinearLayout linearButtons;

    @NonNull
    public final LinearLayout linearTopViews;

    @NonNull
    public final ListView listViewLocations;

    @NonNull
    public final TextView textViewNoFavoriteLocation;

    @NonNull
    public final TextView textViewSignContent;

    /**
     * Private, so every instance comes from bind after all eight lookups have succeeded, which is
     * what makes each field non-null.
     */
    private WidgetSignInOutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSOS,
            @NonNull Button buttonSign, @NonNull FrameLayout frameLayoutLocationList,
            @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearTopViews,
            @NonNull ListView listViewLocations, @NonNull TextView textViewNoFavoriteLocation,
            @NonNull TextView textViewSignContent) {
        this.rootView = rootView;
        this.buttonSOS = buttonSOS;
        this.buttonSign = buttonSign;
        this.frameLayoutLocationList = frameLayoutLocationList;
        this.linearButtons = linearButtons;
        this.linearTopViews = linearTopViews;
        this.listViewLocations = listViewLocations;
        this.textViewNoFavoriteLocation = textViewNoFavoriteLocation;
        this.textViewSignContent = textViewSignContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSignInOutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSignInOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets its layout params, and it is then added by hand
        // only when asked.
        View root = inflater.inflate(ResourceIds.widget_sign_in_out, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSignInOutBinding bind(@NonNull View rootView) {
        // on a missing view, breaks out with its id
        int id;
        // Lookups run in the order the fields are declared, and the first null stops the block, so
        // later views are never searched. For example, if buttonSOS is found but buttonSign is
        // not, id holds buttonSign's constant when the break runs, and the exception names that
        // resource.
        missingId: {
            id = ResourceIdsPrimary.buttonSOS;
            // The view's type comes from the variable it is assigned to, so a view of another
            // class under this id fails with ClassCastException at this assignment.
            Button buttonSOS = ViewBindings.findChildViewById(rootView, id);
            if (buttonSOS == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.buttonSign;
            Button buttonSign = ViewBindings.findChildViewById(rootView, id);
            if (buttonSign == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.frameLayoutLocationList;
            FrameLayout frameLayoutLocationList = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutLocationList == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.linearButtons;
            LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearButtons == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.linearTopViews;
            LinearLayout linearTopViews = ViewBindings.findChildViewById(rootView, id);
            if (linearTopViews == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.listViewLocations;
            ListView listViewLocations = ViewBindings.findChildViewById(rootView, id);
            if (listViewLocations == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewNoFavoriteLocation;
            TextView textViewNoFavoriteLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoFavoriteLocation == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewSignContent;
            TextView textViewSignContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignContent == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new WidgetSignInOutBinding((LinearLayout) rootView, buttonSOS, buttonSign,
                    frameLayoutLocationList, linearButtons, linearTopViews, listViewLocations,
                    textViewNoFavoriteLocation, textViewSignContent);
        }
        // The numeric id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
