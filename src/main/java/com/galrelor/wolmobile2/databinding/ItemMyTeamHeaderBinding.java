/*
 * Base binding for a header row with one text view and no data variables. It exposes that view and
 * static factories that inflate the item_my_team_header layout or attach to an already inflated
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work. Callers need only inflate or bind, because there is no
 * model to set.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class ItemMyTeamHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewMyTeam;

    protected ItemMyTeamHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewMyTeam) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once, after the subclass has already resolved the view from the layout.
        this.textViewMyTeam = textViewMyTeam;
    }

    @NonNull
    public static ItemMyTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root is not attached and no parent layout params apply.
        return ViewDataBinding.<ItemMyTeamHeaderBinding>inflateInternal(inflater, ResourceIds.item_my_team_header, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemMyTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyTeamHeaderBinding>inflateInternal(inflater, ResourceIds.item_my_team_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyTeamHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemMyTeamHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from this layout.
        return (ItemMyTeamHeaderBinding) ViewDataBinding.<ItemMyTeamHeaderBinding>bind(component, view, ResourceIds.item_my_team_header);
    }
}
