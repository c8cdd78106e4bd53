/*
 * Base type of the sign-in schedule row binding: it exposes the row's views as final fields and
 * holds the ScheduleModel, and it leaves setData to a subclass that also writes the views. The
 * static inflate and bind methods all lead to the item_schedule_sign_in layout. Overloads without
 * a component pass DataBindingUtil's default component to the component-taking ones.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class ItemScheduleSignInBinding extends ViewDataBinding {

    /**
     * Views that are filled in once by the constructor from the mapped layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.Button btnManage;
    @NonNull
    public final android.widget.ImageButton imageBtnCheck;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView textVieTime;
    @NonNull
    public final android.widget.TextView textViewAvailable;
    @NonNull
    public final android.widget.TextView textViewWorkingRemotely;
    @NonNull
    public final android.widget.TextView textViewZone;
    /**
     * Current model, written only by the subclass's setData and read back by getData. It may be
     * null.
     */
    protected com.galrelor.wolmobile2.models.workspace.ScheduleModel mData;

    /**
     * The subclass passes each view already cast from its binding slot, and the local field count
     * goes to ViewDataBinding.
     */
    protected ItemScheduleSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.Button btnManage
        , android.widget.ImageButton imageBtnCheck
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView textVieTime
        , android.widget.TextView textViewAvailable
        , android.widget.TextView textViewWorkingRemotely
        , android.widget.TextView textViewZone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnManage = btnManage;
        this.imageBtnCheck = imageBtnCheck;
        this.linearLayout = linearLayout;
        this.textVieTime = textVieTime;
        this.textViewAvailable = textViewAvailable;
        this.textViewWorkingRemotely = textViewWorkingRemotely;
        this.textViewZone = textViewZone;
    }
    /**
     * Implementations must store the model and schedule a rebind so the views follow it.
     */
    public abstract void setData(@Nullable com.galrelor.wolmobile2.models.workspace.ScheduleModel Data);
    @Nullable
    public com.galrelor.wolmobile2.models.workspace.ScheduleModel getData() {
        return mData;
    }
    /**
     * Inflates into the given parent, optionally attaching the row to it, and uses the default
     * component.
     */
    @NonNull
    public static ItemScheduleSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, with the default component.
     */
    @NonNull
    public static ItemScheduleSignInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view, with the default component.
     */
    @NonNull
    public static ItemScheduleSignInBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScheduleSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates item_schedule_sign_in and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<ItemScheduleSignInBinding>inflateInternal(inflater, LayoutIds.item_schedule_sign_in, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemScheduleSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return androidx.databinding.ViewDataBinding.<ItemScheduleSignInBinding>inflateInternal(inflater, LayoutIds.item_schedule_sign_in, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemScheduleSignInBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an existing view against item_schedule_sign_in. The cast assumes the view was
        // inflated from that layout.
        return (ItemScheduleSignInBinding)bind(component, view, LayoutIds.item_schedule_sign_in);
    }
}
