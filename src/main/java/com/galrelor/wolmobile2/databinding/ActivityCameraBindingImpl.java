/*
 * Concrete binding for the camera layout, which has no variables. The public constructor has
 * ViewDataBinding.mapBindings collect five views into an array. The static id table places the
 * four views with ids at indexes 1 to 4, and the root frame goes at index 0. The private
 * constructor then casts each entry into the parent's fields. A dirty-flag word, guarded by the
 * instance lock, tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.view.CameraOverlayView;

import app.resources2.ResourceIdsPrimary;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    /**
     * Null because this binding maps no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 is the root plus the four ids in sViewsWithIds; the size has to
        // change if that table grows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Maps view ids to their index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIdsPrimary.previewView, 1);
        sparseIntArray.put(ResourceIdsPrimary.overlayView, 2);
        sparseIntArray.put(ResourceIdsPrimary.captureButton, 3);
        sparseIntArray.put(ResourceIdsPrimary.flashToggleButton, 4);
    }

    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the static table: 3 is the capture button, 4 the flash toggle, 2
        // the overlay and 1 the preview.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (CameraOverlayView) bindings[2], (PreviewView) bindings[1]);
        // Starts with every flag bit set; the invalidateAll call below sets it to 1.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        // setRootTag records this binding on the root view, so a later bind on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the binding has no variables. requestRebind then schedules
            // executeBindings, which clears the bit again.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variableId without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no values are written to the views.
            this.mDirtyFlags = 0L;
        }
    }
}
