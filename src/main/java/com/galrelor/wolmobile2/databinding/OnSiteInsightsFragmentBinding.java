/*
 * Declares the on-site insights fragment handles, including the nested binding of an included
 * reporting field layout, and the locationFilter variable with its getter and abstract setter. The
 * static factories inflate this layout or bind an existing view. The short overloads supply the
 * default component and forward to the component-taking ones, which pass this layout's resource to
 * the data binding library. The library returns the subclass that fills the fields and decides
 * what a new locationFilter does to the views.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class OnSiteInsightsFragmentBinding extends ViewDataBinding {
  public final ImageView ivEmptyReports;

  /**
   * This is the included layout's own binding, not a view; its views are reached through that
   * binding.
   */
  public final LayoutReportingFieldBinding layoutLocation;

  public final RecyclerView peopleInfoRecyclerView;

  public final TextView tvEmptyRecord;

  /**
   * Last value given to setLocationFilter, null until one is set; getLocationFilter returns it as
   * stored.
   */
  protected String mLocationFilter;

  protected OnSiteInsightsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyReports,
      LayoutReportingFieldBinding layoutLocation, RecyclerView peopleInfoRecyclerView,
      TextView tvEmptyRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyReports = ivEmptyReports;
    this.layoutLocation = layoutLocation;
    this.peopleInfoRecyclerView = peopleInfoRecyclerView;
    this.tvEmptyRecord = tvEmptyRecord;
  }

  public abstract void setLocationFilter(String locationFilter);

  public String getLocationFilter() {
    return mLocationFilter;
  }

  /**
   * Delegates with the default component to the matching deprecated overload.
   */
  public static OnSiteInsightsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnSiteInsightsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The resource id picks this layout; root and attachToRoot are handed on unchanged.
    return ViewDataBinding.<OnSiteInsightsFragmentBinding>inflateInternal(inflater, ResourceIds.onSiteInsightsFragment, root, attachToRoot, component);
  }

  public static OnSiteInsightsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnSiteInsightsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes null as the parent with attachToRoot false, so the returned root is not attached to
    // anything.
    return ViewDataBinding.<OnSiteInsightsFragmentBinding>inflateInternal(inflater, ResourceIds.onSiteInsightsFragment, null, false, component);
  }

  public static OnSiteInsightsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnSiteInsightsFragmentBinding bind(View view, Object component) {
    // Binds to a view tree already inflated from this layout, identified by its resource id, and
    // casts the result.
    return (OnSiteInsightsFragmentBinding)bind(component, view, ResourceIds.onSiteInsightsFragment);
  }
}
