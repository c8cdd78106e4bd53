package com.galrelor.wolmobile2.visitors;

import android.content.Context;

import app.binding.UiDispatcher;

import java.util.TimerTask;

/**
 * Fired by the debounce timer in the search fragment.
 */
public final class SearchTimerTask extends TimerTask {

    final VisitorSearchNameFragment fragment;

    SearchTimerTask(VisitorSearchNameFragment visitorSearchNameFragment) {
        this.fragment = visitorSearchNameFragment;
    }

    // Runs on the timer thread, so the search is moved to the UI thread
    @Override
    public void run() {
        Context context = this.fragment.getContext();
        // A null context means the fragment is detached, so no search is posted.
        if (context != null) {
            UiDispatcher.runOnUiThread(context, new SearchUiTask(this.fragment));
        }
    }
}
