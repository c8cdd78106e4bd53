/*
 * Declares the handles for the people presence reports fragment layout, with no bound variables.
 * These are a report list, a search box, an empty-state image and text, and text views for filter
 * details and a total count. Static factories either inflate the layout or bind a view already
 * inflated from it. The overloads without a component fetch the default component and forward, and
 * the component-taking ones hand this layout's resource to the data binding library, which returns
 * the concrete subclass that fills these fields.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class PeoplePresenceReportsFragmentBinding extends ViewDataBinding {
  public final ImageView ivEmptyReports;

  public final RecyclerView recyclerViewReportList;

  public final SearchView searchViewReports;

  public final TextView tvEmptyRecord;

  public final TextView tvFilterInfo;

  public final TextView tvTotalCount;

  /**
   * The six views arrive already looked up and are stored once in final fields; _localFieldCount
   * goes straight to the base class.
   */
  protected PeoplePresenceReportsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyReports, RecyclerView recyclerViewReportList,
      SearchView searchViewReports, TextView tvEmptyRecord, TextView tvFilterInfo,
      TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyReports = ivEmptyReports;
    this.recyclerViewReportList = recyclerViewReportList;
    this.searchViewReports = searchViewReports;
    this.tvEmptyRecord = tvEmptyRecord;
    this.tvFilterInfo = tvFilterInfo;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Forwards with the default component.
   */
  public static PeoplePresenceReportsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeoplePresenceReportsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass through unchanged, together with this layout's resource id.
    return ViewDataBinding.<PeoplePresenceReportsFragmentBinding>inflateInternal(inflater, ResourceIds.peoplePresenceReportsFragment, root, attachToRoot, component);
  }

  public static PeoplePresenceReportsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeoplePresenceReportsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attaching, the caller has to add the returned root to its own
    // hierarchy.
    return ViewDataBinding.<PeoplePresenceReportsFragmentBinding>inflateInternal(inflater, ResourceIds.peoplePresenceReportsFragment, null, false, component);
  }

  public static PeoplePresenceReportsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeoplePresenceReportsFragmentBinding bind(View view,
      Object component) {
    // The result is cast to this type, relying on the library to build the binding for this
    // layout's resource id.
    return (PeoplePresenceReportsFragmentBinding)bind(component, view, ResourceIds.peoplePresenceReportsFragment);
  }
}
