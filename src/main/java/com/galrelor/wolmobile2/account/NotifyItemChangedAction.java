/*
 * Runs when the removal dialog is cancelled. It redraws the swiped row so it slides back into
 * place and scrolls the list to that position. invoke returns Unit so the action works as a Kotlin
 * Function0.
 */
package com.galrelor.wolmobile2.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NotifyItemChangedAction extends Lambda implements Function0 {

    final ManageAccountsFragment fragment;

    final int position;

    public final void notifyItemChangedAndScroll() {
        ManageAccountsFragment.adapterOf(fragment).notifyItemChanged(position);
        fragment.bindingOf(fragment).recyclerViewManageAccount.scrollToPosition(position);
    }

    @Override
    public Object invoke() {
        notifyItemChangedAndScroll();
        return Unit.INSTANCE;
    }

    NotifyItemChangedAction(ManageAccountsFragment fragment, int position) {
        super(0);
        this.fragment = fragment;
        this.position = position;
    }
}
