/*
 * Typed access to a profile header made of an avatar, a delete button, a name, a location line and
 * an upload-image label, backed by a UserModel. inflate creates the views from the
 * item_edit_profile_new_header layout, and bind wraps a view already inflated from it. Each
 * overload without a component passes DataBindingUtil's default component to the one that takes
 * it. setUser is supplied by the concrete subclass, and getUser returns whatever was last stored
 * in mUser.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIds;

public abstract class ItemEditProfileNewHeaderBinding extends ViewDataBinding {
  /**
   * Found by view id. No user value is bound to it.
   */
  public final ShapeableImageView imageViewAvatar;

  /**
   * Exposed only as a field. No click handling is attached through this binding.
   */
  public final ImageButton imgBtnDelete;

  /**
   * Receives a composed location string, or a placeholder when the session is inactive.
   */
  public final TextView textViewLocation;

  public final TextView textViewName;

  /**
   * Located by id and not filled from the model.
   */
  public final TextView textViewUploadImage;

  protected UserModel mUser;

  protected ItemEditProfileNewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageViewAvatar, ImageButton imgBtnDelete,
      TextView textViewLocation, TextView textViewName, TextView textViewUploadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imgBtnDelete = imgBtnDelete;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewUploadImage = textViewUploadImage;
  }

  public abstract void setUser(UserModel user);

  public UserModel getUser() {
    return mUser;
  }

  public static ItemEditProfileNewHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileNewHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the header layout; with attachToRoot false, root only shapes the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_edit_profile_new_header, root, attachToRoot, component);
  }

  public static ItemEditProfileNewHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileNewHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Creates the header with no parent, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_edit_profile_new_header, null, false, component);
  }

  public static ItemEditProfileNewHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileNewHeaderBinding bind(View view,
      Object component) {
    // The view must have been inflated from item_edit_profile_new_header for this cast to hold.
    return (ItemEditProfileNewHeaderBinding)bind(component, view, ResourceIds.item_edit_profile_new_header);
  }
}
