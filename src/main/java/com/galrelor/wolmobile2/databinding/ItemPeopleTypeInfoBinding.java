/*
 * Declares the view references and the model field for the item_people_type_info layout, plus the
 * static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that already exists. setData is left to
 * a subclass, which must store the model in mData so that getData can return it.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel;

public abstract class ItemPeopleTypeInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ImageView ivCurrentlyOnSiteIndicator;

  @NonNull
  public final ImageView ivTotalPeopleIndicator;

  @NonNull
  public final TextView tvCurrentUserCount;

  @NonNull
  public final TextView tvCurrentlyOnSite;

  @NonNull
  public final TextView tvPeopleType;

  @NonNull
  public final TextView tvTotalPeople;

  @NonNull
  public final TextView tvTotalUserCount;

  /**
   * Written by the subclass's setData and read back by getData; null until a model is set.
   */
  protected PeopleTypeReportFilterModel mData;

  /**
   * Each view argument is stored as passed; the caller decides which view found in the layout goes
   * to which parameter, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemPeopleTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, CircularProgressIndicator circularProgressIndicator,
      ImageView ivCurrentlyOnSiteIndicator, ImageView ivTotalPeopleIndicator,
      TextView tvCurrentUserCount, TextView tvCurrentlyOnSite, TextView tvPeopleType,
      TextView tvTotalPeople, TextView tvTotalUserCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.circularProgressIndicator = circularProgressIndicator;
    this.ivCurrentlyOnSiteIndicator = ivCurrentlyOnSiteIndicator;
    this.ivTotalPeopleIndicator = ivTotalPeopleIndicator;
    this.tvCurrentUserCount = tvCurrentUserCount;
    this.tvCurrentlyOnSite = tvCurrentlyOnSite;
    this.tvPeopleType = tvPeopleType;
    this.tvTotalPeople = tvTotalPeople;
    this.tvTotalUserCount = tvTotalUserCount;
  }

  public abstract void setData(@Nullable PeopleTypeReportFilterModel model);

  @Nullable
  public PeopleTypeReportFilterModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPeopleTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root and attachToRoot arguments are passed on with the layout id, as they would be to
   * LayoutInflater, together with the given component.
   */
  @NonNull
  @Deprecated
  public static ItemPeopleTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPeopleTypeInfoBinding>inflateInternal(inflater, ResourceIds.item_people_type_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below with the default
   * component.
   */
  @NonNull
  public static ItemPeopleTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeopleTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPeopleTypeInfoBinding>inflateInternal(inflater, ResourceIds.item_people_type_info, null, false, component);
  }

  /**
   * Meant for a view inflated from item_people_type_info; the cast in the overload below relies on
   * that.
   */
  public static ItemPeopleTypeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeopleTypeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPeopleTypeInfoBinding)bind(component, view, ResourceIds.item_people_type_info);
  }
}
