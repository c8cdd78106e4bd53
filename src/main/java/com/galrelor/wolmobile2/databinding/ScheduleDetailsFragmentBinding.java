/*
 * Declares typed fields for the schedule details layout's two buttons and list, plus static
 * factories to inflate that layout or bind an existing view of it. The layout has no variables.
 * Each overload without a component uses DataBindingUtil's default component and forwards to the
 * overload that takes one, which passes the layout id to inflateInternal or bind.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class ScheduleDetailsFragmentBinding extends ViewDataBinding {
  public final Button btnBookAgain;

  public final Button btnDone;

  public final RecyclerView recyclerView;

  /**
   * Keeps the views found by the subclass in final fields, in this parameter order.
   */
  protected ScheduleDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBookAgain, Button btnDone, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookAgain = btnBookAgain;
    this.btnDone = btnDone;
    this.recyclerView = recyclerView;
  }

  public static ScheduleDetailsFragmentBinding inflate(LayoutInflater inflater) {
    // Goes through the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the returned view.
   */
  public static ScheduleDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ScheduleDetailsFragmentBinding>inflateInternal(inflater, ResourceIds.schedule_details_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleDetailsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<ScheduleDetailsFragmentBinding>inflateInternal(inflater, ResourceIds.schedule_details_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ScheduleDetailsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDetailsFragmentBinding bind(View view,
      Object component) {
    return (ScheduleDetailsFragmentBinding)bind(component, view, ResourceIds.schedule_details_fragment);
  }
}
