/*
 * Declares the abstract binding for the profile_top_common layout, which the token and
 * qualification profile bindings include as their topProfile. It exposes the avatar image, the top
 * background image, and the location, name and signed-in time text views as public final fields.
 * It also holds three bindable values (image URL, signed-in time string and user), which a
 * subclass sets and the getters return. The static inflate and bind overloads create or attach an
 * instance for R.layout.profile_top_common, and the short overloads fill in DataBindingUtil's
 * default component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.UserModel;

public abstract class ProfileTopCommonBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageViewAvatar;
    @NonNull
    public final android.widget.ImageView imageViewTopBg;
    @NonNull
    public final android.widget.TextView textViewLocation;
    @NonNull
    public final android.widget.TextView textViewName;
    @NonNull
    public final android.widget.TextView textViewSignedInTime;
    /**
     * These fields are protected so the subclass setters can assign them; containing bindings fill
     * them from their own copies during their executeBindings.
     */
    @Bindable
    protected String mImgUrl;
    @Bindable
    protected String mSignedInTimeStr;
    @Bindable
    protected UserModel mUser;

    protected ProfileTopCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView imageViewAvatar
        , android.widget.ImageView imageViewTopBg
        , android.widget.TextView textViewLocation
        , android.widget.TextView textViewName
        , android.widget.TextView textViewSignedInTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewTopBg = imageViewTopBg;
        this.textViewLocation = textViewLocation;
        this.textViewName = textViewName;
        this.textViewSignedInTime = textViewSignedInTime;
    }

    /**
     * Containing bindings call these setters in executeBindings and then call executeBindingsOn,
     * so the values take effect in that same pass.
     */
    public abstract void setImgUrl(@Nullable String ImgUrl);
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }
    public abstract void setSignedInTimeStr(@Nullable String SignedInTimeStr);
    @Nullable
    public String getSignedInTimeStr() {
        return mSignedInTimeStr;
    }
    public abstract void setUser(@Nullable UserModel User);
    @Nullable
    public UserModel getUser() {
        return mUser;
    }
    @NonNull
    public static ProfileTopCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileTopCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached to anything.
        return (ProfileTopCommonBinding)inflateInternal(inflater, com.galrelor.wolmobile2.R.layout.profile_top_common, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ProfileTopCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileTopCommonBinding)inflateInternal(inflater, com.galrelor.wolmobile2.R.layout.profile_top_common, root, attachToRoot, component);
    }
    public static ProfileTopCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileTopCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view comes from R.layout.profile_top_common, the layout id
        // passed to ViewDataBinding's bind.
        return (ProfileTopCommonBinding)bind(component, view, com.galrelor.wolmobile2.R.layout.profile_top_common);
    }
}
