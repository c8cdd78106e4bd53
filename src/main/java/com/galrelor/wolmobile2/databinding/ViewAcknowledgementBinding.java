/*
 * Gives typed access to the acknowledgement layout, a ScrollView root holding two TextViews found
 * by id. inflate creates the layout and hands it to bind, which checks both text views in turn and
 * throws NullPointerException naming the first one not found.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewAcknowledgementBinding implements ViewBinding {
    @NonNull
    public final TextView textViewAcknowledgement;
    @NonNull
    public final TextView textViewName;
    @NonNull
    private final ScrollView rootView;

    private ViewAcknowledgementBinding(@NonNull ScrollView rootView,
            @NonNull TextView textViewAcknowledgement, @NonNull TextView textViewName) {
        this.rootView = rootView;
        this.textViewAcknowledgement = textViewAcknowledgement;
        this.textViewName = textViewName;
    }

    /**
     * The root is cast to ScrollView without a check, so it must be the layout's own root.
     */
    @NonNull
    public static ViewAcknowledgementBinding bind(@NonNull View rootView) {
        // a missing view breaks out of the block and is reported by its id
        int id;
missingId: {
            id = ResourceIdsPrimary.textViewAcknowledgement;
            TextView textViewAcknowledgement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewAcknowledgement == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so a failure names the view just searched for;
            // if only textViewName is missing, its resource name is the one reported.
            id = ResourceIdsPrimary.textViewName;
            TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            return new ViewAcknowledgementBinding((ScrollView) rootView, textViewAcknowledgement,
                    textViewName);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so bind always receives the inflated root; parent still
        // supplies layout params, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(ResourceIds.viewAcknowledgement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
