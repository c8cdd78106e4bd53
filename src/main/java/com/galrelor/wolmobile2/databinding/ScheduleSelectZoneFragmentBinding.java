/*
 * Abstract data binding for the schedule zone-selection layout, which holds final references to
 * its confirm button, list and search field and one bindable UserModel variable. The static
 * inflate overloads all reach inflateInternal with resIdScheduleSelectZoneFragment. The bind
 * overloads reach ViewDataBinding.bind. Both use the default component when the caller passes
 * none. A subclass supplies the actual views and implements setUser.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIds;

public abstract class ScheduleSelectZoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Read back by getUser, which returns null until a subclass assigns it through setUser.
   */
  @Bindable
  protected UserModel mUser;

  /**
   * The subclass passes in the views it pulled from the inflated hierarchy, in this parameter
   * order.
   */
  protected ScheduleSelectZoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setUser(@Nullable UserModel user);

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  @NonNull
  public static ScheduleSelectZoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, and that overload inflates
    // this layout through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSelectZoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSelectZoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleSelectZoneFragmentBinding>inflateInternal(inflater, ResourceIds.resIdScheduleSelectZoneFragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleSelectZoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ScheduleSelectZoneFragmentBinding>inflateInternal(inflater, ResourceIds.resIdScheduleSelectZoneFragment, null, false, component);
  }

  public static ScheduleSelectZoneFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component for binding
    // adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleSelectZoneFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, and the result
    // is cast to this type.
    return (ScheduleSelectZoneFragmentBinding)bind(component, view, ResourceIds.resIdScheduleSelectZoneFragment);
  }
}
