/*
 * Typed access to an editable profile row: a title label, a text field, a max-length label and a
 * checkbox, backed by a CustomFieldElementModel. inflate builds the views from the
 * item_edit_profile_new_row layout, and bind wraps a view already inflated from it. Each overload
 * without a component argument forwards the default binding component. The concrete subclass
 * provides setElement. getElement returns whatever was last stored in mElement, null until set.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel;

import app.resources2.ResourceIds;

public abstract class ItemEditProfileNewRowBinding extends ViewDataBinding {
  /**
   * Located by id. Its checked state is not bound to the element here.
   */
  public final CheckBox checkboxCustomField;

  /**
   * No two-way or one-way binding feeds this field, so callers read and write its text directly.
   */
  public final EditText editTextCustomField;

  /**
   * Not filled by this binding. Only its reference is exposed.
   */
  public final TextView textViewMaxLength;

  /**
   * Shows the element's title after bindings execute.
   */
  public final TextView textViewName;

  protected CustomFieldElementModel mElement;

  protected ItemEditProfileNewRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxCustomField, EditText editTextCustomField,
      TextView textViewMaxLength, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxCustomField = checkboxCustomField;
    this.editTextCustomField = editTextCustomField;
    this.textViewMaxLength = textViewMaxLength;
    this.textViewName = textViewName;
  }

  public abstract void setElement(CustomFieldElementModel element);

  public CustomFieldElementModel getElement() {
    return mElement;
  }

  public static ItemEditProfileNewRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileNewRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the row takes root's layout parameters but is not added to it.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_edit_profile_new_row, root, attachToRoot, component);
  }

  public static ItemEditProfileNewRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileNewRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // The row is inflated without a parent and returned unattached.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_edit_profile_new_row, null, false, component);
  }

  public static ItemEditProfileNewRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditProfileNewRowBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_edit_profile_new_row.
    return (ItemEditProfileNewRowBinding)bind(component, view, ResourceIds.item_edit_profile_new_row);
  }
}
