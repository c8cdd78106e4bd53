/*
 * Holds the location name TextView of the user profile location access layout, together with two
 * variables: an expired flag and a location string. It provides factories that inflate or bind
 * ResourceIds.itemUserProfileLocationAccess. All inflate overloads end at
 * ViewDataBinding.inflateInternal, the short ones with no parent and no attachment, and bind casts
 * ViewDataBinding's bind result for the same layout id. Subclasses implement the two setters,
 * while the getters return the stored fields directly.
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

public abstract class ItemUserProfileLocationAccessBinding extends ViewDataBinding {
  public final TextView tvLocationName;

  /**
   * Boxed, so null is a third state, distinct from true and false, until setIsExpired runs.
   */
  protected Boolean mIsExpired;

  /**
   * Location text; it is null until setLocation is called.
   */
  protected String mLocation;

  /**
   * Stores the single view after ViewDataBinding has received the root and the local field count.
   */
  protected ItemUserProfileLocationAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocationName = tvLocationName;
  }

  public abstract void setIsExpired(Boolean data);

  public abstract void setLocation(String data);

  public Boolean getIsExpired() {
    return this.mIsExpired;
  }

  public String getLocation() {
    return this.mLocation;
  }

  @NonNull
  public static ItemUserProfileLocationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Ends in the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserProfileLocationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileLocationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserProfileLocationAccessBinding>inflateInternal(inflater, ResourceIds.itemUserProfileLocationAccess, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileLocationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the root.
    return ViewDataBinding.<ItemUserProfileLocationAccessBinding>inflateInternal(inflater, ResourceIds.itemUserProfileLocationAccess, null, false, component);
  }

  public static ItemUserProfileLocationAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserProfileLocationAccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUserProfileLocationAccessBinding)bind(component, view, ResourceIds.itemUserProfileLocationAccess);
  }
}
