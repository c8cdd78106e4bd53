/*
 * Declares the abstract binding for the profile_token layout. It keeps the layout's views as
 * public final fields and holds four bindable values (image URL, signed-in time string, token
 * model and user), which are read through plain getters. Their setters are left to a subclass,
 * which also schedules the rebind. The static inflate and bind methods create or attach an
 * instance for R.layout.profile_token; the shorter overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones that take it explicitly. The included top section
 * is exposed as topProfile, a nested ProfileTopCommonBinding.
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
import com.galrelor.wolmobile2.models.profiles.TokenModel;

public abstract class ProfileTokenBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintWithBarcode;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintWithQRCode;
    @NonNull
    public final android.widget.ImageView imageViewBarcode;
    @NonNull
    public final android.widget.ImageView imageViewQRCode;
    @NonNull
    public final android.widget.TextView textViewEmployeeType;
    @NonNull
    public final android.widget.TextView textViewExpiredBarcode;
    @NonNull
    public final android.widget.TextView textViewExpiredQRCode;
    @NonNull
    public final android.widget.TextView textViewIssuedBarcode;
    @NonNull
    public final android.widget.TextView textViewIssuedQRCode;
    @NonNull
    public final android.widget.TextView textViewOrganization;
    @NonNull
    public final android.widget.TextView textViewOrganizationName;
    @NonNull
    public final android.widget.TextView textViewTokenIDNumber;
    /**
     * Binding of the included profile_top_common layout; implementations forward user, imgUrl and
     * signedInTimeStr into it.
     */
    @NonNull
    public final com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding topProfile;
    /**
     * These fields are protected so the subclass setters can assign them; the getters below return
     * them as stored, and each is null until its setter runs.
     */
    @Bindable
    protected String mImgUrl;
    @Bindable
    protected String mSignedInTimeStr;
    @Bindable
    protected TokenModel mTokenModel;
    @Bindable
    protected UserModel mUser;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields; each view
     * argument is stored once into a final field.
     */
    protected ProfileTokenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintWithBarcode
        , androidx.constraintlayout.widget.ConstraintLayout constraintWithQRCode
        , android.widget.ImageView imageViewBarcode
        , android.widget.ImageView imageViewQRCode
        , android.widget.TextView textViewEmployeeType
        , android.widget.TextView textViewExpiredBarcode
        , android.widget.TextView textViewExpiredQRCode
        , android.widget.TextView textViewIssuedBarcode
        , android.widget.TextView textViewIssuedQRCode
        , android.widget.TextView textViewOrganization
        , android.widget.TextView textViewOrganizationName
        , android.widget.TextView textViewTokenIDNumber
        , com.galrelor.wolmobile2.databinding.ProfileTopCommonBinding topProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintWithBarcode = constraintWithBarcode;
        this.constraintWithQRCode = constraintWithQRCode;
        this.imageViewBarcode = imageViewBarcode;
        this.imageViewQRCode = imageViewQRCode;
        this.textViewEmployeeType = textViewEmployeeType;
        this.textViewExpiredBarcode = textViewExpiredBarcode;
        this.textViewExpiredQRCode = textViewExpiredQRCode;
        this.textViewIssuedBarcode = textViewIssuedBarcode;
        this.textViewIssuedQRCode = textViewIssuedQRCode;
        this.textViewOrganization = textViewOrganization;
        this.textViewOrganizationName = textViewOrganizationName;
        this.textViewTokenIDNumber = textViewTokenIDNumber;
        this.topProfile = topProfile;
    }

    /**
     * Left abstract because storing a value also has to mark dirty bits and request a rebind, and
     * that is done by the subclass.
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
    public abstract void setTokenModel(@Nullable TokenModel TokenModel);
    @Nullable
    public TokenModel getTokenModel() {
        return mTokenModel;
    }
    public abstract void setUser(@Nullable UserModel User);
    @Nullable
    public UserModel getUser() {
        return mUser;
    }
    @NonNull
    public static ProfileTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed straight through; with attachToRoot false, the root
        // only supplies layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached to any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates R.layout.profile_token and returns its binding, which is cast
        // to this type.
        return (ProfileTokenBinding)inflateInternal(inflater, com.galrelor.wolmobile2.R.layout.profile_token, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ProfileTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileTokenBinding)inflateInternal(inflater, com.galrelor.wolmobile2.R.layout.profile_token, root, attachToRoot, component);
    }
    /**
     * Wraps a view of this layout that is already inflated, using the default component.
     */
    public static ProfileTokenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileTokenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view belongs to R.layout.profile_token, the layout id passed
        // to ViewDataBinding's bind.
        return (ProfileTokenBinding)bind(component, view, com.galrelor.wolmobile2.R.layout.profile_token);
    }
}
