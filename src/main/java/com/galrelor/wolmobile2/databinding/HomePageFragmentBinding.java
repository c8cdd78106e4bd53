/*
 * Declares typed view fields and four bindable LiveData slots for the home page layout, and leaves
 * the reaction to new values to a subclass that implements the setters. Each getter returns
 * whatever the subclass last stored, and each field is null until then. The static inflate and
 * bind overloads all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * home_page_fragment layout id. They use DataBindingUtil's default component when none is given
 * and cast the result to this type.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import app.resources2.ResourceIds;

public abstract class HomePageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignLocation;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout homePageRoot;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * This is the circleindicator library's indicator for ViewPager2, which fits the
   * viewpagerContainer field below.
   */
  @NonNull
  public final CircleIndicator3 pagerDots;

  @NonNull
  public final TextView textViewRemoteLocationName;

  @NonNull
  public final TextView tvPleaseSignInTo;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ViewPager2 viewpagerContainer;

  /**
   * The four LiveData fields are raw types, so the values they carry are not checked at compile
   * time, and callers and the subclass must agree on them.
   */
  @Bindable
  protected LiveData mSelectedLocationModel;

  @Bindable
  protected LiveData mIsRemoteSignFlag;

  @Bindable
  protected LiveData mIsSignedIn;

  @Bindable
  protected LiveData mHomeModel;

  /**
   * The view arguments come in alphabetical order of field name. A caller must match this order
   * exactly, because swapping two views of the same type, such as the TextViews, compiles but
   * binds the wrong view.
   */
  protected HomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignLocation, ConstraintLayout constraintLayout4, ConstraintLayout homePageRoot,
      LinearLayout locationLayout, CircleIndicator3 pagerDots, TextView textViewRemoteLocationName,
      TextView tvPleaseSignInTo, TextView tvWelcome, ViewPager2 viewpagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignLocation = btnSignLocation;
    this.constraintLayout4 = constraintLayout4;
    this.homePageRoot = homePageRoot;
    this.locationLayout = locationLayout;
    this.pagerDots = pagerDots;
    this.textViewRemoteLocationName = textViewRemoteLocationName;
    this.tvPleaseSignInTo = tvPleaseSignInTo;
    this.tvWelcome = tvWelcome;
    this.viewpagerContainer = viewpagerContainer;
  }

  /**
   * Abstract: what storing a new value triggers is left to the subclass, and the getter below only
   * reads the field the subclass writes.
   */
  public abstract void setSelectedLocationModel(@Nullable LiveData selectedLocationModel);

  @Nullable
  public LiveData getSelectedLocationModel() {
    return mSelectedLocationModel;
  }

  public abstract void setIsRemoteSignFlag(@Nullable LiveData isRemoteSignFlag);

  @Nullable
  public LiveData getIsRemoteSignFlag() {
    return mIsRemoteSignFlag;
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
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the Object overload, with the default component as the
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so with true the root is added to parent as part of
    // inflation.
    return (HomePageFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.home_page_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This always inflates with no parent and without attaching, so the caller must add the root
    // to a container.
    return (HomePageFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.home_page_fragment, null, false, component);
  }

  /**
   * The view must already have been inflated from home_page_fragment, because the binding is
   * looked up by that layout id.
   */
  public static HomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomePageFragmentBinding)bind(component, view, ResourceIds.home_page_fragment);
  }
}
