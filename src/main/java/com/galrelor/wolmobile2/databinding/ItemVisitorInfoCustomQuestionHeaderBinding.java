/*
 * Declares the binding type for a custom questionnaire header row, with one bindable variable
 * holding the VisitorCustomQuestionnaire to show. Subclasses implement setCustomQuestionnaire,
 * which stores the value in mCustomQuestionnaire. The getter returns that value unchanged, which
 * is null until it is set. Both inflate methods go through ViewDataBinding.inflateInternal with
 * the item_visitor_info_custom_question_header layout, and the shorter one supplies the library's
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

import com.galrelor.wolmobile2.models.visitors.VisitorCustomQuestionnaire;

import app.resources2.ResourceIds;

/**
 * Base binding for the header of one custom questionnaire in the visitor info list.
 */
public abstract class ItemVisitorInfoCustomQuestionHeaderBinding extends ViewDataBinding {
  /**
   * Protected so the generated subclass can write it in its setter and read it in executeBindings.
   */
  @Bindable
  protected VisitorCustomQuestionnaire mCustomQuestionnaire;

  protected ItemVisitorInfoCustomQuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCustomQuestionnaire(@Nullable VisitorCustomQuestionnaire customQuestionnaire);

  @Nullable
  public VisitorCustomQuestionnaire getCustomQuestionnaire() {
    return mCustomQuestionnaire;
  }

  @NonNull
  public static ItemVisitorInfoCustomQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorInfoCustomQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorInfoCustomQuestionHeaderBinding>inflateInternal(inflater, ResourceIds.item_visitor_info_custom_question_header, root, attachToRoot, component);
  }
}
