/*
 * Declares the shape shared by the reporting field row binding: its five views, its name and value
 * strings, and its static factories. Name and value are set through abstract setters, whose
 * implementation stores the string and schedules a rebind; the getters return only what was last
 * stored. Every factory routes through ViewDataBinding using the layout_reporting_field resource,
 * so the returned instance is whatever binding the library creates for that layout.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import com.galrelor.wolmobile2.R;

public abstract class LayoutReportingFieldBinding extends ViewDataBinding {
  public final TextView fieldName;

  public final TextView fieldValue;

  public final ImageView imageViewArrow;

  public final ConstraintLayout root;

  public final MaterialDivider viewDivider;

  /**
   * Holds the last string passed to setValue; it is null until set.
   */
  protected String mValue;

  protected String mName;

  protected LayoutReportingFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fieldName, TextView fieldValue, ImageView imageViewArrow, ConstraintLayout root,
      MaterialDivider viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
    this.imageViewArrow = imageViewArrow;
    this.root = root;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations store the value and schedule a refresh of fieldValue. The text view changes on
   * the next binding pass, not during this call.
   */
  public abstract void setValue(String value);

  public String getValue() {
    return mValue;
  }

  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public static LayoutReportingFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and the call goes on with it as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutReportingFieldBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and does not attach; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutReportingFieldBinding bind(View view) {
    // Binds a view already inflated from layout_reporting_field, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportingFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reporting_field, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutReportingFieldBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reporting_field, null, false, component);
  }

  @Deprecated
  public static LayoutReportingFieldBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from layout_reporting_field.
    return (LayoutReportingFieldBinding)bind(component, view, R.layout.layout_reporting_field);
  }
}
