/*
 * Shows the saved accounts and lets the user switch to one, add one through the login screen, or
 * swipe one away. onCreateView takes a one-time "NewAddCode" argument. onViewCreated builds the
 * adapter, loads the stored users and attaches swipe handling, and onResume reloads the users. The
 * static accessors bindingOf, adapterOf and refreshAccountListOf are how DeleteAccountAction,
 * NotifyItemChangedAction and SwipeDeleteCallback reach this fragment. The adapter exists only
 * after setupRecyclerView, so refreshAccountList and adapterOf depend on onViewCreated having run.
 */
package com.galrelor.wolmobile2.account;

import delegates.FragmentViewBindingDelegate;

import app.android.BaseNoticeAdapter;
import app.android.AndroidExtensionsKt;
import app.api.WolApiClient;
import app.location.AppPreferences;
import app.resources2.ResourceIds;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;

import kotlin.reflect.KProperty;

import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.databinding.ManageAccountsFragmentBinding;
import com.galrelor.wolmobile2.helpers.AutoSignManager;
import com.galrelor.wolmobile2.helpers.PushNotificationHelper;
import com.galrelor.wolmobile2.login.LoginActivity;
import com.galrelor.wolmobile2.models.UserModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ManageAccountsFragment extends ToolbarFragment {
    /**
     * Property metadata handed to the binding delegate in getBinding; entry 0 describes the
     * binding property.
     */
    static final KProperty[] delegatedProperties = { Reflection.property1(new PropertyReference1Impl(ManageAccountsFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/ManageAccountsFragmentBinding;", 0)) };
    private final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(ManageAccountsFragmentBinding.class);
    /**
     * Set in onCreateView from the arguments and consumed once in setupRecyclerView.
     */
    private String newAddCode;
    /**
     * Null until setupRecyclerView creates it.
     */
    private ManageAccountsAdapter accountsAdapter;

    public static final ManageAccountsFragmentBinding bindingOf(ManageAccountsFragment fragment) {
        return fragment.getBinding();
    }

    public static final ManageAccountsAdapter adapterOf(ManageAccountsFragment fragment) {
        return fragment.accountsAdapter;
    }

    public static final void refreshAccountListOf(ManageAccountsFragment fragment) {
        fragment.refreshAccountList();
    }

    private final ManageAccountsFragmentBinding getBinding() {
        return (ManageAccountsFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final void setupRecyclerView() {
        accountsAdapter = new ManageAccountsAdapter();

        RecyclerView recyclerView = getBinding().recyclerViewManageAccount;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(accountsAdapter);
        AndroidExtensionsKt.addInsetDivider(getBinding().recyclerViewManageAccount, AndroidExtensionsKt.dpToPx(0));

        // Clicking the account that is already current does nothing. Ids are compared with
        // areEqual, so a null id on both sides also counts as current.
        accountsAdapter.setClickListener((item) -> {
            if (item instanceof UserModel user) {
                var userId = user.getId();
                var currentUser = AppPreferences.INSTANCE.getSavedUser();
                var currentUserId = currentUser != null ? currentUser.getId() : null;
                if (!Intrinsics.areEqual(userId, currentUserId)) {
                    onAccountSelected(user);
                }
            }

            return Unit.INSTANCE;
        });

        // The add button opens the login screen with no preset code.
        getBinding().buttonAddAccount.setOnClickListener((v) -> {
            var activity = getActivity();

            if (activity != null) {
                LoginActivity.Companion.start(activity, true, null);
            }
        });

        // A pending code opens the login screen with that code. It is then cleared so that a later
        // setupRecyclerView does not open the screen again.
        if (newAddCode != null && !newAddCode.isEmpty()) {
            var activity = getActivity();

            if (activity != null) {
                LoginActivity.Companion.start(activity, true, newAddCode);
            }

            newAddCode = null;
        }
    }

    private final void refreshAccountList() {
        var accounts = AppPreferences.INSTANCE.getAllUsers();

        // The adapter gets a mutable copy, so its own removals do not alter the list read from
        // preferences; null is passed through as is.
        accountsAdapter.setItems(accounts != null ? CollectionsKt.toMutableList(accounts) : null);
        accountsAdapter.notifyDataSetChanged();
    }

    private final void setupSwipeToDelete() {
        var callback = new SwipeDeleteCallback(this, requireContext());

        new ItemTouchHelper(callback).attachToRecyclerView(getBinding().recyclerViewManageAccount);
    }

    private final void onAccountSelected(UserModel user) {
        LoadingDialog.INSTANCE.show(requireContext(), false);

        // The old notification token is cleared before anything else. The first getHome runs for
        // the previous user, and only in its callback is the saved user switched. Neither call's
        // response or error is checked, so the switch continues even when a call fails.
        AppPreferences.INSTANCE.setNotificationToken(null);
        WolApiClient.Companion.getInstance().getHome((response1, error1) -> {
            AppPreferences.INSTANCE.setSavedUser(user);
            // The second getHome runs as the newly saved user. Its callback dismisses the loading
            // dialog, refreshes the push token and auto-sign state, clears widget tokens and
            // fetches the profile.
            WolApiClient.Companion.getInstance().getHome((response2, error2) -> {
                LoadingDialog.INSTANCE.dismiss();
                PushNotificationHelper.Companion.getInstance().refreshToken();
                AutoSignManager.INSTANCE.refreshAutoSignState();
                AppPreferences.INSTANCE.setWidgetIdsTokens(null);
                MainActivity.Companion.fetchProfile(true, null);

                // Writes the saved user back over its entry in the stored list, so both hold the
                // same object. For example, with stored [A, B] and B selected, the loop stops at
                // index 1 and B is replaced. Only the first entry with that id is replaced.
                var selectedUser = AppPreferences.INSTANCE.getSavedUser();
                var usersList = AppPreferences.INSTANCE.getAllUsers();
                usersList = usersList != null ? CollectionsKt.toMutableList(usersList) : null;
                var selectedUserIndex = -1;

                if (usersList != null) {
                    var counter = 0;

                    for (UserModel listUser : usersList) {
                    if (Intrinsics.areEqual(listUser.getId(), selectedUser != null ? selectedUser.getId() : null)) {
                        selectedUserIndex = counter;
                        break;
                    }

                    counter++;
                }
                }

                // Nothing is saved when no stored entry has the selected id.
                if (selectedUserIndex >= 0 && usersList != null && selectedUser != null) {
                    usersList.set(selectedUserIndex, selectedUser);
                    AppPreferences.INSTANCE.setAllUsers(usersList);
                }

                refreshAccountList();

                return Unit.INSTANCE;
            });

            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarTitle(this, getString(TextIds.page_manage_accounts));

        var arguments = getArguments();
        // The arguments are cleared right after reading, so a recreated view does not pick up the
        // same code again.
        newAddCode = arguments != null ? arguments.getString("NewAddCode") : null;
        if (arguments != null) {
            arguments.clear();
        }
        var activity = getActivity();
        // The host is asked to refresh its UI only when it is a MainActivity.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.refreshUi();
        }


        var root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAccountList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: refreshAccountList and the swipe callback both use the adapter
        // created here.
        setupRecyclerView();
        refreshAccountList();
        setupSwipeToDelete();
    }

    /**
     * Uses the item_manage_account row layout. Items, removal and clicks come from
     * BaseNoticeAdapter.
     */
    public final class ManageAccountsAdapter extends BaseNoticeAdapter {
        public ManageAccountsAdapter() {
            super(ResourceIds.item_manage_account);
        }
    }
}
