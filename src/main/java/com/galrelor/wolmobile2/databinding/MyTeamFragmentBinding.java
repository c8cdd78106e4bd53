/*
 * Declares the view handles and the locationName variable for the my team fragment layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component fetch the default component and forward to the ones that take
 * it, which hand the layout resource to the data binding library. The library returns the concrete
 * subclass that fills these fields and implements the abstract setter, so setting locationName
 * schedules an update of the location text.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class MyTeamFragmentBinding extends ViewDataBinding {
  public final LinearLayout linearEmptyTeam;

  public final RecyclerView recyclerView;

  public final TextView textViewLocationName;

  public final TextView textViewMyTeam;

  /**
   * Holds the last value passed to setLocationName and is what getLocationName returns; it stays
   * null until a value is set.
   */
  protected String mLocationName;

  /**
   * Receives views the subclass has already looked up; the four view fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected MyTeamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearEmptyTeam, RecyclerView recyclerView, TextView textViewLocationName,
      TextView textViewMyTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEmptyTeam = linearEmptyTeam;
    this.recyclerView = recyclerView;
    this.textViewLocationName = textViewLocationName;
    this.textViewMyTeam = textViewMyTeam;
  }

  public abstract void setLocationName(String locationName);

  public String getLocationName() {
    return mLocationName;
  }

  public static MyTeamFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched and passed on, so this overload behaves like the
    // component-taking one with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTeamFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes this layout's resource id so the library inflates and binds in one step, with root
    // and attachToRoot passed through unchanged.
    return ViewDataBinding.<MyTeamFragmentBinding>inflateInternal(inflater, ResourceIds.myTeamFragment, root, attachToRoot, component);
  }

  public static MyTeamFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTeamFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the inflated tree is not attached to anything and
    // the caller must add the root view itself.
    return ViewDataBinding.<MyTeamFragmentBinding>inflateInternal(inflater, ResourceIds.myTeamFragment, null, false, component);
  }

  public static MyTeamFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTeamFragmentBinding bind(View view, Object component) {
    // Binds to a view tree the caller already inflated, naming this layout's resource id so the
    // library can build the matching binding before the cast.
    return (MyTeamFragmentBinding)bind(component, view, ResourceIds.myTeamFragment);
  }
}
