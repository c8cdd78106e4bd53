/*
 * Wraps a search trigger as a one-argument Kotlin function so UiDispatcher can run it on the UI
 * thread; the Context it receives is cast and then ignored before the fragment's search starts.
 */
package com.galrelor.wolmobile2.visitors;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SearchUiTask extends Lambda implements Function1 {

    final VisitorSearchNameFragment fragment;

    SearchUiTask(VisitorSearchNameFragment visitorSearchNameFragment) {
        super(1);
        this.fragment = visitorSearchNameFragment;
    }

    public final void onUiThread(Context runOnUiThread) {
        VisitorSearchNameFragment.triggerSearch(this.fragment);
    }

    @Override
    public Object invoke(Object obj) {
        onUiThread((Context) obj);
        return Unit.INSTANCE;
    }
}
