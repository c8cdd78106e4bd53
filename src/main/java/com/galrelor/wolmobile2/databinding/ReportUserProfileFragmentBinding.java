/*
 * Exposes the report-user-profile layout's sign-out button and profile list as public fields, and
 * offers static ways to inflate that layout or bind an existing view. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those hand the layout id
 * ResourceIds.reportUserProfileFragment to ViewDataBinding.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class ReportUserProfileFragmentBinding extends ViewDataBinding {

    public final Button btnSignOut;

    public final RecyclerView recyclerViewProfile;

    /**
     * The views arrive already looked up and are stored in final fields, so they stay fixed for
     * the binding's lifetime.
     */
    protected ReportUserProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnSignOut
            , RecyclerView recyclerViewProfile
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSignOut = btnSignOut;
        this.recyclerViewProfile = recyclerViewProfile;
    }

    @NonNull
    public static ReportUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           ViewGroup viewGroup, boolean attachToRoot) {
        // The default component is fetched and passed on; these overloads bind with the default
        // component.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReportUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReportUserProfileFragmentBinding bind(@NonNull View view) {
        // The view is expected to be the inflated root of this layout, since the layout id passed
        // on is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to viewGroup.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.reportUserProfileFragment, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ReportUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.reportUserProfileFragment, null, false, bindingComponent);
    }

    @Deprecated
    public static ReportUserProfileFragmentBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast relies on ViewDataBinding returning a binding of this type for this layout id.
        return (ReportUserProfileFragmentBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.reportUserProfileFragment);
    }
}
