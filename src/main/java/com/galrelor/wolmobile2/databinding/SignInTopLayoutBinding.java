/*
 * Declares the data-bound API of the sign-in top layout: two view fields, three LiveData
 * variables, and static factories. Subclasses implement the setters, and each getter returns what
 * was last stored. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload in the base bind, both with the sign-in layout id and the default DataBindingComponent
 * unless one is passed. The result is cast to this type.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIds;

public abstract class SignInTopLayoutBinding extends ViewDataBinding {

        /**
         * These are raw LiveData references; the value type is not checked here, and each is null
         * until a setter stores one.
         */
        protected LiveData mIsSignedIn;
            
        protected LiveData mSignedIn;
            
        protected LiveData mSelectedLocationModel;
        
    @NonNull
    public final LinearLayout linearSignIn;
    @NonNull
    public final TextView tvSignInDesc;
    

    protected SignInTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearSignIn
        , TextView tvSignInDesc
    ) {
        // _localFieldCount sets how many observed slots the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearSignIn = linearSignIn;
        this.tvSignInDesc = tvSignInDesc;
    }

    public abstract void setIsSignedIn(@Nullable LiveData IsSignedIn);

    public LiveData getIsSignedIn() {
        return mIsSignedIn;
    }

    public abstract void setSignedIn(@Nullable LiveData SignedIn);

    public LiveData getSignedIn() {
        return mSignedIn;
    }

    public abstract void setSelectedLocationModel(@Nullable LiveData SelectedLocationModel);

    public LiveData getSelectedLocationModel() {
        return mSelectedLocationModel;
    }

    @NonNull
    public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return SignInTopLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params when present and receives the view only if attachToRoot is
        // true.
        return SignInTopLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SignInTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.signInTopLayout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SignInTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.signInTopLayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SignInTopLayoutBinding bind(@NonNull View view) {
        return SignInTopLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignInTopLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to come from the sign-in top layout.
        return (SignInTopLayoutBinding)bind(bindingComponent, view, ResourceIds.signInTopLayout);
    }
}
