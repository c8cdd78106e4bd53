/*
 * Declares typed fields for the views of the schedule edit time layout, including an all-day
 * switch and from and until rows. It also holds a schedule variable and offers static factories to
 * inflate or bind that layout. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overload that takes one; that overload passes the layout
 * id to inflateInternal or bind. The subclass implements setBindingSchedule.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import app.resources2.ResourceIds;

public abstract class ScheduleEditTimeFragmentBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final LinearLayout linearFrom;

  public final LinearLayout linearUntil;

  public final SwitchCompat switchAllDay;

  public final TextView textViewFrom;

  public final TextView textViewUntil;

  public final View viewLine2;

  /**
   * Schedule stored by the subclass's setter; getBindingSchedule returns it, which is null until
   * it is set.
   */
  protected ScheduleModel mBindingSchedule;

  /**
   * Keeps each already found view in its final field, in this parameter order.
   */
  protected ScheduleEditTimeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, LinearLayout linearFrom, LinearLayout linearUntil,
      SwitchCompat switchAllDay, TextView textViewFrom, TextView textViewUntil, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.linearFrom = linearFrom;
    this.linearUntil = linearUntil;
    this.switchAllDay = switchAllDay;
    this.textViewFrom = textViewFrom;
    this.textViewUntil = textViewUntil;
    this.viewLine2 = viewLine2;
  }

  /**
   * Implemented by the subclass, which decides how a new schedule reaches the views.
   */
  public abstract void setBindingSchedule(ScheduleModel bindingSchedule);

  public ScheduleModel getBindingSchedule() {
    return mBindingSchedule;
  }

  /**
   * Inflates with the default component, through the overload that takes a component.
   */
  public static ScheduleEditTimeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleEditTimeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleEditTimeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates schedule_edit_time_fragment with the given component.
    return ViewDataBinding.<ScheduleEditTimeFragmentBinding>inflateInternal(inflater, ResourceIds.schedule_edit_time_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleEditTimeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<ScheduleEditTimeFragmentBinding>inflateInternal(inflater, ResourceIds.schedule_edit_time_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ScheduleEditTimeFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleEditTimeFragmentBinding bind(View view,
      Object component) {
    // Passes the layout id along with the view, so the binding is made for this layout.
    return (ScheduleEditTimeFragmentBinding)bind(component, view, ResourceIds.schedule_edit_time_fragment);
  }
}
