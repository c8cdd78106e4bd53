/*
 * Base type of the signed-in item row binding. It exposes the row's button, icon and name views
 * and holds a SignedInItemModel for the subclass that implements setData. All inflate and bind
 * overloads lead to the item_signed_in_items layout. Overloads without a component pass the
 * default component to the deprecated component-taking ones.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class ItemSignedInItemsBinding extends ViewDataBinding {

    /**
     * Views set once by the constructor from the mapped binding slots.
     */
    @NonNull
    public final android.widget.Button buttonItemBtnName;
    @NonNull
    public final android.widget.ImageView imageViewItemIcon;
    @NonNull
    public final android.widget.TextView textViewItemName;
    /**
     * Model kept for the subclass and returned by getData. It may be null.
     */
    protected com.galrelor.wolmobile2.models.SignedInItemModel mData;

    protected ItemSignedInItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonItemBtnName
        , android.widget.ImageView imageViewItemIcon
        , android.widget.TextView textViewItemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonItemBtnName = buttonItemBtnName;
        this.imageViewItemIcon = imageViewItemIcon;
        this.textViewItemName = textViewItemName;
    }
    /**
     * Implementations decide how storing the model affects the views.
     */
    public abstract void setData(@Nullable com.galrelor.wolmobile2.models.SignedInItemModel Data);
    @Nullable
    public com.galrelor.wolmobile2.models.SignedInItemModel getData() {
        return mData;
    }
    /**
     * Inflates into the parent, optionally attaching, with the default component.
     */
    @NonNull
    public static ItemSignedInItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSignedInItemsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSignedInItemsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSignedInItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates item_signed_in_items and returns its binding.
        return androidx.databinding.ViewDataBinding.<ItemSignedInItemsBinding>inflateInternal(inflater, LayoutIds.item_signed_in_items, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSignedInItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSignedInItemsBinding>inflateInternal(inflater, LayoutIds.item_signed_in_items, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemSignedInItemsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from item_signed_in_items.
        return (ItemSignedInItemsBinding)bind(component, view, LayoutIds.item_signed_in_items);
    }
}
