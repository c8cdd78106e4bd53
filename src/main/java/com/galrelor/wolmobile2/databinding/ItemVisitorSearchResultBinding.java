/*
 * Abstract data binding for one visitor search result row of the item_visitor_search_result
 * layout. It exposes the row's container and four text views, plus one bindable VisitorSearchModel
 * that a subclass turns into view updates through the abstract setter. The static inflate and bind
 * overloads without a component delegate to their deprecated forms with the default component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.visitors.VisitorSearchModel;

import app.resources2.ResourceIds;

public abstract class ItemVisitorSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rightPart;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewVisitorName;

  @NonNull
  public final TextView textViewVisitorOrgan;

  /**
   * The only bindable value. Every text in the row is derived from it, so a null model leaves all
   * of them to the subclass's null handling.
   */
  @Bindable
  protected VisitorSearchModel mData;

  protected ItemVisitorSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rightPart, TextView textViewDate, TextView textViewTime,
      TextView textViewVisitorName, TextView textViewVisitorOrgan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightPart = rightPart;
    this.textViewDate = textViewDate;
    this.textViewTime = textViewTime;
    this.textViewVisitorName = textViewVisitorName;
    this.textViewVisitorOrgan = textViewVisitorOrgan;
  }

  /**
   * An implementation must store the model in mData and schedule a rebind so that the four text
   * views follow it.
   */
  public abstract void setData(@Nullable VisitorSearchModel data);

  @Nullable
  public VisitorSearchModel getData() {
    return mData;
  }

  @NonNull
  public static ItemVisitorSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no layout params come from a container.
    return ViewDataBinding.<ItemVisitorSearchResultBinding>inflateInternal(inflater, ResourceIds.item_visitor_search_result, null, false, component);
  }

  @NonNull
  public static ItemVisitorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflateInternal together with this layout's
    // id.
    return ViewDataBinding.<ItemVisitorSearchResultBinding>inflateInternal(inflater, ResourceIds.item_visitor_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitorSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_visitor_search_result layout, because the lookup uses
    // that id before the cast.
    return (ItemVisitorSearchResultBinding)bind(component, view, ResourceIds.item_visitor_search_result);
  }
}
