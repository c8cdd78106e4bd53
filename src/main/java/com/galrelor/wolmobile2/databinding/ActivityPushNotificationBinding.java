/*
 * Abstract data binding for the push notification layout. It exposes five views and two string
 * variables, content and title. The static factories resolve a default or given component and
 * inflate or bind the activity_push_notification layout through ViewDataBinding, then cast the
 * result to this type. The setters are abstract, and the getters only read the protected fields.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class ActivityPushNotificationBinding extends ViewDataBinding {
    public final Button btnDone;
    public final ImageButton imageButtonClose;
    /**
     * Protected so that the implementing class can store the value passed to setContent; it is
     * null until stored.
     */
    protected String mContent;
    protected String mTitle;
    public final TextView textView;
    public final TextView textViewArrivedOnDesc;
    public final TextView textViewTitle;

    /**
     * Left abstract; callers set values through these methods, while the fields are read back by
     * the getters below.
     */
    public abstract void setContent(String str);

    public abstract void setTitle(String str);

    protected ActivityPushNotificationBinding(Object bindingComponent, View view, int layoutId, Button btnDone, ImageButton imageButtonClose, TextView textView, TextView textViewArrivedOnDesc, TextView textViewTitle) {
        super(bindingComponent, view, layoutId);
        this.btnDone = btnDone;
        this.imageButtonClose = imageButtonClose;
        this.textView = textView;
        this.textViewArrivedOnDesc = textViewArrivedOnDesc;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Returns whatever the implementing class last stored, or null if setTitle has stored nothing.
     */
    public String getTitle() {
        return this.mTitle;
    }

    public String getContent() {
        return this.mContent;
    }

    /**
     * The default component is fetched and passed on as the component.
     */
    public static ActivityPushNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view using the default component, the same way the inflate
     * overload above does.
     */
    public static ActivityPushNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding was built for activity_push_notification. When attachToRoot
        // is true, the view is added to root.
        return (ActivityPushNotificationBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_push_notification, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityPushNotificationBinding bind(View view, Object component) {
        return (ActivityPushNotificationBinding) bind(component, view, ResourceIds.activity_push_notification);
    }

    public static ActivityPushNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushNotificationBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null root and attach set to false, so the caller must add the returned root view
        // to a parent itself.
        return (ActivityPushNotificationBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_push_notification, null, false, component);
    }
}
