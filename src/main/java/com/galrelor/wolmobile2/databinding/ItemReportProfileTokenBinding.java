/*
 * Declares the eleven views of a token row and its two bindable variables, the first-item flag and
 * a TokenModel. It also offers static helpers that inflate LayoutIds.itemReportProfileToken or
 * bind an existing view. The helpers without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding.
 * The subclass supplies the setters and the binding work.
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
import com.galrelor.wolmobile2.models.profiles.TokenModel;

import app.resources2.LayoutIds;

public abstract class ItemReportProfileTokenBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, from views that the subclass
   * locates.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvExpiryValue;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvIssueValue;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * These bindable variables are written through the abstract setters, and both accept null.
   */
  @Bindable
  protected Boolean mIsItFirstItem;

  @Bindable
  protected TokenModel mData;

  /**
   * _localFieldCount goes to ViewDataBinding, and each view is stored in parameter order, so a
   * caller must pass them in the order declared here.
   */
  protected ItemReportProfileTokenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialDivider divider, TextView tvExpiry, TextView tvExpiryValue,
      TextView tvIssue, TextView tvIssueValue, TextView tvNumber, TextView tvNumberValue,
      TextView tvStatus, TextView tvStatusValue, TextView tvType, TextView tvTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvExpiry = tvExpiry;
    this.tvExpiryValue = tvExpiryValue;
    this.tvIssue = tvIssue;
    this.tvIssueValue = tvIssueValue;
    this.tvNumber = tvNumber;
    this.tvNumberValue = tvNumberValue;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
  }

  /**
   * Abstract: the subclass decides how the flag is stored and bound.
   */
  public abstract void setIsItFirstItem(@Nullable Boolean isItFirstItem);

  @Nullable
  public Boolean getIsItFirstItem() {
    // Returns mIsItFirstItem as it stands, which is null until it is set.
    return mIsItFirstItem;
  }

  public abstract void setData(@Nullable TokenModel data);

  @Nullable
  public TokenModel getData() {
    return mData;
  }

  @NonNull
  public static ItemReportProfileTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the overload that takes a component, with the default component as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportProfileTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportProfileTokenBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from the token layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportProfileTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to inflateInternal, which returns the
    // binding as this type.
    return ViewDataBinding.<ItemReportProfileTokenBinding>inflateInternal(inflater, LayoutIds.itemReportProfileToken, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReportProfileTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false for attachToRoot.
    return ViewDataBinding.<ItemReportProfileTokenBinding>inflateInternal(inflater, LayoutIds.itemReportProfileToken, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemReportProfileTokenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for view under the given component, cast to this type.
    return (ItemReportProfileTokenBinding)ViewDataBinding.bind(component, view, LayoutIds.itemReportProfileToken);
  }
}
