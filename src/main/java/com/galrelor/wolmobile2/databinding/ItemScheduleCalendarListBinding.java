/*
 * Holds typed references to the views of the calendar-list item layout and to the
 * LocalCalendarModel shown in it, and offers static factories that build or attach the binding.
 * Every inflate overload ends in inflateInternal with the itemScheduleCalendarList layout id, and
 * every bind overload ends in ViewDataBinding.bind with that same id. setData is abstract, so a
 * concrete subclass decides how the model reaches the views. Callers inflate or bind first, then
 * set data, and the views update when the pending bindings run.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;

import app.resources2.ResourceIds;

public abstract class ItemScheduleCalendarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final TextView textVieTime;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewWeek;

  /**
   * Written by setData in the subclass and returned by getData; it stays null until a model is
   * set.
   */
  @Bindable
  protected LocalCalendarModel mData;

  /**
   * Fields are assigned by position, so a subclass must pass the views in exactly this order or
   * each field would point at the wrong view.
   */
  protected ItemScheduleCalendarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewArrow, LinearLayout linearDate, TextView textVieTime, TextView textViewDate,
      TextView textViewDay, TextView textViewWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewArrow = imageViewArrow;
    this.linearDate = linearDate;
    this.textVieTime = textVieTime;
    this.textViewDate = textViewDate;
    this.textViewDay = textViewDay;
    this.textViewWeek = textViewWeek;
  }

  public abstract void setData(@Nullable LocalCalendarModel data);

  @Nullable
  public LocalCalendarModel getData() {
    return mData;
  }

  @NonNull
  public static ItemScheduleCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers without a custom component need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself, which is the usual way list rows are created.
    return ViewDataBinding.<ItemScheduleCalendarListBinding>inflateInternal(inflater, ResourceIds.itemScheduleCalendarList, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemScheduleCalendarListBinding>inflateInternal(inflater, ResourceIds.itemScheduleCalendarList, null, false, component);
  }

  public static ItemScheduleCalendarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleCalendarListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the itemScheduleCalendarList layout, because that layout id picks
    // the binding class that is created and then cast here.
    return (ItemScheduleCalendarListBinding)bind(component, view, ResourceIds.itemScheduleCalendarList);
  }
}
