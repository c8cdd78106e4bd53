/*
 * Handles a swipe on an account row. It finds the swiped UserModel and blocks removing the current
 * account or the only stored account, each with a toast and a redraw of the row. Otherwise it
 * shows a confirmation dialog: confirming runs DeleteAccountAction with the position, stored list
 * and model, and cancelling runs NotifyItemChangedAction.
 */
package com.galrelor.wolmobile2.account;

import app.android.SwipeActionCallback;
import app.android.AndroidExtensionsKt;
import app.location.AppPreferences;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.TextIds;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.UserModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SwipeDeleteCallback extends SwipeActionCallback {

    final ManageAccountsFragment fragment;

    SwipeDeleteCallback(ManageAccountsFragment fragment, Context context) {
        super(context, 4,
                ContextCompat.getDrawable(context, DrawableIds.swipeLeftIcon),
                ContextCompat.getDrawable(context, DrawableIds.swipeRightIcon),
                new ColorDrawable(ContextCompat.getColor(context, ColorIds.swipeLeftBackground)),
                new ColorDrawable(ContextCompat.getColor(context, ColorIds.swipeRightBackground)));
        this.fragment = fragment;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // NO_POSITION means the holder is no longer bound; the check below then leaves the item
        // null.
        int position = viewHolder.getBindingAdapterPosition();
        var adapter = ManageAccountsFragment.adapterOf(fragment);
        var list = adapter.getItems();
        var item = list != null && position != RecyclerView.NO_POSITION ? list.get(position) : null;
        var model = item instanceof UserModel ? (UserModel) item : null;

        // A row that is not a user returns without any redraw.
        if (model == null) {
            return;
        }

        var userList = AppPreferences.INSTANCE.getAllUsers();
        // A mutable copy of the stored list, so the removal can edit it whatever list type was
        // read back; null only when nothing is stored.
        userList = userList != null ? CollectionsKt.toMutableList(userList) : null;
        var current = AppPreferences.INSTANCE.getSavedUser();
        // The current account is recognised by id, while DeleteAccountAction removes entries by
        // code.
        var isSelectedItem = Intrinsics.areEqual(current != null ? current.getId() : null, model.getId());

        if (isSelectedItem) {
            AndroidExtensionsKt.showToast(fragment.bindingOf(fragment).recyclerViewManageAccount.getContext(), TextIds.cannot_remove_current_account);
            // Redrawing the row puts the swiped item back in place.
            adapter.notifyItemChanged(position);

            return;
        }

        // Counts the stored list, not the adapter rows. A single stored entry blocks removal. When
        // nothing is stored the check is skipped, and the null list reaches DeleteAccountAction,
        // which then saves nothing.
        if (userList != null && userList.size() == 1) {
            AndroidExtensionsKt.showToast(fragment.bindingOf(fragment).recyclerViewManageAccount.getContext(), TextIds.cannot_remove_last_account);
            adapter.notifyItemChanged(position);

            return;
        }

        var context = fragment.getContext();

        // When the fragment has no context, no dialog is shown.
        if (context != null) {
            AndroidExtensionsKt.showAlertDialogRes(context, TextIds.remove_account_title, TextIds.remove_account_message, TextIds.remove_account_confirm, new DeleteAccountAction(fragment, position, userList, model), TextIds.cancel, new NotifyItemChangedAction(fragment, position), null, null);
        }
    }
}
