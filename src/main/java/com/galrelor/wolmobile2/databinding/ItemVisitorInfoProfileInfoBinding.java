/*
 * Declares the binding type for a title and value row, with one bindable BasicInfo variable. The
 * generated subclass implements setBasicInfo and keeps the value in mBasicInfo, which getBasicInfo
 * returns and which is null until set. Inflation goes through ViewDataBinding.inflateInternal with
 * the item_visitor_info_profile_info layout, and the three-argument inflate supplies the library's
 * default component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.BasicInfo;

import app.resources2.ResourceIds;

/**
 * Base binding for one title and value row of visitor or user profile info.
 */
public abstract class ItemVisitorInfoProfileInfoBinding extends ViewDataBinding {
  /**
   * The subclass reads this in executeBindings, where a null value leaves both texts null.
   */
  @Bindable
  protected BasicInfo mBasicInfo;

  protected ItemVisitorInfoProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBasicInfo(@Nullable BasicInfo basicInfo);

  @Nullable
  public BasicInfo getBasicInfo() {
    return mBasicInfo;
  }

  @NonNull
  public static ItemVisitorInfoProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorInfoProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorInfoProfileInfoBinding>inflateInternal(inflater, ResourceIds.item_visitor_info_profile_info, root, attachToRoot, component);
  }
}
