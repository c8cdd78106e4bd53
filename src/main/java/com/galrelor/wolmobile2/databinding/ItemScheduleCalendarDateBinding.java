/*
 * Base type for one day cell of the schedule calendar: a container, the day text and a dot view,
 * together with the LocalCalendarModel that drives them. The static inflate and bind helpers
 * create the concrete binding for the item_schedule_calendar_date layout, either by inflating it
 * or by wrapping an existing view. The subclass implements setData to store the model in mData and
 * request a rebind.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;

import app.resources2.ResourceIds;

public abstract class ItemScheduleCalendarDateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintDay;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final View viewDot;

  /**
   * The three views arrive in this order from the subclass, which takes the container from the
   * root slot.
   */
  protected ItemScheduleCalendarDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintDay, TextView textViewDay, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintDay = constraintDay;
    this.textViewDay = textViewDay;
    this.viewDot = viewDot;
  }

  @NonNull
  public static ItemScheduleCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ItemScheduleCalendarDateBinding>inflateInternal(inflater, ResourceIds.item_schedule_calendar_date, null, false, component);
  }

  @NonNull
  public static ItemScheduleCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and attachToRoot decides whether the cell is added to
    // it at once.
    return ViewDataBinding.<ItemScheduleCalendarDateBinding>inflateInternal(inflater, ResourceIds.item_schedule_calendar_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleCalendarDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout rather than inflating again.
    return (ItemScheduleCalendarDateBinding)bind(component, view, ResourceIds.item_schedule_calendar_date);
  }

  public abstract void setData(@Nullable LocalCalendarModel Data);

  @Nullable
  public LocalCalendarModel getData() {
    // Null until setData runs.
    return mData;
  }

  protected LocalCalendarModel mData;
}
