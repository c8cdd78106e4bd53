/*
 * Declares the binding type for the basic question row and its two text views, and creates
 * instances by inflating that row through the data binding library. The three-argument inflate
 * fills in the library's default component and passes it on to the four-argument one. That method
 * asks ViewDataBinding.inflateInternal to inflate the layout named by
 * ResourceIds.item_visitor_info_basic_question and returns the binding made for it.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

/**
 * Base binding for a visitor basic question row: the adapter sets both texts itself.
 */
public abstract class ItemVisitorInfoBasicQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Receives the two text views the subclass has already located, so both NonNull fields are set
   * before any caller can reach them.
   */
  protected ItemVisitorInfoBasicQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewContent, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemVisitorInfoBasicQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorInfoBasicQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorInfoBasicQuestionBinding>inflateInternal(inflater, ResourceIds.item_visitor_info_basic_question, root, attachToRoot, component);
  }
}
