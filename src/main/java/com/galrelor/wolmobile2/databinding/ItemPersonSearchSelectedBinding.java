/*
 * Declares the view references and the model field for the item_person_search_selected layout: a
 * selection image and a name text, tied to a CustomFieldPersonModel rather than the search item
 * model used by ItemPersonSearchBinding. Its inflate and bind overloads pass the
 * item_person_search_selected id to ViewDataBinding and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. setData is abstract, and the
 * subclass must keep the model in mData for getData.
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

import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonModel;

public abstract class ItemPersonSearchSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPersonSelected;

  @NonNull
  public final TextView textViewPersonName;

  /**
   * Set by the subclass's setData and returned by getData; null until a model is set.
   */
  protected CustomFieldPersonModel mData;

  /**
   * Both views are stored as passed, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemPersonSearchSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewPersonSelected, TextView textViewPersonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPersonSelected = imageViewPersonSelected;
    this.textViewPersonName = textViewPersonName;
  }

  public abstract void setData(@Nullable CustomFieldPersonModel model);

  @Nullable
  public CustomFieldPersonModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPersonSearchSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root, attachToRoot and component are passed through with the item_person_search_selected
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ItemPersonSearchSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonSearchSelectedBinding>inflateInternal(inflater, ResourceIds.item_person_search_selected, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below with the default
   * component.
   */
  @NonNull
  public static ItemPersonSearchSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonSearchSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonSearchSelectedBinding>inflateInternal(inflater, ResourceIds.item_person_search_selected, null, false, component);
  }

  /**
   * Meant for a view inflated from item_person_search_selected; the cast in the overload below
   * relies on that.
   */
  public static ItemPersonSearchSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonSearchSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonSearchSelectedBinding)bind(component, view, ResourceIds.item_person_search_selected);
  }
}
