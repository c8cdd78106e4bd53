/*
 * Reports whether the soft keyboard is showing by checking, on every global layout pass of the
 * activity's decor view, how much of the window the visible display frame leaves uncovered at the
 * bottom. The constructor registers this object on the given lifecycle. onResume attaches the
 * layout listener and onPause detaches it, so results arrive only while the activity is resumed.
 * The callback fires on every layout pass, not only when visibility changes.
 */
package com.galrelor.wolmobile2.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardEventListener implements DefaultLifecycleObserver {
    private final Activity activity;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardEventListener(Activity activity, Lifecycle lifecycle, final Function1<? super Boolean, Unit> onVisibilityChange) {
        this.activity = activity;
        // The lambda is built once and kept in a field so that onPause removes the same instance
        // onResume added; a new lambda per call would not match and would stay registered.
        this.layoutListener = () -> notifyVisibility(KeyboardEventListener.this, onVisibilityChange);
        lifecycle.addObserver(this);
    }

    // The keyboard counts as visible when it covers more than 15% of the window height
    private static final void notifyVisibility(KeyboardEventListener listener, Function1<? super Boolean, Unit> onVisibilityChange) {
        if (listener.activity == null) {
            return;
        }
        Rect r = new Rect();
        listener.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = listener.activity.getWindow().getDecorView().getHeight();
        // Example: decor height 2000 px and visible frame bottom 1200 px give 800 px covered,
        // above 300 (15% of 2000), so true is reported; a bottom of 1900 gives 100 px and false.
        int overlappingHeight = screenHeight - r.bottom;
        onVisibilityChange.invoke(Boolean.valueOf(overlappingHeight > screenHeight * 0.15));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (this.activity == null) {
            return;
        }
        Window window = this.activity.getWindow();
        ViewTreeObserver viewTreeObserver = null;
        // Each lookup is guarded, so a missing window or decor view skips registration instead of
        // throwing.
        View decor = window == null ? null : window.getDecorView();
        if (decor != null) {
            viewTreeObserver = decor.getViewTreeObserver();
        }
        if (viewTreeObserver != null) {
            // Pairs with the add in onResume, so repeated pause and resume cycles do not pile up
            // registrations.
            viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (this.activity == null) {
            return;
        }
        Window window = this.activity.getWindow();
        ViewTreeObserver viewTreeObserver = null;
        View decor = window == null ? null : window.getDecorView();
        if (decor != null) {
            viewTreeObserver = decor.getViewTreeObserver();
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
