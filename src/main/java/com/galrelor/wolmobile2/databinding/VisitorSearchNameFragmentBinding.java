/*
 * Declares the base for a visitor name-search screen binding that exposes an EditText, a
 * RecyclerView and a TextView as final fields, set once in the constructor. The static inflate
 * overloads inflate the visitor_search_name_fragment layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that has already been
 * inflated. The overloads without a component argument fetch DataBindingUtil's default component
 * and delegate to the ones that take it, so the two paths build the same binding.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public abstract class VisitorSearchNameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText editTextSearchName;
    @NonNull
    public final RecyclerView recyclerViewVisitorInfo;
    @NonNull
    public final TextView textViewVisitorName;
    /**
     * Subclasses pass the views they have already located in the layout, plus the count of
     * observed local fields. The base constructor receives the component and the root before the
     * view fields are assigned.
     */
    protected VisitorSearchNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editTextSearchName
        , RecyclerView recyclerViewVisitorInfo
        , TextView textViewVisitorName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextSearchName = editTextSearchName;
        this.recyclerViewVisitorInfo = recyclerViewVisitorInfo;
        this.textViewVisitorName = textViewVisitorName;
    }
    @NonNull
    public static VisitorSearchNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        // This call is the same as calling the four-argument inflate directly with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VisitorSearchNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the layout is inflated without being attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VisitorSearchNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the parent and the attach flag are passed on, so the layout is inflated under this
        // layout id exactly as a LayoutInflater call with the same arguments would handle parent
        // and attachment.
        return ViewDataBinding.<VisitorSearchNameFragmentBinding>inflateInternal(inflater, ResourceIds.visitor_search_name_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static VisitorSearchNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root detached, with no layout params taken from a
        // parent.
        return ViewDataBinding.<VisitorSearchNameFragmentBinding>inflateInternal(inflater, ResourceIds.visitor_search_name_fragment, null, false, component);
    }
    public static VisitorSearchNameFragmentBinding bind(@NonNull View view) {
        // Uses the default component, like the component-less inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VisitorSearchNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding to build for the view; the
        // result is then cast to this base type.
        return (VisitorSearchNameFragmentBinding)bind(component, view, ResourceIds.visitor_search_name_fragment);
    }
}
