/*
 * Declares the abstract data binding for the SOS screen. It exposes public fields for the screen's
 * buttons, text views and root layout, plus the sosHtml variable, whose setter the implementation
 * class supplies. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the activity_sos layout id. They use the default binding component
 * unless a component is passed.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class ActivitySosBinding extends ViewDataBinding {

    /**
     * Returns the last value given to setSosHtml, or null if none has been set.
     */
    public String getSosHtml() {
        return mSosHtml;
    }

    public final Button buttonCancelAlert;
    public final Button buttonSafeNow;
    public final Button buttonSosNumber;
    public final ImageButton imageButtonClose;
    public final ConstraintLayout rootSOS;
    public final TextView textViewCountdown;
    public final TextView textViewDesc;
    public final TextView textViewEmergencyServices;
    public final TextView textViewSendingStatus;
    public final TextView textViewSosAlert;
    /**
     * Written by setSosHtml in the implementation and read by its executeBindings when rendering
     * the description.
     */
    protected String mSosHtml;

    /**
     * Takes views that the implementation has already located; the implementation decides which
     * slot of its lookup array goes to each parameter.
     */
    protected ActivitySosBinding(Object bindingComponent, View root, int localFieldCount, Button buttonCancelAlert, Button buttonSafeNow, Button buttonSosNumber,
                                 ImageButton imageButtonClose, ConstraintLayout rootSOS, TextView textViewCountdown, TextView textViewDesc, TextView textViewEmergencyServices,
                                 TextView textViewSendingStatus, TextView textViewSosAlert) {
        super(bindingComponent, root, localFieldCount);
        this.buttonCancelAlert = buttonCancelAlert;
        this.buttonSafeNow = buttonSafeNow;
        this.buttonSosNumber = buttonSosNumber;
        this.imageButtonClose = imageButtonClose;
        this.rootSOS = rootSOS;
        this.textViewCountdown = textViewCountdown;
        this.textViewDesc = textViewDesc;
        this.textViewEmergencyServices = textViewEmergencyServices;
        this.textViewSendingStatus = textViewSendingStatus;
        this.textViewSosAlert = textViewSosAlert;
    }

    public abstract void setSosHtml(String sosHtml);

    public static ActivitySosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below is called with the default component as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The library inflates the layout and returns the binding class generated for that layout
        // id. The generic return type lets the result be assigned without a cast.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_sos, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivitySosBinding inflate(LayoutInflater inflater, Object component) {
        // Chains to the four-argument form with no parent and no attach.
        return inflate(inflater, null, false, component);
    }

    public static ActivitySosBinding inflate(LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component, which ends
        // in the same no-parent, no-attach inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySosBinding bind(View view, Object component) {
        // The cast assumes the view comes from the activity_sos layout, since the library binds it
        // against that layout id.
        return (ActivitySosBinding) ViewDataBinding.bind(component, view, ResourceIds.activity_sos);
    }

    public static ActivitySosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
