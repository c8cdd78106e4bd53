/*
 * Abstract data binding for the profile info layout. It exposes three image views (one a
 * ShapeableImageView), a RecyclerView and five TextViews as final fields. It also has three
 * bindable variables: an image URL, a signed-in time string and a user. The getters read the
 * protected fields, and the setters are abstract for a subclass to implement. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated overloads, which call the library with the profile_info layout id and cast the
 * result.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.UserModel;

public abstract class ProfileInfoBinding extends ViewDataBinding {
  /**
   * A Material ShapeableImageView, unlike the two plain ImageViews below.
   */
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewQRCode;

  @NonNull
  public final ImageView imageViewTopBg;

  @NonNull
  public final RecyclerView recyclerViewProfileInfo;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOrganisationName;

  @NonNull
  public final TextView textViewRole;

  @NonNull
  public final TextView textViewSignedInTime;

  /**
   * Starts as null. It is set through a subclass's setImgUrl and read back by getImgUrl.
   */
  @Bindable
  protected String mImgUrl;

  /**
   * Starts as null and is read back by getSignedInTimeStr.
   */
  @Bindable
  protected String mSignedInTimeStr;

  /**
   * Starts as null and is read back by getUser.
   */
  @Bindable
  protected UserModel mUser;

  /**
   * Every view arrives already looked up by a subclass. The parameter order must match the
   * subclass's call: five parameters share the TextView type, so swapping two of them would still
   * compile.
   */
  protected ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewAvatar, ImageView imageViewQRCode, ImageView imageViewTopBg,
      RecyclerView recyclerViewProfileInfo, TextView textViewLocation, TextView textViewName,
      TextView textViewOrganisationName, TextView textViewRole, TextView textViewSignedInTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewQRCode = imageViewQRCode;
    this.imageViewTopBg = imageViewTopBg;
    this.recyclerViewProfileInfo = recyclerViewProfileInfo;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewOrganisationName = textViewOrganisationName;
    this.textViewRole = textViewRole;
    this.textViewSignedInTime = textViewSignedInTime;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and passed as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is returned unattached.
    return (ProfileInfoBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.profile_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the library adds the inflated layout to root.
    return (ProfileInfoBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.profile_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the library builds this type for the profile_info layout.
    return (ProfileInfoBinding)ViewDataBinding.bind(bindingComponent, view, ResourceIds.profile_info);
  }

  /**
   * Gets the imgUrl.
   */
  @Nullable
  public String getImgUrl() {
    // Returns the stored value, or null if setImgUrl was never called.
    return mImgUrl;
  }

  /**
   * Sets the imgUrl.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  /**
   * Gets the signedInTimeStr.
   */
  @Nullable
  public String getSignedInTimeStr() {
    // Returns the stored value, or null if setSignedInTimeStr was never called.
    return mSignedInTimeStr;
  }

  /**
   * Sets the signedInTimeStr.
   */
  public abstract void setSignedInTimeStr(@Nullable String signedInTimeStr);

  /**
   * Gets the user.
   */
  @Nullable
  public UserModel getUser() {
    // Returns the stored value, or null if setUser was never called.
    return mUser;
  }

  /**
   * Sets the user.
   */
  public abstract void setUser(@Nullable UserModel user);
}
