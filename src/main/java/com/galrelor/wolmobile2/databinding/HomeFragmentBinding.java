/*
 * Declares the typed view fields and the bindable LiveData slots for the home fragment layout,
 * while a subclass supplies the setters that react to new values. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the home_fragment layout id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component fill in
 * DataBindingUtil's default component. The result is cast to this type, so a layout id that maps
 * to another binding class would fail with ClassCastException.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ResourceIds;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeeAllLocations;

  @NonNull
  public final Button btnToSign;

  @NonNull
  public final RecyclerView recyclerViewLocations;

  @NonNull
  public final Button tvImportantNotice;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final ViewPager viewPagerNotices;

  /**
   * This is a raw LiveData, so its value type is not checked at compile time. The getter returns
   * whatever the last setter call stored, including null.
   */
  @Bindable
  protected LiveData mIsSignedIn;

  @Bindable
  protected LiveData mHomeModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this binding; the
   * subclass passes its own count.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSeeAllLocations, Button btnToSign, RecyclerView recyclerViewLocations,
      Button tvImportantNotice, TextView tvLocations, ViewPager viewPagerNotices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAllLocations = btnSeeAllLocations;
    this.btnToSign = btnToSign;
    this.recyclerViewLocations = recyclerViewLocations;
    this.tvImportantNotice = tvImportantNotice;
    this.tvLocations = tvLocations;
    this.viewPagerNotices = viewPagerNotices;
  }

  public abstract void setIsSignedIn(@Nullable LiveData isSignedIn);

  @Nullable
  public LiveData getIsSignedIn() {
    return mIsSignedIn;
  }

  public abstract void setHomeModel(@Nullable LiveData homeModel);

  @Nullable
  public LiveData getHomeModel() {
    return mHomeModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The call resolves to the two-argument Object overload, with the default component as the
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so with true the inflater adds the root to parent itself.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.home_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.home_fragment, null, false, component);
  }

  /**
   * The view must already have been inflated from home_fragment, because the binding is looked up
   * by that layout id.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding)bind(component, view, ResourceIds.home_fragment);
  }
}
