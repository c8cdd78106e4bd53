/*
 * Declares the typed binding for the profile_location layout: it exposes the layout's views,
 * including the nested ProfileTopCommonBinding, and three bindable inputs whose setters a subclass
 * implements. Each static inflate and bind overload fills in the default component where none is
 * given and ends in ViewDataBinding's inflateInternal or bind, always with
 * LayoutIds.profile_location.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.LayoutIds;

public abstract class ProfileLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrganisation;

  @NonNull
  public final RecyclerView recyclerViewProfileLocation;

  @NonNull
  public final TextView textViewAccess;

  @NonNull
  public final TextView textViewLocationTitle;

  /**
   * Binding of the included layout; the implementation forwards the user, image URL and signed-in
   * time to it rather than binding them to views here.
   */
  @NonNull
  public final ProfileTopCommonBinding topProfile;

  /**
   * Protected so the implementing setters can write them; the getters return whatever was last
   * set, or null before any set.
   */
  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mSignedInTimeStr;

  @Bindable
  protected UserModel mUser;

  protected ProfileLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrganisation, RecyclerView recyclerViewProfileLocation, TextView textViewAccess,
      TextView textViewLocationTitle, ProfileTopCommonBinding topProfile) {
    // _localFieldCount is how many observed fields the subclass tracks; the implementation passes
    // 1 for topProfile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrganisation = btnOrganisation;
    this.recyclerViewProfileLocation = recyclerViewProfileLocation;
    this.textViewAccess = textViewAccess;
    this.textViewLocationTitle = textViewLocationTitle;
    this.topProfile = topProfile;
  }

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  @Nullable
  public String getSignedInTimeStr() {
    return mSignedInTimeStr;
  }

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  /**
   * The implementation stores the value, marks a dirty bit and requests a rebind, so views update
   * on the next binding pass.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  public abstract void setSignedInTimeStr(@Nullable String signedInTimeStr);

  public abstract void setUser(@Nullable UserModel user);

  @NonNull
  public static ProfileLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The call goes to the overload that takes a component, with the default component as the
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to inflation: with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.profile_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.profile_location, null, false, component);
  }

  public static ProfileLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id and casts the result to this type.
    return (ProfileLocationBinding)bind(component, view, LayoutIds.profile_location);
  }
}
