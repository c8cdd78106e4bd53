/*
 * Abstract binding for the item_confirm_location_filter layout, holding one RadioButton and a
 * bindable LocationReportFilterModel. The concrete subclass implements setData and the refresh of
 * the view. The static factories all resolve to the library's inflateInternal or bind with this
 * layout id, and fall back to DataBindingUtil's default component when none is passed.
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

import com.galrelor.wolmobile2.models.report.LocationReportFilterModel;

import app.resources2.ResourceIds;

public abstract class ItemConfirmLocationFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonLocation;

  @Bindable
  protected LocationReportFilterModel mData;

  protected ItemConfirmLocationFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonLocation = radioButtonLocation;
  }

  /**
   * Implementations have to assign mData here, since getData returns that field unchanged.
   */
  public abstract void setData(@Nullable LocationReportFilterModel data);

  @Nullable
  public LocationReportFilterModel getData() {
    return mData;
  }

  @NonNull
  public static ItemConfirmLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path passes the same layout id, so all overloads yield the filter item layout.
    return ViewDataBinding.<ItemConfirmLocationFilterBinding>inflateInternal(inflater, ResourceIds.item_confirm_location_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConfirmLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no root, so the returned view has no parent and no parent layout
    // params.
    return ViewDataBinding.<ItemConfirmLocationFilterBinding>inflateInternal(inflater, ResourceIds.item_confirm_location_filter, null, false, component);
  }

  public static ItemConfirmLocationFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmLocationFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemConfirmLocationFilterBinding)bind(component, view, ResourceIds.item_confirm_location_filter);
  }
}
