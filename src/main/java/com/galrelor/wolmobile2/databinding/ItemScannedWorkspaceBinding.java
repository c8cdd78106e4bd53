/*
 * Base type for the scanned-workspace row binding. It holds the row's views and the
 * LocalCalendarModel the row shows, and it provides static inflate and bind helpers that create an
 * instance for the item_scanned_workspace layout. The subclass constructor hands in the views
 * once, and the final fields never change after that. setData is left to the subclass, which
 * stores the model into mData and schedules the rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;

import app.resources2.ResourceIds;

public abstract class ItemScannedWorkspaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final TextView textVieTime;

  @NonNull
  public final TextView textViewBooking;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewWeek;

  /**
   * Receives the views in this fixed order and stores them; _localFieldCount, the number of
   * observed fields, is passed on to ViewDataBinding.
   */
  protected ItemScannedWorkspaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewArrow, LinearLayout linearDate, TextView textVieTime,
      TextView textViewBooking, TextView textViewDay, TextView textViewWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewArrow = imageViewArrow;
    this.linearDate = linearDate;
    this.textVieTime = textVieTime;
    this.textViewBooking = textViewBooking;
    this.textViewDay = textViewDay;
    this.textViewWeek = textViewWeek;
  }

  @NonNull
  public static ItemScannedWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The call passes the default component as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScannedWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ItemScannedWorkspaceBinding>inflateInternal(inflater, ResourceIds.item_scanned_workspace, null, false, component);
  }

  @NonNull
  public static ItemScannedWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated one with the default component. The
    // parent supplies layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScannedWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScannedWorkspaceBinding>inflateInternal(inflater, ResourceIds.item_scanned_workspace, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScannedWorkspaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScannedWorkspaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_scanned_workspace instead of inflating a
    // new one, and casts the result to this type.
    return (ItemScannedWorkspaceBinding)bind(component, view, ResourceIds.item_scanned_workspace);
  }

  public abstract void setData(@Nullable LocalCalendarModel Data);

  @Nullable
  public LocalCalendarModel getData() {
    // Returns null until setData runs, or after setData(null).
    return mData;
  }

  @NonNull
  public final ImageView imageViewArrow;

  protected LocalCalendarModel mData;
}
