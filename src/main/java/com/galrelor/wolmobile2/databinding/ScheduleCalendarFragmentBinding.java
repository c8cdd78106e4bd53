/*
 * Declares typed fields for the views of the schedule calendar layout and holds a user variable.
 * It also offers static factories that inflate that layout or bind an existing view of it. Each
 * overload without a component fetches DataBindingUtil's default component and calls the
 * deprecated overload that takes one. That overload passes the layout id to
 * ViewDataBinding.inflateInternal or bind, and the concrete subclass supplies setUser.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIds;

/**
 * Gives callers direct final access to eight views; the subclass looks them up once and passes
 * them in through the constructor.
 */
public abstract class ScheduleCalendarFragmentBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final ImageButton imageButtonNext;

  public final ImageButton imageButtonPrevious;

  public final LinearLayout linearMonthNav;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewCalendar;

  public final TextView textViewEmptySchedules;

  public final TextView textViewMonth;

  /**
   * Holds the user stored by the subclass's setUser; getUser returns it as is, which is null until
   * it is set.
   */
  protected UserModel mUser;

  /**
   * Receives views that were already found, in this parameter order, and keeps each one in its
   * final field.
   */
  protected ScheduleCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageButton imageButtonNext, ImageButton imageButtonPrevious,
      LinearLayout linearMonthNav, RecyclerView recyclerView, RecyclerView recyclerViewCalendar,
      TextView textViewEmptySchedules, TextView textViewMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imageButtonNext = imageButtonNext;
    this.imageButtonPrevious = imageButtonPrevious;
    this.linearMonthNav = linearMonthNav;
    this.recyclerView = recyclerView;
    this.recyclerViewCalendar = recyclerViewCalendar;
    this.textViewEmptySchedules = textViewEmptySchedules;
    this.textViewMonth = textViewMonth;
  }

  /**
   * Implemented by the subclass, which decides whether setting a user changes any view.
   */
  public abstract void setUser(UserModel user);

  public UserModel getUser() {
    return mUser;
  }

  public static ScheduleCalendarFragmentBinding inflate(LayoutInflater inflater) {
    // The default component is passed to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is returned
   * unattached, as LayoutInflater does.
   */
  public static ScheduleCalendarFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCalendarFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Deprecated variants take the binding component directly.
    return ViewDataBinding.<ScheduleCalendarFragmentBinding>inflateInternal(inflater, ResourceIds.schedule_calendar_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleCalendarFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ScheduleCalendarFragmentBinding>inflateInternal(inflater, ResourceIds.schedule_calendar_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ScheduleCalendarFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCalendarFragmentBinding bind(View view,
      Object component) {
    return (ScheduleCalendarFragmentBinding)bind(component, view, ResourceIds.schedule_calendar_fragment);
  }
}
