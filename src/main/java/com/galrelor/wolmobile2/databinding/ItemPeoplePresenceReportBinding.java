/*
 * Base data binding for one row of the people presence report. It holds a profile image, text
 * views for date, department, name, profession and sign status, a divider, and the
 * ReportPeoplePresenceModel set on it. Instances come from the static inflate and bind factories
 * for the item_people_presence_report layout. The short overloads forward DataBindingUtil's
 * default component to the deprecated overloads, which call into ViewDataBinding. The subclass
 * implements setData and decides how the model reaches the views.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceModel;

import app.resources2.ResourceIds;

public abstract class ItemPeoplePresenceReportBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imgProfile;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvProfession;
    @NonNull
    public final TextView tvSignStatus;
    @NonNull
    public final MaterialDivider view;
    /**
     * The last model given to setData, null until the first call, which getData returns as is.
     */
    @Bindable
    protected ReportPeoplePresenceModel mData;

    protected ItemPeoplePresenceReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView imgProfile, TextView tvDate, TextView tvDepartment, TextView tvName,
        TextView tvProfession, TextView tvSignStatus, MaterialDivider view) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.tvDate = tvDate;
        this.tvDepartment = tvDepartment;
        this.tvName = tvName;
        this.tvProfession = tvProfession;
        this.tvSignStatus = tvSignStatus;
        this.view = view;
    }

    /**
     * Storing the model and flagging a rebind are left to the subclass.
     */
    public abstract void setData(@Nullable ReportPeoplePresenceModel Data);

    @Nullable
    public ReportPeoplePresenceModel getData() {
        return mData;
    }

    @NonNull
    public static ItemPeoplePresenceReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeoplePresenceReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPeoplePresenceReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemPeoplePresenceReportBinding>inflateInternal(inflater, ResourceIds.item_people_presence_report, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemPeoplePresenceReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against the given parent and returns its binding,
        // and attachToRoot decides whether the root is added to that parent.
        return ViewDataBinding.<ItemPeoplePresenceReportBinding>inflateInternal(inflater, ResourceIds.item_people_presence_report, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPeoplePresenceReportBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemPeoplePresenceReportBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view already inflated from this layout. The layout id selects the binding class,
        // so the cast holds for views of this layout.
        return (ItemPeoplePresenceReportBinding) ViewDataBinding.<ItemPeoplePresenceReportBinding>bind(component, root, ResourceIds.item_people_presence_report);
    }
}
