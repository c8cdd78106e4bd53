/*
 * Binds the basic question layout to typed view references. The inflate methods inflate the layout
 * resource and hand its root to bind. bind looks up each required child by id, in field order, and
 * builds the holder from the root and the seven children. If any lookup finds nothing, bind stops
 * at that id and throws a NullPointerException naming the resource, so a returned binding has
 * every field set.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class BasicQuestionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnPrevious;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final ConstraintLayout buttonsLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout navigationButtonsLayout;

    private BasicQuestionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnNo, @NonNull Button btnPrevious, @NonNull Button btnYes,
            @NonNull ConstraintLayout buttonsLayout, @NonNull ConstraintLayout container,
            @NonNull LinearLayout navigationButtonsLayout) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnNo = btnNo;
        this.btnPrevious = btnPrevious;
        this.btnYes = btnYes;
        this.buttonsLayout = buttonsLayout;
        this.container = container;
        this.navigationButtonsLayout = navigationButtonsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicQuestionFragmentBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so the code after the labeled block reports
        // exactly the one that failed. For example, if btnNext and btnNo are found but btnPrevious
        // is not, i equals resIdBtnPrevious when the exception is built.
        int i = ResourceIdsPrimary.resIdBtnNext;
        // Each failed check breaks out of this block, skipping the return and landing on the
        // shared error path below; the first missing view in lookup order is the one reported.
        missingId: {
            Button btnNext = ViewBindings.findChildViewById(rootView, i);
            if (btnNext == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdBtnNo;
            Button btnNo = ViewBindings.findChildViewById(rootView, i);
            if (btnNo == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdBtnPrevious;
            Button btnPrevious = ViewBindings.findChildViewById(rootView, i);
            if (btnPrevious == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdBtnYes;
            Button btnYes = ViewBindings.findChildViewById(rootView, i);
            if (btnYes == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdButtonsLayout;
            ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, i);
            if (buttonsLayout == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, i);
            if (container == null) {
                break missingId;
            }

            i = ResourceIdsPrimary.resIdNavigationButtonsLayout;
            LinearLayout navigationButtonsLayout = ViewBindings.findChildViewById(rootView, i);
            if (navigationButtonsLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new BasicQuestionFragmentBinding((ConstraintLayout) rootView, btnNext, btnNo, btnPrevious, btnYes,
                    buttonsLayout, container, navigationButtonsLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static BasicQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // detached, so bind always receives the layout root rather than the parent.
        View root = inflater.inflate(ResourceIds.resIdBasicQuestionFragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

}
