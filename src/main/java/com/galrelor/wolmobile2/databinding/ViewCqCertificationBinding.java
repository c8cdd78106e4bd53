/*
 * Binds a form rooted in a NestedScrollView and holding twelve required views: a Group, a nested
 * ConstraintLayout, three EditTexts, an ImageView and six TextViews. The inflate overloads create
 * the layout and hand it to bind, which can also be called on a view inflated elsewhere. bind
 * checks the children one by one in a fixed order and throws on the first one it cannot find, so a
 * returned binding has every field set.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ViewCqCertificationBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so that getRoot can return it without a cast. Such a view takes
     * only one direct child, so the other bound views are reached as deeper descendants.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A ConstraintLayout Group is a helper view that references other views by ID. Here it is
     * looked up and required like any other child.
     */
    @NonNull
    public final Group constraintDocUploadGroup;

    @NonNull
    public final ConstraintLayout constraintFormLayout;

    @NonNull
    public final EditText editTextCertificationNumber;

    @NonNull
    public final EditText editTextValidFrom;

    @NonNull
    public final EditText editTextValidTo;

    @NonNull
    public final ImageView imageViewFile;

    @NonNull
    public final TextView textViewCertificationNumber;

    @NonNull
    public final TextView textViewDesc;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewUpdateStatus;

    @NonNull
    public final TextView textViewValidFrom;

    @NonNull
    public final TextView textViewValidTo;

    private ViewCqCertificationBinding(@NonNull NestedScrollView rootView,
            @NonNull Group constraintDocUploadGroup, @NonNull ConstraintLayout constraintFormLayout,
            @NonNull EditText editTextCertificationNumber, @NonNull EditText editTextValidFrom,
            @NonNull EditText editTextValidTo, @NonNull ImageView imageViewFile,
            @NonNull TextView textViewCertificationNumber, @NonNull TextView textViewDesc,
            @NonNull TextView textViewTitle, @NonNull TextView textViewUpdateStatus,
            @NonNull TextView textViewValidFrom, @NonNull TextView textViewValidTo) {
        this.rootView = rootView;
        this.constraintDocUploadGroup = constraintDocUploadGroup;
        this.constraintFormLayout = constraintFormLayout;
        this.editTextCertificationNumber = editTextCertificationNumber;
        this.editTextValidFrom = editTextValidFrom;
        this.editTextValidTo = editTextValidTo;
        this.imageViewFile = imageViewFile;
        this.textViewCertificationNumber = textViewCertificationNumber;
        this.textViewDesc = textViewDesc;
        this.textViewTitle = textViewTitle;
        this.textViewUpdateStatus = textViewUpdateStatus;
        this.textViewValidFrom = textViewValidFrom;
        this.textViewValidTo = textViewValidTo;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
     * scroll container without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCqCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are generated for the root and nothing is attached.
        // A caller that adds the root later must supply its own parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCqCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for it. Attaching is
        // left to the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(ResourceIds.viewCqCertification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCqCertificationBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Each null lookup breaks straight to the code after this labeled block, leaving id at the
        // ID that failed. Lookups run in field order, so if both editTextValidTo and textViewDesc
        // are missing, the message names editTextValidTo and textViewDesc is never checked.
        missingId: {
            // findChildViewById searches the children of rootView and everything under them, so
            // views nested at any depth below the scroll root are found from here.
            id = ResourceIdsPrimary.constraintDocUploadGroup;
            Group constraintDocUploadGroup = ViewBindings.findChildViewById(rootView, id);
            if (constraintDocUploadGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.constraintFormLayout;
            ConstraintLayout constraintFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintFormLayout == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.editTextCertificationNumber;
            EditText editTextCertificationNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextCertificationNumber == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.editTextValidFrom;
            EditText editTextValidFrom = ViewBindings.findChildViewById(rootView, id);
            if (editTextValidFrom == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.editTextValidTo;
            EditText editTextValidTo = ViewBindings.findChildViewById(rootView, id);
            if (editTextValidTo == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.imageViewFile;
            ImageView imageViewFile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFile == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewCertificationNumber;
            TextView textViewCertificationNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCertificationNumber == null) {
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

            id = ResourceIdsPrimary.textViewValidFrom;
            TextView textViewValidFrom = ViewBindings.findChildViewById(rootView, id);
            if (textViewValidFrom == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewValidTo;
            TextView textViewValidTo = ViewBindings.findChildViewById(rootView, id);
            if (textViewValidTo == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view. The unchecked cast throws
            // ClassCastException if the layout's root is not a NestedScrollView.
            return new ViewCqCertificationBinding((NestedScrollView) rootView,
                    constraintDocUploadGroup, constraintFormLayout, editTextCertificationNumber,
                    editTextValidFrom, editTextValidTo, imageViewFile, textViewCertificationNumber,
                    textViewDesc, textViewTitle, textViewUpdateStatus, textViewValidFrom,
                    textViewValidTo);
        }
        // Each successful lookup overwrites id before the next check, so here it holds the ID of
        // the lookup that failed. getResourceName turns that ID into a package:type/entry string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
