/*
 * Plain view binding for a notice row, with no data variables or rebind scheduling. inflate builds
 * the item_notices layout and hands the root to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all eight are present. rootView and
 * constraintLayout refer to the same root ConstraintLayout, and all fields are final, so a binding
 * never changes which views it holds. The first absent child ends the lookup with a
 * NullPointerException naming that child's resource.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ItemNoticesBinding implements ViewBinding {
    /**
     * Backing value for getRoot, and the same object as constraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayoutNotice;
    @NonNull
    public final ImageView imageViewNoRecentNotices;
    @NonNull
    public final TextView textViewNoticeContent;
    @NonNull
    public final TextView textViewNoticeDate;
    @NonNull
    public final TextView textViewNoticeLocation;
    @NonNull
    public final TextView textViewNoticeTitle;
    @NonNull
    public final View viewDot;
    @NonNull
    public final View viewRadius;

    private ItemNoticesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayoutNotice, @NonNull ImageView imageViewNoRecentNotices,
        @NonNull TextView textViewNoticeContent, @NonNull TextView textViewNoticeDate,
        @NonNull TextView textViewNoticeLocation, @NonNull TextView textViewNoticeTitle,
        @NonNull View viewDot, @NonNull View viewRadius) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.constraintLayoutNotice = constraintLayoutNotice;
        this.imageViewNoRecentNotices = imageViewNoRecentNotices;
        this.textViewNoticeContent = textViewNoticeContent;
        this.textViewNoticeDate = textViewNoticeDate;
        this.textViewNoticeLocation = textViewNoticeLocation;
        this.textViewNoticeTitle = textViewNoticeTitle;
        this.viewDot = viewDot;
        this.viewRadius = viewRadius;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so layout params meant for a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so the returned view is the item root, which
        // bind needs. Inflating with attachment would return the parent instead, so attaching is
        // done afterwards with addView.
        View root = inflater.inflate(ResourceIds.item_notices, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticesBinding bind(@NonNull View rootView) {
        // The first child view that is not found leaves the block with its id
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id just tried,
        // and the code after the block turns that id into the error message.
        missingId: {
            // The root itself is the outer layout, and the cast throws ClassCastException if the
            // root is another view type.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = ResourceIdsPrimary.constraintLayoutNotice;
            // findChildViewById returns null, rather than throwing, when no child carries the id.
            ConstraintLayout constraintLayoutNotice = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutNotice == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.imageViewNoRecentNotices;
            ImageView imageViewNoRecentNotices = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNoRecentNotices == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewNoticeContent;
            TextView textViewNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoticeContent == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewNoticeDate;
            TextView textViewNoticeDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoticeDate == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewNoticeLocation;
            TextView textViewNoticeLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoticeLocation == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewNoticeTitle;
            TextView textViewNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoticeTitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.viewDot;
            View viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.viewRadius;
            View viewRadius = ViewBindings.findChildViewById(rootView, id);
            if (viewRadius == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed, and the root is passed twice, as
            // rootView and as constraintLayout.
            return new ItemNoticesBinding((ConstraintLayout) rootView, constraintLayout,
                constraintLayoutNotice, imageViewNoRecentNotices, textViewNoticeContent,
                textViewNoticeDate, textViewNoticeLocation, textViewNoticeTitle, viewDot, viewRadius);
        }
        // Example: if textViewNoticeDate is absent, the first three lookups succeed and the fourth
        // breaks out. The message then ends with that view's full resource name as returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
