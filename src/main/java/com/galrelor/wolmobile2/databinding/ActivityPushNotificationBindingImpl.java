/*
 * Implements the generated data binding for the push notification screen. It holds two string
 * variables, content and title, and copies them into two text views on the next binding pass. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears the flags and writes only the text views whose
 * bits are set. invalidateAll sets a bit that both masks include, so it refreshes both views.
 */
package com.galrelor.wolmobile2.databinding;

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

public class ActivityPushNotificationBindingImpl extends ActivityPushNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the first binding pass writes both text views whichever
     * setters have run.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 3 to 5 are slots in the array that mapBindings fills. The constructor reads
        // the button, the close button and one text view from those slots.
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonClose, 3);
        sViewsWithIds.put(ResourceIdsPrimary.pushNotificationText, 4);
        sViewsWithIds.put(ResourceIdsPrimary.pushNotificationButton, 5);
    }

    public ActivityPushNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of six view slots, indices
        // 0 to 5, which the private constructor below unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPushNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        super(bindingComponent, root, 0, (Button) infos[5], (ImageButton) infos[3], (TextView) infos[4], (TextView) infos[2], (TextView) infos[1]);
        mboundView0 = (ConstraintLayout) infos[0];
        mboundView0.setTag(null);
        textViewArrivedOnDesc.setTag(null);
        textViewTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String content = null;
        String title = null;
        // Mask 5 covers the content bit (1) and the invalidateAll bit (4); mask 6 covers the title
        // bit (2) and 4. Example: after only setTitle the flags are 2, so 2&5 is 0 and the
        // description keeps its text while the title is rewritten.
        if ((5L & dirtyFlags) != 0L) {
            content = mContent;
        }
        if ((dirtyFlags & 6L) != 0L) {
            title = mTitle;
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(textViewArrivedOnDesc, content);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(textViewTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        // Reports pending work whenever any dirty bit is still set.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean resourceId = true;
        // Variable id 5 goes to setContent and id 35 goes to setTitle. Any other id returns false
        // to tell the caller this binding has no such variable. A non-String value fails the cast.
        if (5 == variableId) {
            this.setContent((String) value);
        } else if (35 == variableId) {
            this.setTitle((String) value);
        } else {
            resourceId = false;
        }
        return resourceId;
    }

    @Override
    public void setContent(String content) {
        mContent = content;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localField, Object obj, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
