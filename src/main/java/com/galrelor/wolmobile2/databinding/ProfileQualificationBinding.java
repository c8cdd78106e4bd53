/*
 * Declares the typed binding for the profile_qualification layout: it exposes a qualification
 * list, three title text views and the nested ProfileTopCommonBinding, together with the same
 * three bindable inputs the other profile bindings take. The setters are left to a subclass, and
 * the static inflate and bind overloads supply the default component when none is given before
 * inflating or binding with LayoutIds.profile_qualification.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.LayoutIds;

public abstract class ProfileQualificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewProfileQualification;

  @NonNull
  public final TextView textViewExpiryTitle;

  @NonNull
  public final TextView textViewNumberTitle;

  @NonNull
  public final TextView textViewQualificationTitle;

  /**
   * Binding of the included top section; the inputs below exist to be passed on to it.
   */
  @NonNull
  public final ProfileTopCommonBinding topProfile;

  /**
   * Protected so the subclass setters can store into them; the getters return the last value set,
   * or null before any set.
   */
  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mSignedInTimeStr;

  @Bindable
  protected UserModel mUser;

  protected ProfileQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewProfileQualification,
      TextView textViewExpiryTitle, TextView textViewNumberTitle,
      TextView textViewQualificationTitle, ProfileTopCommonBinding topProfile) {
    // _localFieldCount tells the base class how many observed fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewProfileQualification = recyclerViewProfileQualification;
    this.textViewExpiryTitle = textViewExpiryTitle;
    this.textViewNumberTitle = textViewNumberTitle;
    this.textViewQualificationTitle = textViewQualificationTitle;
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
   * Each setter is expected to store the value and schedule a rebind through the implementation.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  public abstract void setSignedInTimeStr(@Nullable String signedInTimeStr);

  public abstract void setUser(@Nullable UserModel user);

  @NonNull
  public static ProfileQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The call goes to the overload that takes a component, with the default component as the
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes layout parameters from root but is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.profile_qualification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.profile_qualification, null, false, component);
  }

  public static ProfileQualificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileQualificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id and casts the result; the view must come from the
    // profile_qualification layout for the cast to hold.
    return (ProfileQualificationBinding)bind(component, view, LayoutIds.profile_qualification);
  }
}
