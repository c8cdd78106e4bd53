/*
 * Declares the data-binding holder for the visitor_info_fragment layout, with a Button, a nested
 * InformationLabelBinding, a RecyclerView and two bindable values, color and title. Instances come
 * from ViewDataBinding's inflateInternal or bind with a binding component, which defaults to
 * DataBindingUtil's default component. Because this class is abstract, the object returned is
 * always of a concrete subclass. That subclass implements the setters, while the getters here only
 * read the protected fields.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class VisitorInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignInOut;

  @NonNull
  public final InformationLabelBinding layoutMissingInfo;

  @NonNull
  public final RecyclerView recyclerViewVisitorInfo;

  @Bindable
  protected int mColor;

  /**
   * Null until assigned, so getTitle can return null.
   */
  @Bindable
  protected String mTitle;

  /**
   * Protected: only a subclass builds instances, passing in the child views it has already found.
   */
  protected VisitorInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignInOut, InformationLabelBinding layoutMissingInfo,
      RecyclerView recyclerViewVisitorInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignInOut = btnSignInOut;
    this.layoutMissingInfo = layoutMissingInfo;
    this.recyclerViewVisitorInfo = recyclerViewVisitorInfo;
  }

  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static VisitorInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is given the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VisitorInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed straight through to inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID with the given component and returns the
    // binding, cast to this type.
    return ViewDataBinding.<VisitorInfoFragmentBinding>inflateInternal(inflater, ResourceIds.visitor_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VisitorInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching the single-argument overload above.
    return ViewDataBinding.<VisitorInfoFragmentBinding>inflateInternal(inflater, ResourceIds.visitor_info_fragment, null, false, component);
  }

  public static VisitorInfoFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitorInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID; the cast is needed because that
    // call returns a general ViewDataBinding.
    return (VisitorInfoFragmentBinding)bind(component, view, ResourceIds.visitor_info_fragment);
  }
}
