/*
 * Declares the binding for the schedule_new_fragment layout: final references to its views and
 * five @Bindable variables (from and until time strings, a LocationModel, a LiveData and a
 * UserModel). Getters return the stored fields, while each setter is abstract and left to a
 * subclass, which decides how a change reaches the views. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with the layout id
 * ResourceIds.schedule_new_fragment. The short forms only add
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIds;

public abstract class ScheduleNewFragmentBinding extends ViewDataBinding {
  @Bindable
  protected String mFromTime;

  @Bindable
  protected LocationModel mLocation;

  /**
   * Raw LiveData with no type argument, so a value read from it needs a cast by the caller.
   */
  @Bindable
  protected LiveData mScheduleModel;

  @Bindable
  protected String mUntilTime;

  @Bindable
  protected UserModel mUser;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayoutOrgan;

  @NonNull
  public final ImageView imageViewOrganArrow;

  @NonNull
  public final ConstraintLayout linearDates;

  @NonNull
  public final LinearLayout linearFrom;

  @NonNull
  public final LinearLayout linearMyTeam;

  @NonNull
  public final LinearLayout linearSchedulingMode;

  @NonNull
  public final LinearLayout linearUntil;

  @NonNull
  public final MapView mapViewLocation;

  @NonNull
  public final TextView organ0;

  @NonNull
  public final SwitchCompat switchAllDay;

  @NonNull
  public final TextView textViewDates;

  @NonNull
  public final TextView textViewDatesA;

  @NonNull
  public final TextView textViewFrom;

  @NonNull
  public final TextView textViewSchedulingMode;

  @NonNull
  public final TextView textViewUntil;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use. The
   * views must arrive in this exact parameter order, since each is stored into the field of the
   * same name.
   */
  protected ScheduleNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout constraintLayoutOrgan, ImageView imageViewOrganArrow,
      ConstraintLayout linearDates, LinearLayout linearFrom, LinearLayout linearMyTeam,
      LinearLayout linearSchedulingMode, LinearLayout linearUntil, MapView mapViewLocation,
      TextView organ0, SwitchCompat switchAllDay, TextView textViewDates, TextView textViewDatesA,
      TextView textViewFrom, TextView textViewSchedulingMode, TextView textViewUntil,
      View viewLine0, View viewLine1, View viewLine2, View viewLine3, View viewLine4,
      View viewLine5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.constraintLayoutOrgan = constraintLayoutOrgan;
    this.imageViewOrganArrow = imageViewOrganArrow;
    this.linearDates = linearDates;
    this.linearFrom = linearFrom;
    this.linearMyTeam = linearMyTeam;
    this.linearSchedulingMode = linearSchedulingMode;
    this.linearUntil = linearUntil;
    this.mapViewLocation = mapViewLocation;
    this.organ0 = organ0;
    this.switchAllDay = switchAllDay;
    this.textViewDates = textViewDates;
    this.textViewDatesA = textViewDatesA;
    this.textViewFrom = textViewFrom;
    this.textViewSchedulingMode = textViewSchedulingMode;
    this.textViewUntil = textViewUntil;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Abstract so the subclass can decide whether a new value marks views dirty and schedules a
   * rebind.
   */
  public abstract void setFromTime(@Nullable String fromTime);

  @Nullable
  public String getFromTime() {
    return mFromTime;
  }

  public abstract void setLocation(@Nullable LocationModel location);

  @Nullable
  public LocationModel getLocation() {
    return mLocation;
  }

  public abstract void setScheduleModel(@Nullable LiveData scheduleModel);

  @Nullable
  public LiveData getScheduleModel() {
    return mScheduleModel;
  }

  public abstract void setUntilTime(@Nullable String untilTime);

  @Nullable
  public String getUntilTime() {
    return mUntilTime;
  }

  public abstract void setUser(@Nullable UserModel user);

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and passed on below, so the binding framework uses its
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static ScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated root view of this layout, again with the default component.
   */
  @NonNull
  public static ScheduleNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal infers its return type from this method, so the library's result
    // is treated as a ScheduleNewFragmentBinding here.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.schedule_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.schedule_new_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ScheduleNewFragmentBinding)bind(component, view, ResourceIds.schedule_new_fragment);
  }
}
