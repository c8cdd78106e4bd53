/*
 * Abstract data binding for the schedule sign-in layout, holding final references to its two
 * buttons, its list and its two text views, with no bindable variables. The inflate overloads end
 * in inflateInternal with resIdScheduleSignInFragment. The bind overloads end in
 * ViewDataBinding.bind. Both substitute the default component when none is given. The subclass
 * passes in the views it found in the inflated hierarchy.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class ScheduleSignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSign;

  @NonNull
  public final Button btnSignOutOfAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewLocationName;

  /**
   * The subclass passes 0 for the local field count because it observes no fields. The views
   * arrive in this parameter order, not in their layout order.
   */
  protected ScheduleSignInFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSign, Button btnSignOutOfAll, RecyclerView recyclerView,
      TextView textViewDesc, TextView textViewLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.btnSignOutOfAll = btnSignOutOfAll;
    this.recyclerView = recyclerView;
    this.textViewDesc = textViewDesc;
    this.textViewLocationName = textViewLocationName;
  }

  @NonNull
  public static ScheduleSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which inflates this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleSignInFragmentBinding>inflateInternal(inflater, ResourceIds.resIdScheduleSignInFragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach, so no container's layout params are applied to the root.
    return ViewDataBinding.<ScheduleSignInFragmentBinding>inflateInternal(inflater, ResourceIds.resIdScheduleSignInFragment, null, false, component);
  }

  public static ScheduleSignInFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleSignInFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, and the result is
    // cast to this type.
    return (ScheduleSignInFragmentBinding)bind(component, view, ResourceIds.resIdScheduleSignInFragment);
  }
}
