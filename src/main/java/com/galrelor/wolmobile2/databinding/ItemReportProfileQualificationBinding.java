/*
 * Declares the views and two bindable variables of a qualification row, plus static helpers that
 * either inflate the row layout or attach to a view already inflated from it. Each helper without
 * a component argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload,
 * which calls ViewDataBinding with LayoutIds.itemReportProfileQualification. The subclass supplies
 * the setters that store the variables and trigger binding.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.galrelor.wolmobile2.models.profiles.QualificationModel;

import app.resources2.LayoutIds;

public abstract class ItemReportProfileQualificationBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, from the array that the
   * subclass fills with mapBindings.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvExpiryValue;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleValue;

  /**
   * These bindable variables are stored here but written only through the subclass setters, and
   * both accept null.
   */
  @Bindable
  protected Boolean mIsItFirstItem;

  @Bindable
  protected QualificationModel mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in parameter order, so
   * a caller must pass them in the order declared here.
   */
  protected ItemReportProfileQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialDivider divider, TextView tvExpiry, TextView tvExpiryValue,
      TextView tvNumber, TextView tvNumberValue, TextView tvTitle, TextView tvTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvExpiry = tvExpiry;
    this.tvExpiryValue = tvExpiryValue;
    this.tvNumber = tvNumber;
    this.tvNumberValue = tvNumberValue;
    this.tvTitle = tvTitle;
    this.tvTitleValue = tvTitleValue;
  }

  public abstract void setIsItFirstItem(@Nullable Boolean isItFirstItem);

  @Nullable
  public Boolean getIsItFirstItem() {
    // Returns the last stored flag, which is null before any flag is set.
    return mIsItFirstItem;
  }

  public abstract void setData(@Nullable QualificationModel data);

  @Nullable
  public QualificationModel getData() {
    return mData;
  }

  @NonNull
  public static ItemReportProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The real work is done by the overload that takes a component, with the default component as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportProfileQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportProfileQualificationBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the qualification layout and returns its binding as this type; root
    // and attachToRoot are passed through to the inflation.
    return ViewDataBinding.<ItemReportProfileQualificationBinding>inflateInternal(inflater, LayoutIds.itemReportProfileQualification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReportProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportProfileQualificationBinding>inflateInternal(inflater, LayoutIds.itemReportProfileQualification, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemReportProfileQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for view under the given component, cast to this type.
    return (ItemReportProfileQualificationBinding)ViewDataBinding.bind(component, view, LayoutIds.itemReportProfileQualification);
  }
}
