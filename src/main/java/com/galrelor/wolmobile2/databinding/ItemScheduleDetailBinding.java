/*
 * Holds typed references to the views of the schedule-detail item layout, among them the delete
 * and edit buttons, the location, time and mode texts, the workspace and team sections and their
 * divider lines, and to the ScheduleModel shown in it. Static inflate overloads end in
 * inflateInternal with the itemScheduleDetail layout id, and bind overloads end in
 * ViewDataBinding.bind with that id. setData is abstract, so a subclass turns the model into view
 * state. Callers inflate or bind, attach any click listeners through the public button fields, set
 * the data, and the views update on the next binding pass.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import app.resources2.ResourceIds;

public abstract class ItemScheduleDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier lines up views against the farthest edge of the views it
   * references; it is held here but no data is bound to it.
   */
  @NonNull
  public final Barrier barrierLocation;

  /**
   * No click handling is set on any button in this class; callers attach listeners through these
   * fields.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEditOnsite;

  @NonNull
  public final Button btnEditTime;

  @NonNull
  public final Button btnEditWorkspace;

  @NonNull
  public final Button btnViewMyTeam;

  @NonNull
  public final ImageView imageViewMapWorkspace;

  /**
   * A plain View whose visibility the subclass ties to the schedule's used state.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewMyTeam;

  @NonNull
  public final TextView textViewOnsite;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewWorkspace;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineMyTeamBottom;

  /**
   * Section containers for the team and workspace rows; they are referenced here but not bound to
   * data.
   */
  @NonNull
  public final ConstraintLayout viewMyTeam;

  @NonNull
  public final ConstraintLayout viewWorkspace;

  /**
   * Written by the subclass's setData and returned by getData; null until a model is set.
   */
  @Bindable
  protected ScheduleModel mData;

  /**
   * Assignment is positional, so the subclass must pass the views in exactly this order; swapping
   * two arguments of the same type would compile and still bind the wrong view.
   */
  protected ItemScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLocation, Button btnDelete, Button btnEditOnsite, Button btnEditTime,
      Button btnEditWorkspace, Button btnViewMyTeam, ImageView imageViewMapWorkspace, View tempView,
      TextView textViewLocation, TextView textViewMyTeam, TextView textViewOnsite,
      TextView textViewTime, TextView textViewWorkspace, View viewLine, View viewLine0,
      View viewLine2, View viewLineMyTeamBottom, ConstraintLayout viewMyTeam,
      ConstraintLayout viewWorkspace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLocation = barrierLocation;
    this.btnDelete = btnDelete;
    this.btnEditOnsite = btnEditOnsite;
    this.btnEditTime = btnEditTime;
    this.btnEditWorkspace = btnEditWorkspace;
    this.btnViewMyTeam = btnViewMyTeam;
    this.imageViewMapWorkspace = imageViewMapWorkspace;
    this.tempView = tempView;
    this.textViewLocation = textViewLocation;
    this.textViewMyTeam = textViewMyTeam;
    this.textViewOnsite = textViewOnsite;
    this.textViewTime = textViewTime;
    this.textViewWorkspace = textViewWorkspace;
    this.viewLine = viewLine;
    this.viewLine0 = viewLine0;
    this.viewLine2 = viewLine2;
    this.viewLineMyTeamBottom = viewLineMyTeamBottom;
    this.viewMyTeam = viewMyTeam;
    this.viewWorkspace = viewWorkspace;
  }

  public abstract void setData(@Nullable ScheduleModel data);

  @Nullable
  public ScheduleModel getData() {
    return mData;
  }

  @NonNull
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // row itself.
    return ViewDataBinding.<ItemScheduleDetailBinding>inflateInternal(inflater, ResourceIds.itemScheduleDetail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // added.
    return ViewDataBinding.<ItemScheduleDetailBinding>inflateInternal(inflater, ResourceIds.itemScheduleDetail, null, false, component);
  }

  public static ItemScheduleDetailBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from itemScheduleDetail, because that layout id selects the
    // binding class that is created and cast here.
    return (ItemScheduleDetailBinding)bind(component, view, ResourceIds.itemScheduleDetail);
  }
}
