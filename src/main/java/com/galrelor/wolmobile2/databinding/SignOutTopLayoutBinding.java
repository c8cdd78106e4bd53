/*
 * Declares the data-bound API of the sign-out top layout: four view fields (a follow button, a
 * list of signed-in items and two location text views), three LiveData variables with abstract
 * setters and plain getters, and static factories. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the base bind. Both use the sign-out
 * layout id and the default DataBindingComponent unless one is passed, and each result is cast to
 * this type.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class SignOutTopLayoutBinding extends ViewDataBinding {

        /**
         * Each getter returns the reference a subclass setter last stored, or null before any.
         */
        protected LiveData mIsSignedInAsRemote;
            
        protected LiveData mIsSignedIn;
            
        protected LiveData mSignedIn;
        
    @NonNull
    public final Button btnLocationFollow;
    @NonNull
    public final RecyclerView recyclerViewSignedInItems;
    @NonNull
    public final TextView tvLocationName;
    @NonNull
    public final TextView tvLocationTrackingOn;
    

    protected SignOutTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLocationFollow
        , RecyclerView recyclerViewSignedInItems
        , TextView tvLocationName
        , TextView tvLocationTrackingOn
    ) {
        // The base class records component, root and slot count first; the views, already resolved
        // by the subclass, are then only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocationFollow = btnLocationFollow;
        this.recyclerViewSignedInItems = recyclerViewSignedInItems;
        this.tvLocationName = tvLocationName;
        this.tvLocationTrackingOn = tvLocationTrackingOn;
    }

    public abstract void setIsSignedInAsRemote(@Nullable LiveData IsSignedInAsRemote);

    public LiveData getIsSignedInAsRemote() {
        return mIsSignedInAsRemote;
    }

    public abstract void setIsSignedIn(@Nullable LiveData IsSignedIn);

    public LiveData getIsSignedIn() {
        return mIsSignedIn;
    }

    public abstract void setSignedIn(@Nullable LiveData SignedIn);

    public LiveData getSignedIn() {
        return mSignedIn;
    }

    @NonNull
    public static SignOutTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return SignOutTopLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignOutTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params when present and receives the view only if attachToRoot is
        // true.
        return SignOutTopLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignOutTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SignOutTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.signOutTopLayout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SignOutTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SignOutTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.signOutTopLayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SignOutTopLayoutBinding bind(@NonNull View view) {
        // Falls back to the default component held by DataBindingUtil.
        return SignOutTopLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignOutTopLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to come from the sign-out top layout.
        return (SignOutTopLayoutBinding)bind(bindingComponent, view, ResourceIds.signOutTopLayout);
    }
}
