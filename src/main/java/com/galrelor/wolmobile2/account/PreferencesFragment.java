/*
 * Shows a preferences screen with one local toggle for the summary page and four schedule settings
 * that are loaded from and saved to the WOL API. After the view is created, setupViews builds the
 * reminder labels and wires the click handlers, then loadPreferences fetches the user prefs. Its
 * callback stores them in userPrefs, and applyPreferencesToViews copies them into the switches and
 * labels. Each schedule handler changes the shared userPrefs model and calls savePreferences,
 * whose callback applies the model to the views again. A loading dialog covers each request and is
 * dismissed in the callback whatever the error argument holds.
 */
package com.galrelor.wolmobile2.account;

import delegates.FragmentViewBindingDelegate;

import app.android.AndroidExtensionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.api.WolApiClient;
import app.location.AppPreferences;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;

import dialogs.LoadingDialog;

import kotlin.reflect.KProperty;

import com.galrelor.wolmobile2.databinding.PreferencesFragmentBinding;
import com.galrelor.wolmobile2.models.EmptyModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.profiles.UserPrefsModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PreferencesFragment extends ToolbarFragment {
    /**
     * Property metadata passed to the binding delegate's getValue; entry 0 describes the binding
     * property read by getBinding.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(PreferencesFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/PreferencesFragmentBinding;", 0))};
    /**
     * Supplies the PreferencesFragmentBinding instance, so every view access goes through
     * getBinding.
     */
    private final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(PreferencesFragmentBinding.class);
    private int sendReminderHours = 1;
    private UserPrefsModel userPrefs;
    /**
     * Stored sign-out clear-space value, kept at 2 or 3; the label shown is signOutLabels[value -
     * 2], so the default 2 shows the first label.
     */
    private int signOutClearSpace = 2;
    /**
     * Parallel to sendReminderLabels by index: picking the third list item (which = 2) stores 6
     * hours.
     */
    private Integer[] sendReminderHourOptions = {1, 2, 6, 12, 24};
    /**
     * Index 0 labels stored value 2 and index 1 labels stored value 3.
     */
    private String[] signOutLabels = {AndroidExtensionsKt.getAppString(TextIds.clear_spaces_first_option), AndroidExtensionsKt.getAppString(TextIds.clear_spaces_second_option)};
    /**
     * Stays empty until setupViews fills it, which happens before the reminder row gets its click
     * handler.
     */
    private String[] sendReminderLabels = new String[0];

    private final PreferencesFragmentBinding getBinding() {
        return (PreferencesFragmentBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final void setupViews() {
        // Built in the same order as sendReminderHourOptions so a dialog position maps to the
        // matching hour count.
        String[] strArr = new String[5];
        strArr[0] = AndroidExtensionsKt.getAppString(TextIds.one_hour_before);
        strArr[1] = getString(TextIds.hours_before, "2");
        strArr[2] = getString(TextIds.hours_before, "6");
        strArr[3] = getString(TextIds.hours_before, "12");
        strArr[4] = getString(TextIds.hours_before, "24");
        this.sendReminderLabels = strArr;
        // Device-local setting: the switch shows the inverse of the stored off flag, and it is
        // never sent to the server.
        getBinding().switchDeviceRotated.setChecked(!AppPreferences.INSTANCE.isAccessSummaryPageOff());
        SwitchCompat switchDeviceRotated = getBinding().switchDeviceRotated;
        AndroidExtensionsKt.setOnClick(switchDeviceRotated, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                AppPreferences.INSTANCE.setAccessSummaryPageOff(!getBinding().switchDeviceRotated.isChecked());
                return Unit.INSTANCE;
            }
        });
        SwitchCompat switchShareSchedule = getBinding().switchShareSchedule;
        AndroidExtensionsKt.setOnClick(switchShareSchedule, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Flags are stored as 1 or 0 on the shared model; savePreferences then sends the
                // whole model, not just this field.
                UserPrefsModel userPrefsModel = userPrefs;
                if (userPrefsModel != null) {
                    userPrefsModel.setSchedule_visibility_share(getBinding().switchShareSchedule.isChecked() ? 1 : 0);
                }
                savePreferences();
                return Unit.INSTANCE;
            }
        });
        SwitchCompat switchSchedulingReminder = getBinding().switchSchedulingReminder;
        AndroidExtensionsKt.setOnClick(switchSchedulingReminder, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                UserPrefsModel userPrefsModel = userPrefs;
                if (userPrefsModel != null) {
                    userPrefsModel.setSchedule_notification_enable(getBinding().switchSchedulingReminder.isChecked() ? 1 : 0);
                }
                savePreferences();
                return Unit.INSTANCE;
            }
        });
        LinearLayout linearSendReminder = getBinding().linearSendReminder;
        AndroidExtensionsKt.setOnClick(linearSendReminder, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                CharSequence[] charSequenceArr = (CharSequence[]) sendReminderLabels;
                // The dialog passes the position of the tapped label, which indexes
                // sendReminderHourOptions directly.
                builder.setItems(charSequenceArr, (dialogInterface, which) -> {
                    UserPrefsModel userPrefsModel = userPrefs;
                    if (userPrefsModel != null) {
                        userPrefsModel.setSchedule_notification_send_timer(sendReminderHourOptions[which]);
                    }
                    savePreferences();
                });
                builder.show();
                return Unit.INSTANCE;
            }
        });
        LinearLayout linearClearSpacesOnSignOut = getBinding().linearClearSpacesOnSignOut;
        AndroidExtensionsKt.setOnClick(linearClearSpacesOnSignOut, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                CharSequence[] charSequenceArr = (CharSequence[]) signOutLabels;
                builder.setItems(charSequenceArr, (dialogInterface, which) -> {
                    // list positions 0 and 1 stand for the stored values 2 and 3
                    int selected = which + 2;
                    // Choosing the option already in effect sends no request.
                    if (selected != signOutClearSpace) {
                        // Updates the field and label first, because the model is then filled from
                        // signOutClearSpace.
                        updateSignOutClearSpace(selected);
                        UserPrefsModel userPrefsModel = userPrefs;
                        if (userPrefsModel != null) {
                            userPrefsModel.setSchedule_signout_clearspace(signOutClearSpace);
                        }
                        savePreferences();
                    }
                });
                builder.show();
                return Unit.INSTANCE;
            }
        });
    }

    private final void savePreferences() {
        // Shown before the request is started; only the callback dismisses it.
        LoadingDialog.INSTANCE.show(requireContext(), false);
        Function2<EmptyModel, ErrorModel, Unit> savePreferencesCb = new Function2<EmptyModel, ErrorModel, Unit>() {
            @Override
            public Unit invoke(EmptyModel emptyModel, ErrorModel errorModel) {
                LoadingDialog.INSTANCE.dismiss();
                // The response can arrive after the view is gone, and touching the binding then is
                // skipped.
                if (!isViewDestroyed()) {
                    // Views are refreshed from the model rather than kept as the user left them,
                    // so the screen shows what the model holds after the save.
                    applyPreferencesToViews();
                }
                return Unit.INSTANCE;
            }
        };
        // Sends the complete current userPrefs model.
        WolApiClient.Companion.getInstance().updateUserPrefs(null, this.userPrefs, (Function2) savePreferencesCb);
    }

    private final void loadPreferences() {
        LoadingDialog.INSTANCE.show(requireContext(), false);
        Function2<UserPrefsModel, ErrorModel, Unit> loadPreferencesCallback = new Function2<UserPrefsModel, ErrorModel, Unit>() {
            @Override
            public Unit invoke(UserPrefsModel response, ErrorModel errorModel) {
                LoadingDialog.INSTANCE.dismiss();
                if (!isViewDestroyed()) {
                    // userPrefs is replaced only while the view exists; a null response makes
                    // applyPreferencesToViews fall back to its defaults.
                    userPrefs = response;
                    applyPreferencesToViews();
                }
                return Unit.INSTANCE;
            }
        };
        WolApiClient.Companion.getInstance().getUserPrefs((Function2) loadPreferencesCallback);
    }

    private final void updateSignOutClearSpace(int defaultSignOutClearSpace) {
        this.signOutClearSpace = defaultSignOutClearSpace;
        if (!isViewDestroyed()) {
            // Converts the stored value to a label position: 3 shows signOutLabels[1].
            getBinding().textViewSpacesOnSignOutValue.setText(this.signOutLabels[this.signOutClearSpace - 2]);
        }
    }

    private final void updateSendReminderLabel(int hours) {
        this.sendReminderHours = hours;
        if (!isViewDestroyed()) {
            // One hour uses its own singular text; any other count is formatted into hours_before,
            // so 12 shows the hours_before text with "12".
            if (hours == 1) {
                getBinding().textViewSendReminderValue.setText(AndroidExtensionsKt.getAppString(TextIds.one_hour_before));
            } else {
                getBinding().textViewSendReminderValue.setText(getString(TextIds.hours_before, String.valueOf(hours)));
            }
        }
    }

    /**
     * A null model or null field gives defaults: both switches off and the reminder label at 1
     * hour, while the clear-space label keeps its previous value.
     */
    private final void applyPreferencesToViews() {
        SwitchCompat switchSchedulingReminder = getBinding().switchSchedulingReminder;
        UserPrefsModel prefs = this.userPrefs;
        boolean reminderEnabled = false;
        Integer schedule_notification_enable;
        if (prefs != null && (schedule_notification_enable = prefs.getSchedule_notification_enable()) != null && schedule_notification_enable.intValue() == 1) {
            reminderEnabled = true;
        }
        switchSchedulingReminder.setChecked(reminderEnabled);
        prefs = this.userPrefs;
        int hours = 1;
        Integer schedule_notification_send_timer;
        if (prefs != null && (schedule_notification_send_timer = prefs.getSchedule_notification_send_timer()) != null) {
            hours = schedule_notification_send_timer.intValue();
        }
        updateSendReminderLabel(hours);
        SwitchCompat switchShareSchedule = getBinding().switchShareSchedule;
        prefs = this.userPrefs;
        boolean shareSchedule = false;
        Integer schedule_visibility_share;
        if (prefs != null && (schedule_visibility_share = prefs.getSchedule_visibility_share()) != null && schedule_visibility_share.intValue() == 1) {
            shareSchedule = true;
        }
        switchShareSchedule.setChecked(shareSchedule);
        prefs = this.userPrefs;
        Integer schedule_signout_clearspace = prefs != null ? prefs.getSchedule_signout_clearspace() : null;
        // Only 2 and 3 are applied, since any other value would index outside signOutLabels;
        // otherwise the current value stays.
        if (schedule_signout_clearspace != null && schedule_signout_clearspace.intValue() >= 2 && schedule_signout_clearspace.intValue() <= 3) {
            updateSignOutClearSpace(schedule_signout_clearspace.intValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        setToolbarTitle(this, AndroidExtensionsKt.getAppString(TextIds.preferences_title));
        // The view comes from the binding delegate, whose root is a ScrollView.
        ScrollView root2 = getBinding().getRoot();
        return root2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handlers and labels are set up before the load starts, so the load callback always finds
        // sendReminderLabels filled.
        setupViews();
        loadPreferences();
    }
}
