/*
 * Declares the three views of the profile header and the user it shows, for a concrete binding to
 * fill. The constructor stores the avatar, location and name views it is given. setUser is left to
 * the subclass, while getUser returns the stored mUser. Both inflate methods end in
 * inflateInternal with item_profile_new_header; the short form passes the default component.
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

import com.galrelor.wolmobile2.models.UserModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ResourceIds;

/**
 * Base binding for the profile header: avatar, name and current location of the user.
 */
public abstract class ItemProfileNewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  /**
   * Marked Bindable so a subclass setter can notify observers of the user property; mUser stays
   * null until a user is set.
   */
  @Bindable
  protected UserModel mUser;

  protected ItemProfileNewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageViewAvatar, TextView textViewLocation, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
  }

  public abstract void setUser(@Nullable UserModel user);

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  @NonNull
  public static ItemProfileNewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileNewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemProfileNewHeaderBinding>inflateInternal(inflater, ResourceIds.item_profile_new_header, root, attachToRoot, component);
  }
}
