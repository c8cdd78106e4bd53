/*
 * Gives typed access to the four views of the camera layout (capture button, flash toggle,
 * overlay, preview) through ViewDataBinding. Every static inflate and bind factory ends in
 * ViewDataBinding with the activity_camera layout id and a binding component, which is either the
 * default one or one the caller passes in. The result is cast to this abstract type. The view
 * fields are set once in the constructor and never change after that.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.view.CameraOverlayView;

import app.resources2.ResourceIds;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    public final ImageView captureButton;
    public final ImageView flashToggleButton;
    public final CameraOverlayView overlayView;
    public final PreviewView previewView;

    /**
     * The caller passes in views it has already located; layoutId is handed to ViewDataBinding
     * unchanged.
     */
    protected ActivityCameraBinding(Object bindingComponent, View view, int layoutId, ImageView captureButton, ImageView flashToggleButton, CameraOverlayView overlayView, PreviewView previewView) {
        super(bindingComponent, view, layoutId);
        this.captureButton = captureButton;
        this.flashToggleButton = flashToggleButton;
        this.overlayView = overlayView;
        this.previewView = previewView;
    }

    /**
     * The default component is fetched and passed on as the component.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated, with the default component as in inflate.
     */
    public static ActivityCameraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal built a binding for activity_camera. When attachToRoot
        // is true, the inflated view is added to root.
        return (ActivityCameraBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_camera, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityCameraBinding bind(View view, Object component) {
        // Looks up or creates the binding for an already inflated view that carries the camera
        // layout id; the cast relies on the returned binding being of this type.
        return (ActivityCameraBinding) bind(component, view, ResourceIds.activity_camera);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        // Uses the default component and no parent; the work happens in the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attach set to false, no parent layout params are applied, and the
        // caller must add the returned root view itself.
        return (ActivityCameraBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_camera, null, false, component);
    }
}
