/*
 * Implements the SOS screen binding. It renders the sosHtml variable into the description text and
 * sets the alert buttons, countdown, emergency number label and sending status from
 * ViewBindings.isSosActive() and getEmergencyLabel(). setSosHtml sets dirty bit 1 and
 * invalidateAll sets bit 2; executeBindings reads and clears the flags under the lock. Bit 1
 * re-renders only the description, while bit 2 refreshes the description and every status-driven
 * view. So a change in SOS state reaches the screen only on the initial pass or after
 * invalidateAll.
 */
package com.galrelor.wolmobile2.databinding;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

import app.binding.ViewBindings;

public class ActivitySosBindingImpl extends ActivitySosBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are the views found by id; mapBindings fills the other slots from the
        // layout itself.
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonClose, 7);
        sViewsWithIds.put(ResourceIdsPrimary.textViewSosAlert, 8);
        sViewsWithIds.put(ResourceIdsPrimary.textViewEmergencyServices, 9);
    }

    public ActivitySosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, match the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        super(bindingComponent, root, 0, (Button) infos[3], (Button) infos[6], (Button) infos[4], (ImageButton) infos[7], (ConstraintLayout) infos[0], (TextView) infos[2], (TextView) infos[5],
                (TextView) infos[9], (TextView) infos[1], (TextView) infos[8]);
        buttonCancelAlert.setTag(null);
        buttonSafeNow.setTag(null);
        buttonSosNumber.setTag(null);
        rootSOS.setTag(null);
        textViewCountdown.setTag(null);
        textViewDesc.setTag(null);
        textViewSendingStatus.setTag(null);
        setRootTag(root);
        // Requests the first pass only after every field has been assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags together means bits set by setSosHtml during this pass
            // schedule a new pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String sosHtml = mSosHtml;
        // Parses the HTML only when bit 1 or bit 2 is set; otherwise spanned stays null and the
        // description is not written.
        Spanned spanned = (dirtyFlags & 3L) != 0L ? Html.fromHtml(sosHtml) : null;
        long statusFlags = dirtyFlags & 2L;
        if (statusFlags != 0L) {
            if (statusFlags != 0L) {
                dirtyFlags |= ViewBindings.isSosActive() ? 168L : 84L;
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. When isSosActive() returns true,
            // the cancel button and countdown are hidden and the safe-now button is shown; when it
            // returns false, the reverse.
            buttonCancelAlert.setVisibility(ViewBindings.isSosActive() ? 8 : 0);
            buttonSafeNow.setVisibility(ViewBindings.isSosActive() ? 0 : 8);
            TextViewBindingAdapter.setText(buttonSosNumber, ViewBindings.getEmergencyLabel());
            textViewCountdown.setVisibility(ViewBindings.isSosActive() ? 8 : 0);
            Resources resources = textViewSendingStatus.getResources();
            // Looks up the status text from the text view's own resources, choosing the active or
            // inactive string on each pass.
            int resourceId = ViewBindings.isSosActive() ? TextIds.textIdSosActive : TextIds.textIdSosInactive;
            TextViewBindingAdapter.setText(textViewSendingStatus, resources.getString(resourceId));
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(textViewDesc, spanned);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which both the status mask (2) and the description mask (3)
            // include. Example: the flags become 2, so 2&2 and 2&3 are both non-zero and every
            // bound view is rewritten.
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean resourceId = true;
        // Only variable id 33 is accepted, and it goes to setSosHtml; any other id returns false.
        if (33 == variableId) {
            this.setSosHtml((String) value);
        } else {
            resourceId = false;
        }
        return resourceId;
    }

    @Override
    public void setSosHtml(String sosHtml) {
        this.mSosHtml = sosHtml;
        synchronized (this) {
            // Bit 1 alone triggers only the description branch (mask 3), not the status branch
            // (mask 2).
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localField, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
