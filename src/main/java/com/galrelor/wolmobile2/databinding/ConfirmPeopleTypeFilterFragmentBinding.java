/*
 * Declares the data-binding holder for a layout with a confirm button and a people-type list, with
 * no bindable variables. All four inflate overloads end in ViewDataBinding.inflateInternal on the
 * same layout resource. Both bind overloads cast the result of ViewDataBinding.bind on that
 * resource. The forms without a component argument supply DataBindingUtil's default one.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class ConfirmPeopleTypeFilterFragmentBinding extends ViewDataBinding {


    public final Button btnConfirm;


    public final RecyclerView recyclerViewPeopleType;

    /**
     * Subclasses pass the two views already located; the fields never change after construction.
     */
    protected ConfirmPeopleTypeFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm, RecyclerView recyclerViewPeopleType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.recyclerViewPeopleType = recyclerViewPeopleType;
    }

    @NonNull
    public static ConfirmPeopleTypeFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmPeopleTypeFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfirmPeopleTypeFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ConfirmPeopleTypeFilterFragmentBinding>inflateInternal(inflater, ResourceIds.resIdConfirmPeopleTypeFilterFragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConfirmPeopleTypeFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // Inflates with no parent and nothing attached, so the root gets no layout params from a
        // container.
        return ViewDataBinding.<ConfirmPeopleTypeFilterFragmentBinding>inflateInternal(inflater, ResourceIds.resIdConfirmPeopleTypeFilterFragment, null, false, component);
    }

    public static ConfirmPeopleTypeFilterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmPeopleTypeFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding made for this layout resource is of this type.
        return (ConfirmPeopleTypeFilterFragmentBinding)bind(component, view, ResourceIds.resIdConfirmPeopleTypeFilterFragment);
    }
}
