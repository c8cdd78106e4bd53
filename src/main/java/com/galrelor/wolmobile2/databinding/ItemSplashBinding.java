/*
 * Holds typed references to the views of the splash item layout and an Integer data value, and
 * supplies static factories that inflate or bind that layout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the layout id ResourceIds.itemSplash, and the one-argument
 * forms use no parent and no attachment. bind casts the result of ViewDataBinding's bind for the
 * same layout id. A concrete subclass fills the view fields through the protected constructor and
 * implements setData, while getData reads the shared mData field.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class ItemSplashBinding extends ViewDataBinding {
  public final ConstraintLayout constraintAll;

  public final ImageView imageViewAccessProfileArrow;

  public final ImageView imageViewAccessProfileBg;

  public final ImageView imageViewAccessProfilePhone;

  public final ImageView imageViewAccessProfilePhoneLandscape;

  public final ImageView imageViewOnBoardTop;

  public final ImageView imageViewOnboard;

  public final ConstraintLayout insideOfAccessOnboard;

  public final TextView textViewAccessProfile;

  public final TextView textViewOnboardDetail;

  public final TextView textViewOnboardTip;

  public final TextView textViewOnboardTitle;

  /**
   * Backing value for the data variable: subclasses write it in setData and getData returns it as
   * stored, so it is null until setData is called.
   */
  protected Integer mData;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then stores
   * each view. Callers must pass the views in this parameter order, because every field is final
   * and is set only here.
   */
  protected ItemSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintAll, ImageView imageViewAccessProfileArrow,
      ImageView imageViewAccessProfileBg, ImageView imageViewAccessProfilePhone,
      ImageView imageViewAccessProfilePhoneLandscape, ImageView imageViewOnBoardTop,
      ImageView imageViewOnboard, ConstraintLayout insideOfAccessOnboard,
      TextView textViewAccessProfile, TextView textViewOnboardDetail, TextView textViewOnboardTip,
      TextView textViewOnboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAll = constraintAll;
    this.imageViewAccessProfileArrow = imageViewAccessProfileArrow;
    this.imageViewAccessProfileBg = imageViewAccessProfileBg;
    this.imageViewAccessProfilePhone = imageViewAccessProfilePhone;
    this.imageViewAccessProfilePhoneLandscape = imageViewAccessProfilePhoneLandscape;
    this.imageViewOnBoardTop = imageViewOnBoardTop;
    this.imageViewOnboard = imageViewOnboard;
    this.insideOfAccessOnboard = insideOfAccessOnboard;
    this.textViewAccessProfile = textViewAccessProfile;
    this.textViewOnboardDetail = textViewOnboardDetail;
    this.textViewOnboardTip = textViewOnboardTip;
    this.textViewOnboardTitle = textViewOnboardTitle;
  }

  /**
   * Implemented by the subclass, which decides whether a new value also schedules a rebind.
   */
  public abstract void setData(Integer data);

  public Integer getData() {
    return this.mData;
  }

  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads pass the default component to the deprecated form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSplashBinding>inflateInternal(inflater, ResourceIds.itemSplash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemSplashBinding>inflateInternal(inflater, ResourceIds.itemSplash, null, false, component);
  }

  public static ItemSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast expects that the view came from the splash
    // layout.
    return (ItemSplashBinding)bind(component, view, ResourceIds.itemSplash);
  }
}
