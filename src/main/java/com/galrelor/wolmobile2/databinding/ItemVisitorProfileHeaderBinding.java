/*
 * Abstract data binding for the visitor profile header layout. It holds the six views of that
 * layout and five bindable values: name, online status, user type, organisation and photo URL. The
 * setters are abstract, so a subclass decides how a stored value reaches the views, while the
 * getters here only return the stored field. The static inflate and bind methods tie this type to
 * the item_visitor_profile_header resource id, and each overload without a component delegates to
 * its deprecated counterpart using the default binding component.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ResourceIds;

public abstract class ItemVisitorProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ShapeableImageView status;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewUserType;

  /**
   * The bindable values are written only by the subclass setters, and the getters below return
   * them unchanged, so each is null until its setter runs.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected Boolean mOnlineStatus;

  @Bindable
  protected String mUserType;

  @Bindable
  protected String mOrganisation;

  @Bindable
  protected String mPhotoUrl;

  /**
   * The views arrive already resolved and cast by the subclass. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ItemVisitorProfileHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageViewAvatar, ImageView imageViewBackground,
      ShapeableImageView status, TextView textViewLocation, TextView textViewName,
      TextView textViewUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBackground = imageViewBackground;
    this.status = status;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewUserType = textViewUserType;
  }

  /**
   * An implementation must store the value in mName and schedule a rebind; otherwise getName and
   * the on-screen text drift apart.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setOnlineStatus(@Nullable Boolean onlineStatus);

  @Nullable
  public Boolean getOnlineStatus() {
    return mOnlineStatus;
  }

  public abstract void setUserType(@Nullable String userType);

  @Nullable
  public String getUserType() {
    return mUserType;
  }

  public abstract void setOrganisation(@Nullable String organisation);

  @Nullable
  public String getOrganisation() {
    return mOrganisation;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @Nullable
  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  @NonNull
  public static ItemVisitorProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemVisitorProfileHeaderBinding>inflateInternal(inflater, ResourceIds.item_visitor_profile_header, null, false, component);
  }

  @NonNull
  public static ItemVisitorProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflateInternal as given, together with this layout's
    // resource id.
    return ViewDataBinding.<ItemVisitorProfileHeaderBinding>inflateInternal(inflater, ResourceIds.item_visitor_profile_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitorProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_visitor_profile_header layout, because the binding is
    // looked up by that id before the cast.
    return (ItemVisitorProfileHeaderBinding)bind(component, view, ResourceIds.item_visitor_profile_header);
  }
}
