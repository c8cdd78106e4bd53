/*
 * Declares the typed view holder for a profile row layout: two text views plus a
 * CustomFieldElementModel variable that subclasses bind through setElement. The static inflate and
 * bind methods create an instance from the item_profile_new_row layout. They use either the
 * default binding component from DataBindingUtil or one passed in, and cast the runtime's result
 * to this type.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel;

import app.resources2.ResourceIds;

public abstract class ItemProfileNewRowBinding extends ViewDataBinding {
    public final TextView textViewName;

    public final TextView textViewSubtitle;

    /**
     * Holds the last element passed to setElement; getElement returns it, and it is null until one
     * is set.
     */
    protected CustomFieldElementModel mElement;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The two views arrive already found
     * in the inflated layout and are assigned once.
     */
    protected ItemProfileNewRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewName,
            TextView textViewSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewName = textViewName;
        this.textViewSubtitle = textViewSubtitle;
    }

    public abstract void setElement(CustomFieldElementModel element);

    public CustomFieldElementModel getElement() {
        return mElement;
    }

    /**
     * These overloads take no binding component and use the default one from DataBindingUtil.
     */
    public static ItemProfileNewRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileNewRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // can still supply layout parameters.
        return (ItemProfileNewRowBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_profile_new_row, root, attachToRoot, bindingComponent);
    }

    public static ItemProfileNewRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileNewRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the view is inflated detached and without a parent's layout
        // parameters.
        return (ItemProfileNewRowBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_profile_new_row, null, false, bindingComponent);
    }

    public static ItemProfileNewRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileNewRowBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ItemProfileNewRowBinding)bind(bindingComponent, view, ResourceIds.item_profile_new_row);
    }
}
