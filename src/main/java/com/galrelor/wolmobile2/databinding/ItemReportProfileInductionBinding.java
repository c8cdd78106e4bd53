/*
 * Declares the typed view holder for an induction item in a profile report. It holds a divider,
 * label and value text views for course, expiry and status, and two variables: an InductionModel
 * and a Boolean first-item flag, each set through an abstract setter. The static inflate and bind
 * methods create it from the item_report_profile_induction layout, with the default or a supplied
 * binding component.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.galrelor.wolmobile2.models.profiles.InductionModel;

import app.resources2.ResourceIds;

public abstract class ItemReportProfileInductionBinding extends ViewDataBinding {
    /**
     * All seven views are final and are assigned once by the constructor, from views already found
     * in the layout.
     */
    public final MaterialDivider divider;

    public final TextView tvCourse;

    public final TextView tvCourseValue;

    public final TextView tvExpiry;

    public final TextView tvExpiryValue;

    public final TextView tvStatus;

    public final TextView tvStatusValue;

    /**
     * The last induction model given to setData, returned by getData.
     */
    protected InductionModel mData;

    /**
     * Boxed, so it can be null as well as true or false until setIsItFirstItem is called;
     * getIsItFirstItem returns it unchanged.
     */
    protected Boolean mIsItFirstItem;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the views must be passed in the
     * order they are declared here.
     */
    protected ItemReportProfileInductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialDivider divider, TextView tvCourse, TextView tvCourseValue, TextView tvExpiry,
            TextView tvExpiryValue, TextView tvStatus, TextView tvStatusValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvCourse = tvCourse;
        this.tvCourseValue = tvCourseValue;
        this.tvExpiry = tvExpiry;
        this.tvExpiryValue = tvExpiryValue;
        this.tvStatus = tvStatus;
        this.tvStatusValue = tvStatusValue;
    }

    public abstract void setIsItFirstItem(Boolean isItFirstItem);

    public abstract void setData(InductionModel data);

    public Boolean getIsItFirstItem() {
        return mIsItFirstItem;
    }

    public InductionModel getData() {
        return mData;
    }

    public static ItemReportProfileInductionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportProfileInductionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Inflates item_report_profile_induction and attaches it to root only when attachToRoot is
        // true.
        return (ItemReportProfileInductionBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_report_profile_induction, root, attachToRoot, bindingComponent);
    }

    public static ItemReportProfileInductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportProfileInductionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the view is inflated detached.
        return (ItemReportProfileInductionBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.item_report_profile_induction, null, false, bindingComponent);
    }

    public static ItemReportProfileInductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportProfileInductionBinding bind(View view, Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ItemReportProfileInductionBinding)bind(bindingComponent, view, ResourceIds.item_report_profile_induction);
    }
}
