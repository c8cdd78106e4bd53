/*
 * Declares the handles for the my visitors fragment layout, which are an invite button, an
 * empty-state container and a list, with no bound variables. Static factories either inflate the
 * layout or bind a view already inflated from it. Each short overload supplies the default
 * component and forwards to its component-taking counterpart, which names this layout's resource
 * to the data binding library; the library returns the concrete subclass that fills the three
 * fields.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class MyVisitorsFragmentBinding extends ViewDataBinding {
  public final Button btnInviteVisitor;

  public final LinearLayout linearEmptyVisitor;

  public final RecyclerView recyclerView;

  /**
   * Takes views the subclass has already looked up; the fields are final and are set only here.
   */
  protected MyVisitorsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInviteVisitor, LinearLayout linearEmptyVisitor, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteVisitor = btnInviteVisitor;
    this.linearEmptyVisitor = linearEmptyVisitor;
    this.recyclerView = recyclerView;
  }

  /**
   * Forwards with the default component to the matching deprecated overload below.
   */
  public static MyVisitorsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyVisitorsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id chooses which layout is inflated; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<MyVisitorsFragmentBinding>inflateInternal(inflater, ResourceIds.myVisitorsFragment, root, attachToRoot, component);
  }

  public static MyVisitorsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyVisitorsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<MyVisitorsFragmentBinding>inflateInternal(inflater, ResourceIds.myVisitorsFragment, null, false, component);
  }

  public static MyVisitorsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyVisitorsFragmentBinding bind(View view, Object component) {
    // The cast relies on the library returning the binding type built for this layout's resource
    // id.
    return (MyVisitorsFragmentBinding)bind(component, view, ResourceIds.myVisitorsFragment);
  }
}
