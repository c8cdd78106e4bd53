/*
 * Abstract binding for the item_confirm_location layout. It holds the single RadioButton and the
 * bindable LocationModel variable, and a subclass supplies setData and the view refresh. Every
 * static factory ends in the data-binding library's inflateInternal or bind, always with this
 * layout's id, and uses DataBindingUtil's default component when the caller gives none.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.LocationModel;

import app.resources2.ResourceIds;

public abstract class ItemConfirmLocationBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonLocation;

  @Bindable
  protected LocationModel mData;

  protected ItemConfirmLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButtonLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonLocation = radioButtonLocation;
  }

  /**
   * An implementation must store the value in mData and schedule a rebind, because getData only
   * reads that field.
   */
  public abstract void setData(@Nullable LocationModel data);

  @Nullable
  public LocationModel getData() {
    return mData;
  }

  @NonNull
  public static ItemConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so each inflate overload produces the same layout.
    return ViewDataBinding.<ItemConfirmLocationBinding>inflateInternal(inflater, ResourceIds.item_confirm_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the item view comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<ItemConfirmLocationBinding>inflateInternal(inflater, ResourceIds.item_confirm_location, null, false, component);
  }

  public static ItemConfirmLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConfirmLocationBinding)bind(component, view, ResourceIds.item_confirm_location);
  }
}
