/*
 * Binds the landscape profile layout, whose root is a ConstraintLayout. bind looks up three
 * children by id in turn: the close button, a CircleIndicator3 and a ViewPager2. The object is
 * built only when all three are found. Otherwise the id of the first missing child is reported by
 * resource name in a NullPointerException. The inflate overloads inflate detached, attach only on
 * request and then call bind.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ActivityProfileLandscapeBinding implements ViewBinding {
    public final ImageButton btnClose;
    public final CircleIndicator3 pagerDots;
    private final ConstraintLayout rootView;
    public final ViewPager2 viewpagerContainer;

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityProfileLandscapeBinding(ConstraintLayout rootView, ImageButton btnClose, CircleIndicator3 pagerDots, ViewPager2 viewpagerContainer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.pagerDots = pagerDots;
        this.viewpagerContainer = viewpagerContainer;
    }

    public static ActivityProfileLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProfileLandscapeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false so that the returned view is the layout's own
        // root, which bind casts to ConstraintLayout.
        View root = inflater.inflate(ResourceIds.activity_profile_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileLandscapeBinding bind(View rootView) {
        String missingId;
        // Before each lookup, i is set to the id being searched for, so that after a failure it
        // names the missing view.
        int i = ResourceIdsPrimary.btnClose;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (imageButton != null) {
            i = ResourceIdsPrimary.pagerDots;
            CircleIndicator3 circleIndicator3 = (CircleIndicator3) ViewBindings.findChildViewById(rootView, i);
            if (circleIndicator3 != null) {
                i = ResourceIdsPrimary.viewpagerContainer;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
                if (viewPager2 != null) {
                    // The root is cast here; a root of another type would throw ClassCastException
                    // after all three lookups succeed.
                    return new ActivityProfileLandscapeBinding((ConstraintLayout) rootView, imageButton, circleIndicator3, viewPager2);
                }
            }
        }
        // If pagerDots is missing, for example, i still holds pagerDots and that resource name
        // goes into the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
