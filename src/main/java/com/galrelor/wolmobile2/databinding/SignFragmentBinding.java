/*
 * Abstract data binding for the sign screen. It holds final references to two buttons, a
 * LinearLayout, a Pulsator, the root ConstraintLayout and two nested bindings for included sign-in
 * and sign-out top layouts. It declares five LiveData variables, each with an abstract setter for
 * the subclass and a getter that returns the stored field. The inflate overloads reach
 * inflateInternal with resIdSignFragment, and the bind overloads reach ViewDataBinding.bind, both
 * using the default component when none is supplied.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galrelor.wolmobile2.view.component.Pulsator;

import app.resources2.ResourceIds;

public abstract class SignFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Pulsator pulsator;

  @NonNull
  public final ConstraintLayout rootSignFragment;

  /**
   * A binding for an included layout, through which the caller reaches that layout's own views.
   */
  @NonNull
  public final SignInTopLayoutBinding signInTopLayout;

  @NonNull
  public final SignOutTopLayoutBinding signOutTopLayout;

  /**
   * The five variables use raw LiveData, so their element type is not checked when they are set or
   * read.
   */
  @Bindable
  protected LiveData mHomeModel;

  @Bindable
  protected LiveData mIsSignedIn;

  @Bindable
  protected LiveData mIsSignedInAsRemote;

  @Bindable
  protected LiveData mSelectedLocationModel;

  @Bindable
  protected LiveData mSignedIn;

  /**
   * _localFieldCount tells the base class how many observable fields to track for this layout.
   */
  protected SignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackHome, Button btnSign, LinearLayout linearLayout, Pulsator pulsator,
      ConstraintLayout rootSignFragment, SignInTopLayoutBinding signInTopLayout,
      SignOutTopLayoutBinding signOutTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
    this.btnSign = btnSign;
    this.linearLayout = linearLayout;
    this.pulsator = pulsator;
    this.rootSignFragment = rootSignFragment;
    this.signInTopLayout = signInTopLayout;
    this.signOutTopLayout = signOutTopLayout;
  }

  /**
   * The subclass implements this setter. getIsSignedIn returns mIsSignedIn, which stays null until
   * assigned.
   */
  public abstract void setIsSignedIn(@Nullable LiveData isSignedIn);

  @Nullable
  public LiveData getIsSignedIn() {
    return mIsSignedIn;
  }

  /**
   * Paired with getSelectedLocationModel, which returns mSelectedLocationModel or null before any
   * assignment.
   */
  public abstract void setSelectedLocationModel(@Nullable LiveData selectedLocationModel);

  @Nullable
  public LiveData getSelectedLocationModel() {
    return mSelectedLocationModel;
  }

  /**
   * Paired with getHomeModel, which reads mHomeModel back.
   */
  public abstract void setHomeModel(@Nullable LiveData homeModel);

  @Nullable
  public LiveData getHomeModel() {
    return mHomeModel;
  }

  public abstract void setIsSignedInAsRemote(@Nullable LiveData isSignedInAsRemote);

  @Nullable
  public LiveData getIsSignedInAsRemote() {
    return mIsSignedInAsRemote;
  }

  public abstract void setSignedIn(@Nullable LiveData signedIn);

  @Nullable
  public LiveData getSignedIn() {
    return mSignedIn;
  }

  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload, which inflates the sign layout
    // through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignFragmentBinding>inflateInternal(inflater, ResourceIds.resIdSignFragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<SignFragmentBinding>inflateInternal(inflater, ResourceIds.resIdSignFragment, null, false, component);
  }

  public static SignFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from the sign layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view, and the result
    // is cast to this type.
    return (SignFragmentBinding)bind(component, view, ResourceIds.resIdSignFragment);
  }
}
