/*
 * Removes one account once the user confirms. It drops the swiped row from the fragment's adapter,
 * removes matching users from the given stored list and saves it, and clears the account's
 * auto-signs. Half a second later it reloads the list from preferences. invoke runs deleteAccount
 * and returns Unit, so the action can be passed wherever a Kotlin Function0 is expected.
 */
package com.galrelor.wolmobile2.account;

import app.location.AppPreferences;

import com.galrelor.wolmobile2.helpers.AutoSignManager;
import com.galrelor.wolmobile2.models.UserModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteAccountAction extends Lambda implements Function0 {

    final ManageAccountsFragment fragment;

    final int position;

    final List list;

    final UserModel model;

    private static final void refreshAfterDelete(ManageAccountsFragment fragment) {
        ManageAccountsFragment.refreshAccountListOf(fragment);
    }

    public final void deleteAccount() {
        // Uses the row position captured when the swipe happened, so the adapter must still hold
        // the same rows in the same order.
        ManageAccountsFragment.adapterOf(fragment).removeItem(position);

        if (list != null) {
            // Users are matched by code, not id, so every stored entry sharing the model's code is
            // removed.
            CollectionsKt.removeAll(list, o -> {
                var user = (UserModel) o;
                return Intrinsics.areEqual(user.getCode(), model.getCode());
            });
            // Saved only when there is a list: storing null would wipe every account.
            AppPreferences.INSTANCE.setAllUsers(list);
        }

        AutoSignManager.INSTANCE.removeUserAutoSigns(model);

        // The delayed refresh re-reads the saved users and replaces the adapter's items, so the
        // rows shown come from what was actually stored.
        fragment.bindingOf(fragment).recyclerViewManageAccount.postDelayed(() -> {
            refreshAfterDelete(fragment);
        }, 500L);
    }

    @Override
    public Object invoke() {
        deleteAccount();
        return Unit.INSTANCE;
    }

    DeleteAccountAction(ManageAccountsFragment fragment, int position, List list, UserModel model) {
        super(0);
        this.fragment = fragment;
        this.position = position;
        this.list = list;
        this.model = model;
    }
}
