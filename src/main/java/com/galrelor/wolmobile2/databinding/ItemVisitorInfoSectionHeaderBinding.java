/*
 * Declares the binding type for a section header row, whose only bindable variable is the title
 * string. The generated subclass implements setTitle and keeps the value in mTitle, which getTitle
 * returns and which is null until set. The inflate methods go through
 * ViewDataBinding.inflateInternal with the item_visitor_info_section_header layout, and the
 * shorter one passes the library's default component.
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

import app.resources2.ResourceIds;

/**
 * Base binding for a section header in the visitor and user profile lists.
 */
public abstract class ItemVisitorInfoSectionHeaderBinding extends ViewDataBinding {
  /**
   * The subclass reads this directly in executeBindings and passes it to the text view unchanged.
   */
  @Bindable
  protected String mTitle;

  protected ItemVisitorInfoSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemVisitorInfoSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorInfoSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorInfoSectionHeaderBinding>inflateInternal(inflater, ResourceIds.item_visitor_info_section_header, root, attachToRoot, component);
  }
}
