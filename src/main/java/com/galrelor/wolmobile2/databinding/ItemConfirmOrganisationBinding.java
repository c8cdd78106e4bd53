/*
 * Abstract binding for the item_confirm_organisation layout, holding one RadioButton and a
 * bindable OrganisationLocationsModel. A subclass provides setData and updates the view. Each
 * static factory goes through the library's inflateInternal or bind with this layout's id, and
 * substitutes DataBindingUtil's default component when the caller passes none.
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

import com.galrelor.wolmobile2.models.OrganisationLocationsModel;

import app.resources2.ResourceIds;

public abstract class ItemConfirmOrganisationBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonLocation;

  @Bindable
  protected OrganisationLocationsModel mData;

  protected ItemConfirmOrganisationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonLocation = radioButtonLocation;
  }

  /**
   * An implementation must store the argument in mData; otherwise getData keeps returning the old
   * value.
   */
  public abstract void setData(@Nullable OrganisationLocationsModel data);

  @Nullable
  public OrganisationLocationsModel getData() {
    return mData;
  }

  @NonNull
  public static ItemConfirmOrganisationBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so any overload inflates item_confirm_organisation.
    return ViewDataBinding.<ItemConfirmOrganisationBinding>inflateInternal(inflater, ResourceIds.item_confirm_organisation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConfirmOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root and with attach false, the view is returned detached and with no parent
    // layout params.
    return ViewDataBinding.<ItemConfirmOrganisationBinding>inflateInternal(inflater, ResourceIds.item_confirm_organisation, null, false, component);
  }

  public static ItemConfirmOrganisationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmOrganisationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemConfirmOrganisationBinding)bind(component, view, ResourceIds.item_confirm_organisation);
  }
}
