/*
 * Declares the typed view holder for a qualification row: three text views, for expiry, number and
 * name, plus a QualificationModel variable set through the abstract setData. The static inflate
 * and bind methods create it from the item_profile_qualification layout, with the default or a
 * given binding component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.QualificationModel;

import app.resources2.ResourceIds;

public abstract class ItemProfileQualificationBinding extends ViewDataBinding {
    public final TextView textViewExpiry;

    public final TextView textViewNumber;

    public final TextView textViewQualification;

    /**
     * The last model given to setData, returned by getData; it is null until set.
     */
    protected QualificationModel mData;

    /**
     * Views are passed in the order expiry, number, qualification. Subclasses must keep that order
     * when they hand over the views they find.
     */
    protected ItemProfileQualificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textViewExpiry, TextView textViewNumber, TextView textViewQualification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewExpiry = textViewExpiry;
        this.textViewNumber = textViewNumber;
        this.textViewQualification = textViewQualification;
    }

    public abstract void setData(QualificationModel data);

    public QualificationModel getData() {
        return mData;
    }

    public static ItemProfileQualificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileQualificationBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Inflates the item_profile_qualification layout and adds the view to root only when
        // attachToRoot is true.
        return (ItemProfileQualificationBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_profile_qualification, root, attachToRoot, bindingComponent);
    }

    public static ItemProfileQualificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileQualificationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates the layout detached, with no parent.
        return (ItemProfileQualificationBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_profile_qualification, null, false, bindingComponent);
    }

    public static ItemProfileQualificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileQualificationBinding bind(View view, Object bindingComponent) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (ItemProfileQualificationBinding)bind(bindingComponent, view, ResourceIds.item_profile_qualification);
    }
}
