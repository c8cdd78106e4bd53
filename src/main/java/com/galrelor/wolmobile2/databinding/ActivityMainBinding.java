/*
 * Binds the main layout, whose root is a DrawerLayout. bind looks up the toolbar include, two
 * buttons, the main content, the fragment host, the navigation view, a Pulsator and one more
 * button in a fixed order. Each lookup first stores its id in i, so the first one that returns
 * null is reported by resource name in a NullPointerException. inflate always inflates detached,
 * attaches to the parent only when asked, and then calls bind.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.galrelor.wolmobile2.view.component.Pulsator;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ActivityMainBinding implements ViewBinding {
    public final LayoutToolbarBinding appbar;
    public final Button btnSOS;
    public final Button btnSettings;
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout mainContent;
    public final FragmentContainerView navHostFragment;
    public final NavigationView navigationView;
    public final Pulsator pulsatorSOS;
    /**
     * Private, and the same object as the public drawerLayout field, because bind casts rootView
     * to fill both.
     */
    private final DrawerLayout rootView;
    public final Button viewBlockBackBtn;

    @Override // viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    private ActivityMainBinding(DrawerLayout rootView, LayoutToolbarBinding appbar, Button btnSOS, Button btnSettings, DrawerLayout drawerLayout, ConstraintLayout mainContent, FragmentContainerView navHostFragment, NavigationView navigationView, Pulsator pulsatorSOS, Button viewBlockBackBtn) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnSOS = btnSOS;
        this.btnSettings = btnSettings;
        this.drawerLayout = drawerLayout;
        this.mainContent = mainContent;
        this.navHostFragment = navHostFragment;
        this.navigationView = navigationView;
        this.pulsatorSOS = pulsatorSOS;
        this.viewBlockBackBtn = viewBlockBackBtn;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done separately below, so the
        // root that bind receives is always the DrawerLayout.
        View root = inflater.inflate(ResourceIds.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        String missingId;
        int i = ResourceIdsPrimary.appbar;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            // Builds the nested toolbar binding from the appbar view; a failure inside it comes
            // from LayoutToolbarBinding, not from this method.
            LayoutToolbarBinding bind = LayoutToolbarBinding.bind(findChildViewById);
            i = ResourceIdsPrimary.btnSOS;
            Button button = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button != null) {
                i = ResourceIdsPrimary.btnSettings;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button2 != null) {
                    // drawerLayout is the root cast, not a lookup, so a root that is not a
                    // DrawerLayout throws ClassCastException rather than the missing-view error.
                    DrawerLayout drawerLayout = (DrawerLayout) rootView;
                    // Unlike in ActivityLoginBinding, mainContent here is a child found by id, not
                    // the root.
                    i = ResourceIdsPrimary.mainContent;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (constraintLayout != null) {
                        i = ResourceIdsPrimary.navHostFragment;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
                        if (fragmentContainerView != null) {
                            i = ResourceIdsPrimary.navigationView;
                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, i);
                            if (navigationView != null) {
                                i = ResourceIdsPrimary.pulsatorSOS;
                                Pulsator pulsator = (Pulsator) ViewBindings.findChildViewById(rootView, i);
                                if (pulsator != null) {
                                    // viewBlockBackBtn is typed as a Button here, while
                                    // ActivityLoginBinding types it as a plain View.
                                    i = ResourceIdsPrimary.viewBlockBackBtn;
                                    Button button3 = (Button) ViewBindings.findChildViewById(rootView, i);
                                    if (button3 != null) {
                                        // The root appears twice in the arguments, first as
                                        // rootView and again as drawerLayout.
                                        return new ActivityMainBinding((DrawerLayout) rootView, bind, button, button2, drawerLayout, constraintLayout, fragmentContainerView, navigationView, pulsator, button3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id held in i into its full resource name for the error message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
