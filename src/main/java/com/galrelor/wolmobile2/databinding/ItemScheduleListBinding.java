/*
 * Holds typed references to the views of the schedule-list item layout (arrow, date group, time,
 * day, location and week texts) and to the ScheduleModel shown in it, plus static factories to
 * build or attach the binding. Every inflate overload ends in inflateInternal with the
 * itemScheduleList layout id, and every bind overload ends in ViewDataBinding.bind with that id.
 * setData is abstract, so a concrete subclass maps the model onto these views. Callers inflate or
 * bind, then set data, and the views update when the pending bindings run.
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

import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import app.resources2.ResourceIds;

public abstract class ItemScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final TextView textVieTime;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewWeek;

  /**
   * Written by the subclass's setData and read through getData; null before any model is set.
   */
  @Bindable
  protected ScheduleModel mData;

  /**
   * Fields are assigned positionally, so a subclass must pass the views in this exact order;
   * several share the TextView type, so a swap would compile and still bind the wrong view.
   */
  protected ItemScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewArrow, LinearLayout linearDate, TextView textVieTime, TextView textViewDay,
      TextView textViewLocation, TextView textViewWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewArrow = imageViewArrow;
    this.linearDate = linearDate;
    this.textVieTime = textVieTime;
    this.textViewDay = textViewDay;
    this.textViewLocation = textViewLocation;
    this.textViewWeek = textViewWeek;
  }

  public abstract void setData(@Nullable ScheduleModel data);

  @Nullable
  public ScheduleModel getData() {
    return mData;
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers that do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; the caller adds the row
    // itself.
    return ViewDataBinding.<ItemScheduleListBinding>inflateInternal(inflater, ResourceIds.itemScheduleList, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout parameters until it is added.
    return ViewDataBinding.<ItemScheduleListBinding>inflateInternal(inflater, ResourceIds.itemScheduleList, null, false, component);
  }

  public static ItemScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the itemScheduleList layout, since that id selects the binding class
    // that is created and cast here.
    return (ItemScheduleListBinding)bind(component, view, ResourceIds.itemScheduleList);
  }
}
