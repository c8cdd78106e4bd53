/*
 * Declares the binding for the schedule_select_workspace_fragment layout. It holds the confirm
 * button, the floor-plan image and the RecyclerView, plus two @Bindable variables, a raw LiveData
 * and a UserModel. Getters return the stored fields, and the setters are abstract for a subclass
 * to implement. The static inflate and bind helpers pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which hand the layout id
 * ResourceIds.schedule_select_workspace_fragment to ViewDataBinding.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIds;

public abstract class ScheduleSelectWorkspaceFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LiveData mScheduleModel;

  @Bindable
  protected UserModel mUser;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageViewFloorPlan;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the three views in parameter order, along with the count of observable
   * local fields.
   */
  protected ScheduleSelectWorkspaceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView imageViewFloorPlan,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imageViewFloorPlan = imageViewFloorPlan;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract; whether a new value triggers a rebind is up to the subclass.
   */
  public abstract void setScheduleModel(@Nullable LiveData scheduleModel);

  @Nullable
  public LiveData getScheduleModel() {
    return mScheduleModel;
  }

  public abstract void setUser(@Nullable UserModel user);

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  @NonNull
  public static ScheduleSelectWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ScheduleSelectWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSelectWorkspaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSelectWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root, if given, only for
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.schedule_select_workspace_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleSelectWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.schedule_select_workspace_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleSelectWorkspaceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ScheduleSelectWorkspaceFragmentBinding)bind(component, view, ResourceIds.schedule_select_workspace_fragment);
  }
}
