/*
 * Plain view binding for the large token widget layout, rooted in a LinearLayout and exposing two
 * ImageViews, an inner LinearLayout and nine TextViews. inflate inflates widget_token_big and
 * passes the root to bind. bind resolves each child by id in declaration order and constructs the
 * binding only after all twelve are found. A missing view stops binding at once with a
 * NullPointerException naming that view's resource. Several ids here, such as imageViewCode,
 * textViewExpired, textViewName and textViewTapToSelectToken, are the same constants the small
 * token binding looks up.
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

public final class WidgetTokenBigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewCode;

    @NonNull
    public final LinearLayout linearMain;

    @NonNull
    public final TextView textViewExpired;

    @NonNull
    public final TextView textViewIssued;

    @NonNull
    public final TextView textViewLocation;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewOrganization;

    @NonNull
    public final TextView textViewSignedInTime;

    @NonNull
    public final TextView textViewTapToSelectToken;

    @NonNull
    public final TextView textViewTokenIDNumber;

    @NonNull
    public final TextView textViewType;

    @NonNull
    public final ImageView viewLine;

    /**
     * Private, so instances come only from bind, after all twelve lookups have returned non-null
     * views.
     */
    private WidgetTokenBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCode,
            @NonNull LinearLayout linearMain, @NonNull TextView textViewExpired,
            @NonNull TextView textViewIssued, @NonNull TextView textViewLocation,
            @NonNull TextView textViewName, @NonNull TextView textViewOrganization,
            @NonNull TextView textViewSignedInTime, @NonNull TextView textViewTapToSelectToken,
            @NonNull TextView textViewTokenIDNumber, @NonNull TextView textViewType,
            @NonNull ImageView viewLine) {
        this.rootView = rootView;
        this.imageViewCode = imageViewCode;
        this.linearMain = linearMain;
        this.textViewExpired = textViewExpired;
        this.textViewIssued = textViewIssued;
        this.textViewLocation = textViewLocation;
        this.textViewName = textViewName;
        this.textViewOrganization = textViewOrganization;
        this.textViewSignedInTime = textViewSignedInTime;
        this.textViewTapToSelectToken = textViewTapToSelectToken;
        this.textViewTokenIDNumber = textViewTokenIDNumber;
        this.textViewType = textViewType;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTokenBigBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTokenBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the root even when it is not attached; attachment
        // is done separately below.
        View root = inflater.inflate(ResourceIds.widget_token_big, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTokenBigBinding bind(@NonNull View rootView) {
        // on a missing view, breaks out with its id
        int id;
        missingId: {
            // Example: in a layout missing only textViewOrganization, the first six lookups
            // succeed, id is set to textViewOrganization's constant, the null check breaks out,
            // and the remaining five views are never searched.
            id = ResourceIdsPrimary.imageViewCode;
            // The variable's type decides the cast, so a view of another class under this id
            // throws ClassCastException at this assignment.
            ImageView imageViewCode = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCode == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.linearMain;
            LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
            if (linearMain == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewExpired;
            TextView textViewExpired = ViewBindings.findChildViewById(rootView, id);
            if (textViewExpired == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewIssued;
            TextView textViewIssued = ViewBindings.findChildViewById(rootView, id);
            if (textViewIssued == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewLocation;
            TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewLocation == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewName;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewOrganization;
            TextView textViewOrganization = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrganization == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewSignedInTime;
            TextView textViewSignedInTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignedInTime == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTapToSelectToken;
            TextView textViewTapToSelectToken = ViewBindings.findChildViewById(rootView, id);
            if (textViewTapToSelectToken == null) {
                break missingId;
            }

            // Each step follows the same pattern: set id first, then look up, then break on null,
            // so the reported id always matches the failed lookup.
            id = ResourceIdsPrimary.textViewTokenIDNumber;
            TextView textViewTokenIDNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewTokenIDNumber == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewType;
            TextView textViewType = ViewBindings.findChildViewById(rootView, id);
            if (textViewType == null) {
                break missingId;
            }

            // viewLine is looked up as an ImageView, not a plain View; a view of a different class
            // under this id fails at this assignment.
            id = ResourceIdsPrimary.viewLine;
            ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WidgetTokenBigBinding((LinearLayout) rootView, imageViewCode, linearMain,
                    textViewExpired, textViewIssued, textViewLocation, textViewName,
                    textViewOrganization, textViewSignedInTime, textViewTapToSelectToken,
                    textViewTokenIDNumber, textViewType, viewLine);
        }
        // getResourceName gives the resource name of the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
