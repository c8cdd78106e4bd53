/*
 * Typed access to a custom-question option row: a root ConstraintLayout, a check image and an
 * option label, backed by a CustomQuestionOptionModel. inflate builds the views from the
 * item_custom_question_option layout, and bind wraps a view already inflated from it. Each
 * overload without a component passes the default binding component to the variant that takes one.
 * The concrete subclass implements setData. getData returns the model last stored in mData, or
 * null if none has been set.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel;

import app.resources2.ResourceIds;

public abstract class ItemCustomQuestionOptionBinding extends ViewDataBinding {
  /**
   * The row's root view, exposed as a field so callers can reach it directly.
   */
  public final ConstraintLayout constraintRoot;

  /**
   * No model value is bound to this image. It is only handed out as a field.
   */
  public final ImageView imageViewCheck;

  /**
   * Shows the model's option text once bindings execute.
   */
  public final TextView textViewOptionName;

  protected CustomQuestionOptionModel mData;

  protected ItemCustomQuestionOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRoot, ImageView imageViewCheck,
      TextView textViewOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.imageViewCheck = imageViewCheck;
    this.textViewOptionName = textViewOptionName;
  }

  public abstract void setData(CustomQuestionOptionModel data);

  public CustomQuestionOptionModel getData() {
    return mData;
  }

  public static ItemCustomQuestionOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomQuestionOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated row is added to root as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_custom_question_option, root, attachToRoot, component);
  }

  public static ItemCustomQuestionOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomQuestionOptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the row is created detached and without container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_custom_question_option, null, false, component);
  }

  public static ItemCustomQuestionOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomQuestionOptionBinding bind(View view,
      Object component) {
    // The view must come from item_custom_question_option for this cast to succeed.
    return (ItemCustomQuestionOptionBinding)bind(component, view, ResourceIds.item_custom_question_option);
  }
}
