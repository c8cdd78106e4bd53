/*
 * Declares the view references and the model field for the item_person_search layout: a selection
 * image and a name text, tied to a CustomFieldPersonSearchItemModel. The inflate and bind
 * overloads all pass the item_person_search layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. setData is abstract; the
 * subclass keeps the model in mData so that getData returns it.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonSearchItemModel;

public abstract class ItemPersonSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPersonSelected;

  @NonNull
  public final TextView textViewPersonName;

  /**
   * Written by the subclass's setData and read by getData; null until a model is set.
   */
  protected CustomFieldPersonSearchItemModel mData;

  /**
   * Both views are stored as passed, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemPersonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewPersonSelected, TextView textViewPersonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPersonSelected = imageViewPersonSelected;
    this.textViewPersonName = textViewPersonName;
  }

  public abstract void setData(@Nullable CustomFieldPersonSearchItemModel model);

  @Nullable
  public CustomFieldPersonSearchItemModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPersonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root, attachToRoot and component are passed through with the item_person_search layout id.
   */
  @NonNull
  @Deprecated
  public static ItemPersonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonSearchBinding>inflateInternal(inflater, ResourceIds.item_person_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below with the default
   * component.
   */
  @NonNull
  public static ItemPersonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonSearchBinding>inflateInternal(inflater, ResourceIds.item_person_search, null, false, component);
  }

  /**
   * Meant for a view inflated from item_person_search; the cast in the overload below relies on
   * that.
   */
  public static ItemPersonSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonSearchBinding)bind(component, view, ResourceIds.item_person_search);
  }
}
