/*
 * Typed access to a one-radio-button row whose label comes from a PeopleTypeReportFilterModel. An
 * instance comes from inflate, which builds the views from the item_confirm_people_type_filter
 * layout, or from bind, which wraps a view already inflated from that layout. Each overload
 * without a component argument passes DataBindingUtil's default component to its counterpart. The
 * concrete subclass supplies setData. getData returns whatever was last stored in mData, which is
 * null before the first setData call.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel;

import app.resources2.ResourceIds;

public abstract class ItemConfirmPeopleTypeFilterBinding extends ViewDataBinding {
  /**
   * Its text is filled from the model's name each time bindings execute.
   */
  public final RadioButton radioButtonPeopleType;

  protected PeopleTypeReportFilterModel mData;

  protected ItemConfirmPeopleTypeFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonPeopleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonPeopleType = radioButtonPeopleType;
  }

  public abstract void setData(PeopleTypeReportFilterModel data);

  public PeopleTypeReportFilterModel getData() {
    return mData;
  }

  public static ItemConfirmPeopleTypeFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmPeopleTypeFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_confirm_people_type_filter, root, attachToRoot, component);
  }

  public static ItemConfirmPeopleTypeFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmPeopleTypeFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the row gets no layout parameters until it is added to a container.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_confirm_people_type_filter, null, false, component);
  }

  public static ItemConfirmPeopleTypeFilterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmPeopleTypeFilterBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from this same layout resource.
    return (ItemConfirmPeopleTypeFilterBinding)bind(component, view, ResourceIds.item_confirm_people_type_filter);
  }
}
