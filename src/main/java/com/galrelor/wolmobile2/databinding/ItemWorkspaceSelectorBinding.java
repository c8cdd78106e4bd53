/*
 * Abstract data binding for the workspace selector item layout, which holds a close icon, a radio
 * button and a text view. Its one bindable value is a WorkspaceModel, which a subclass applies to
 * the views through the abstract setData. The static inflate and bind methods are tied to the
 * item_workspace_selector resource id, and each overload without a component delegates to its
 * deprecated form with the default component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.workspace.WorkspaceModel;

import app.resources2.ResourceIds;

public abstract class ItemWorkspaceSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textViewItem;

  /**
   * Read by getData and written by the subclass setter; it is null until setData runs.
   */
  @Bindable
  protected WorkspaceModel mData;

  /**
   * The views are passed in already resolved, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemWorkspaceSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewClose, RadioButton radioButton, TextView textViewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.radioButton = radioButton;
    this.textViewItem = textViewItem;
  }

  /**
   * An implementation must store the model in mData and request a rebind; otherwise getData and
   * the views disagree.
   */
  public abstract void setData(@Nullable WorkspaceModel data);

  @Nullable
  public WorkspaceModel getData() {
    return mData;
  }

  @NonNull
  public static ItemWorkspaceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkspaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no layout params come from a container.
    return ViewDataBinding.<ItemWorkspaceSelectorBinding>inflateInternal(inflater, ResourceIds.item_workspace_selector, null, false, component);
  }

  @NonNull
  public static ItemWorkspaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkspaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflateInternal together with the
    // item_workspace_selector id.
    return ViewDataBinding.<ItemWorkspaceSelectorBinding>inflateInternal(inflater, ResourceIds.item_workspace_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkspaceSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkspaceSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_workspace_selector layout, because the binding is
    // looked up by that id before the cast.
    return (ItemWorkspaceSelectorBinding)bind(component, view, ResourceIds.item_workspace_selector);
  }
}
