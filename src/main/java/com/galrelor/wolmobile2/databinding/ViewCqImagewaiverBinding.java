/*
 * Binds a ConstraintLayout root with eight required children: a nested ConstraintLayout, a
 * RecyclerView, a SignatureView, an ImageSlider and four TextViews. SignatureView and ImageSlider
 * are the program's own view classes, found and typed the same way as the platform widgets. Both
 * inflate overloads end in bind, which checks every child before building the binding and
 * otherwise throws, naming the first absent one.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.home.sign.customquestions.SignatureView;
import com.galrelor.wolmobile2.view.ImageSlider;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ViewCqImagewaiverBinding implements ViewBinding {
    /**
     * The layout's outer view. It is separate from imageWaiverRoot, because findChildViewById only
     * searches below the root, so that field is always a descendant.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageWaiverRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final TextView textViewImageTitle;

    @NonNull
    public final TextView textViewSelectionAnOption;

    @NonNull
    public final TextView textViewSignature;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final ImageSlider viewPagerImages;

    /**
     * Private; only bind builds instances, once all eight lookups have succeeded.
     */
    private ViewCqImagewaiverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageWaiverRoot, @NonNull RecyclerView recyclerView,
            @NonNull SignatureView signatureView, @NonNull TextView textViewImageTitle,
            @NonNull TextView textViewSelectionAnOption, @NonNull TextView textViewSignature,
            @NonNull TextView textViewTitle, @NonNull ImageSlider viewPagerImages) {
        this.rootView = rootView;
        this.imageWaiverRoot = imageWaiverRoot;
        this.recyclerView = recyclerView;
        this.signatureView = signatureView;
        this.textViewImageTitle = textViewImageTitle;
        this.textViewSelectionAnOption = textViewSelectionAnOption;
        this.textViewSignature = textViewSignature;
        this.textViewTitle = textViewTitle;
        this.viewPagerImages = viewPagerImages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCqImagewaiverBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root then has no
        // container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCqImagewaiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to create fitting layout parameters. The explicit addView
        // then attaches the root, so attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(ResourceIds.viewCqImagewaiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCqImagewaiverBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // For example, when the SignatureView is missing, the first two lookups succeed, id is set
        // to ResourceIdsPrimary.signatureView, the null check breaks out, and the five later
        // lookups never run.
        missingId: {
            id = ResourceIdsPrimary.imageWaiverRoot;
            ConstraintLayout imageWaiverRoot = ViewBindings.findChildViewById(rootView, id);
            if (imageWaiverRoot == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.signatureView;
            // findChildViewById is generic, so its result is assigned to SignatureView with no
            // explicit cast. A view with this ID of another type would fail with
            // ClassCastException at this assignment.
            SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewImageTitle;
            TextView textViewImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewImageTitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewSelectionAnOption;
            TextView textViewSelectionAnOption = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectionAnOption == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewSignature;
            TextView textViewSignature = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignature == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.viewPagerImages;
            ImageSlider viewPagerImages = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerImages == null) {
                break missingId;
            }

            // Reached only when every child was found. The root is cast unchecked to
            // ConstraintLayout.
            return new ViewCqImagewaiverBinding((ConstraintLayout) rootView, imageWaiverRoot,
                    recyclerView, signatureView, textViewImageTitle, textViewSelectionAnOption,
                    textViewSignature, textViewTitle, viewPagerImages);
        }
        // id still holds the ID whose lookup returned null; its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
