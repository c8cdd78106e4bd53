/*
 * Declares the views and two bindable values, a title string and a color int, for an information
 * label layout with a close button and a text view; a subclass implements the setters. The inflate
 * and bind overloads all route to ViewDataBinding's inflateInternal or bind with the
 * information_label layout id. They fill in DataBindingUtil's default component when none is given
 * and cast the result to this type.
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

import app.resources2.ResourceIds;

public abstract class InformationLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView textViewInfo;

  @Bindable
  protected String mTitle;

  /**
   * This is a primitive int, so it starts at 0 rather than null until setColor runs.
   */
  @Bindable
  protected int mColor;

  protected InformationLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView textViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.textViewInfo = textViewInfo;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Takes a primitive, so callers cannot pass null; the subclass's setVariable unboxes its Object
   * argument before calling this.
   */
  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  @NonNull
  public static InformationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The call resolves to the Object overload, with the default component as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InformationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (InformationLabelBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.information_label, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static InformationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root where it
    // is needed.
    return (InformationLabelBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.information_label, null, false, component);
  }

  /**
   * The view must already have been inflated from information_label, because the binding is looked
   * up by that layout id.
   */
  public static InformationLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (InformationLabelBinding)bind(component, view, ResourceIds.information_label);
  }
}
