/*
 * Binds the login layout. A nested toolbar binding comes from the view with the appbar id, and the
 * close button and the back-blocking view are looked up by id. The ConstraintLayout root is kept
 * twice, as the private root and as mainContent. The inflate overloads and bind work the same way
 * as in the other view bindings: each lookup first stores its id, so the first missing view is
 * named in a NullPointerException.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ActivityLoginBinding implements ViewBinding {
    public final LayoutToolbarBinding appbar;
    public final ImageButton btnClose;
    public final ConstraintLayout mainContent;
    private final ConstraintLayout rootView;
    public final View viewBlockBackBtn;

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityLoginBinding(ConstraintLayout rootView, LayoutToolbarBinding appbar, ImageButton btnClose, ConstraintLayout mainContent, View viewBlockBackBtn) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnClose = btnClose;
        this.mainContent = mainContent;
        this.viewBlockBackBtn = viewBlockBackBtn;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        String missingId;
        int i = ResourceIdsPrimary.appbar;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            // The appbar view is handed to LayoutToolbarBinding.bind, which does its own checks on
            // that subtree.
            LayoutToolbarBinding bind = LayoutToolbarBinding.bind(findChildViewById);
            i = ResourceIdsPrimary.btnClose;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
            if (imageButton != null) {
                // mainContent is not looked up by id; it is the root view itself, cast to
                // ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = ResourceIdsPrimary.viewBlockBackBtn;
                View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
                if (findChildViewById2 != null) {
                    // rootView and mainContent are the same object, cast twice.
                    return new ActivityLoginBinding((ConstraintLayout) rootView, bind, imageButton, constraintLayout, findChildViewById2);
                }
            }
        }
        // The message names whichever of appbar, btnClose or viewBlockBackBtn was not found.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
