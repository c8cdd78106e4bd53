/*
 * Declares the typed view holder for a profile section header: one text view plus a
 * CustomFieldTabModel variable set through the abstract setTab. The static inflate and bind
 * methods build it from the item_profile_new_section layout, with either the default binding
 * component or a supplied one.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.CustomFieldTabModel;

import app.resources2.ResourceIds;

public abstract class ItemProfileNewSectionBinding extends ViewDataBinding {
    public final TextView textViewName;

    /**
     * The last tab given to setTab; getTab returns it, and it is null until one is set.
     */
    protected CustomFieldTabModel mTab;

    protected ItemProfileNewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textViewName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewName = textViewName;
    }

    public abstract void setTab(CustomFieldTabModel tab);

    public CustomFieldTabModel getTab() {
        return mTab;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static ItemProfileNewSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileNewSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ItemProfileNewSectionBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_profile_new_section, root, attachToRoot, bindingComponent);
    }

    public static ItemProfileNewSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileNewSectionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates the layout detached from any parent.
        return (ItemProfileNewSectionBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_profile_new_section, null, false, bindingComponent);
    }

    public static ItemProfileNewSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileNewSectionBinding bind(View view, Object bindingComponent) {
        // Wraps an already inflated view of this layout.
        return (ItemProfileNewSectionBinding)bind(bindingComponent, view, ResourceIds.item_profile_new_section);
    }
}
