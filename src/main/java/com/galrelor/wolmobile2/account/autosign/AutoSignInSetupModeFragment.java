/*
 * Screen where the user picks auto sign-in and sign-out modes for one location, shown on top of
 * the parent's geofence map. The location and any existing AutoSignModel arrive as navigation
 * arguments. onViewCreated fills in the labels and calls updateModeButtons, which finds the saved
 * user's type in the location's auto sign-in and sign-out settings; applyModeState then sets each
 * button, its label and the starting mode index. The mode dialogs change those indices. Confirm
 * either saves and leaves, or builds a new model and requests the sign-in questionnaire, handing
 * control to AutoSignInSetupQuestionnaireCallback.
 */
package com.galrelor.wolmobile2.account.autosign;

import kotlin.reflect.KProperty;

import delegates.FragmentViewBindingDelegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import app.android.AndroidExtensionsKt;
import app.api.WolApiClient;
import app.location.AppPreferences;
import dialogs.LoadingDialog;
import com.galrelor.wolmobile2.R;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

import com.galrelor.wolmobile2.databinding.AutoSignInSetupModeFragmentBinding;
import com.galrelor.wolmobile2.helpers.AutoSignManager;
import com.galrelor.wolmobile2.location.GeofenceMapFragment;
import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.AutoSignSettingsModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;

import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class AutoSignInSetupModeFragment extends GeofenceMapFragment {

    private final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(AutoSignInSetupModeFragmentBinding.class);

    private AutoSignInSetupModeFragmentBinding getBinding() {
        return (AutoSignInSetupModeFragmentBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Holds the model from the arguments until confirm replaces it with a newly built one; the
     * questionnaire callback reads it through getAutoSignModel.
     */
    private AutoSignModel autoSignModel;
    /**
     * Array resource listed by each mode dialog. applyModeState switches one to PROMPT_ONLY when
     * that direction's location setting is promptonly.
     */
    private int signInDefaultMode = R.array.MODE_OPTIONS;
    private int signOutDefaultMode = R.array.MODE_OPTIONS;
    /**
     * Chosen mode per direction, used as a position in MODE_OPTIONS; when both are 0,
     * onConfirmClick takes its early save-and-leave path.
     */
    private int signInModeIndex;
    private int signOutModeIndex;

    /**
     * Static accessors used by AutoSignInSetupQuestionnaireCallback to reach the private model and
     * the inherited location.
     */
    public static final AutoSignModel getAutoSignModel(AutoSignInSetupModeFragment fragment) {
        return fragment.autoSignModel;
    }

    public static final LocationModel getLocationModel(AutoSignInSetupModeFragment fragment) {
        return fragment.getLocation();
    }

    /**
     * Update mode buttons (sign in/out)
     */
    private void updateModeButtons() {
        // Without a location or its prefs, neither button is configured and both keep their layout
        // defaults.
        if (getLocation() == null || getLocation().getPrefs() == null) { return; }

        // Sign in
        if (getLocation() != null && getLocation().getPrefs() != null && getLocation().getPrefs().getAuto_sign_in() != null) {
            UserModel userModel = AppPreferences.INSTANCE.getSavedUser();
            String userType = userModel != null ? userModel.getType() : null;
            AutoSignSettingsModel userSetting =
                    CollectionsKt.firstOrNull(getLocation().getPrefs().getAuto_sign_in(), it -> Intrinsics.areEqual(it.getUser_type(), userType));
            String setting = userSetting != null ? userSetting.getSetting() : null;

            Button buttonAutoSignInMode = getBinding().buttonAutoSignInMode;
            Intrinsics.checkNotNullExpressionValue(buttonAutoSignInMode, "binding.buttonAutoSignInMode");
            TextView textViewSignInMode = getBinding().textViewSignInMode;
            Intrinsics.checkNotNullExpressionValue(textViewSignInMode, "binding.textViewSignInMode");
            // true marks the sign-in direction, so applyModeState writes signInModeIndex and
            // signInDefaultMode.
            applyModeState(setting, buttonAutoSignInMode, textViewSignInMode, autoSignModel != null ? autoSignModel.getSignInMode() : null, true);
        }

        // Sign out
        if (getLocation() != null && getLocation().getPrefs() != null && getLocation().getPrefs().getAuto_sign_out() != null) {
            UserModel userModel = AppPreferences.INSTANCE.getSavedUser();
            String userType = userModel != null ? userModel.getType() : null;
            AutoSignSettingsModel userSetting =
                    CollectionsKt.firstOrNull(getLocation().getPrefs().getAuto_sign_out(), it -> Intrinsics.areEqual(it.getUser_type(), userType));
            String setting = userSetting != null ? userSetting.getSetting() : null;

            Button buttonAutoSignOutMode = getBinding().buttonAutoSignOutMode;
            Intrinsics.checkNotNullExpressionValue(buttonAutoSignOutMode, "binding.buttonAutoSignOutMode");
            TextView textViewSignOutMode = getBinding().textViewSignOutMode;
            Intrinsics.checkNotNullExpressionValue(textViewSignOutMode, "binding.textViewSignOutMode");
            // false marks the sign-out direction, so the sign-out index and array are written.
            applyModeState(setting, buttonAutoSignOutMode, textViewSignOutMode, autoSignModel != null ? autoSignModel.getSignOutMode() : null, false);
        }
    }

    private void onSignInModeClick(View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(TextIds.sign_in_mode_title);
        // The tapped position becomes signInModeIndex, and the label is taken from MODE_OPTIONS at
        // that same position, whichever array the dialog listed.
        builder.setItems(signInDefaultMode, (dialog, which) -> {
            signInModeIndex = which;
            getBinding().textViewSignInMode.setText(getBinding().textViewSignInMode.getContext().getResources().getTextArray(R.array.MODE_OPTIONS)[which]);
        });
        builder.show();
    }

    private void onSignOutModeClick(View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(TextIds.sign_out_mode_title);
        // Same as sign in, but for the sign-out index and label.
        builder.setItems(signOutDefaultMode, (dialog, which) -> {
            signOutModeIndex = which;
            getBinding().textViewSignOutMode.setText(getBinding().textViewSignOutMode.getContext().getResources().getTextArray(R.array.MODE_OPTIONS)[which]);
        });
        builder.show();
    }

    /**
     * With both modes off, or auto sign disabled for the location, shows a message and navigates back.
     * Otherwise builds a new auto sign model and loads the sign-in questionnaire for the location.
     */
    private void onConfirmClick(View view) {
        // Without a location, its prefs or its id, the tap does nothing.
        if (getLocation() == null || getLocation().getPrefs() == null || getLocation().getId() == null) { return; }

        // With both indices at 0, any existing model is updated with both flags true, a
        // confirmation toast is shown and the stack pops to back_destination; no request is made.
        if (signInModeIndex == 0 && signOutModeIndex == 0) {
            if (autoSignModel != null) {
                AutoSignManager.INSTANCE.updateAutoSign(autoSignModel, true, true);
            }

            AndroidExtensionsKt.showToast(view.getContext(), TextIds.auto_sign_confirmation);
            Navigation.findNavController(view).popBackStack(ResourceIdsPrimary.back_destination, false);
            return;
        }

        // Only an explicit false counts as disabled. A null is_auto_sign_enabled falls through and
        // a model is built.
        boolean isAutoSignDisabled = getLocation() != null && getLocation().getPrefs() != null && Intrinsics.areEqual(getLocation().getPrefs().is_auto_sign_enabled(), false);
        if (isAutoSignDisabled) {
            AndroidExtensionsKt.showToast(view.getContext(), TextIds.auto_sign_confirmation);
            Navigation.findNavController(view).popBackStack(ResourceIdsPrimary.back_destination, false);
            return;
        }

        // Uses the identifier AutoSignModel gives for this location, or a random UUID when it
        // gives none.
        String identifier = AutoSignModel.Companion.getIdentifier(getLocation());
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(identifier, "randomUUID().toString()");
        }

        // Built from the location's prefs: geofence coordinates when a geofence exists, the
        // enabled flag (false when null) and the beacons, plus both chosen mode indices.
        autoSignModel = new AutoSignModel(
                identifier,
                getLocation(),
                getLocation() != null && getLocation().getPrefs() != null && getLocation().getPrefs().getGeofence() != null
                        ? getLocation().getPrefs().getGeofence().getCoords() : null,
                null,
                getLocation() != null && getLocation().getPrefs() != null && getLocation().getPrefs().is_auto_sign_enabled() != null
                        ? getLocation().getPrefs().is_auto_sign_enabled() : false,
                signInModeIndex,
                signOutModeIndex,
                getLocation() != null && getLocation().getPrefs() != null ? getLocation().getPrefs().getBeacons() : null,
                null,
                null,
                true
        );

        // The loading dialog stays up until the questionnaire callback dismisses it.
        LoadingDialog.INSTANCE.show(view.getContext(), false);
        WolApiClient apiClient = WolApiClient.Companion.getInstance();
        Integer id = getLocation().getId();
        Intrinsics.checkNotNull(id);
        // The id was checked at the top of the method. The result goes to
        // AutoSignInSetupQuestionnaireCallback, which uses this view to navigate.
        apiClient.getSignInQuestionnaire(id, 0, new AutoSignInSetupQuestionnaireCallback(view, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle argsBundle = getArguments();
        // Location and model are read from the navigation arguments only when a bundle was
        // supplied.
        if (argsBundle != null) {
            setLoaded(true);
            setLocation(AutoSignInSetupModeFragmentArgs.Companion.fromBundle(argsBundle).getLocationModel());
            autoSignModel = AutoSignInSetupModeFragmentArgs.Companion.fromBundle(argsBundle).getAutoSignModel();
        }
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated, so the map view is already assigned when the parent's
        // onViewCreated runs.
        setMapView(getBinding().mapViewLocation);
        super.onViewCreated(view, savedInstanceState);

        getBinding().textViewLocationName.setText(getLocation() != null ? getLocation().getName() : null);

        String locationAddress = getLocation() != null && getLocation().getLocation_info() != null ? getLocation().getLocation_info().getAddress() : null;
        // The address is wrapped in u tags and passed through fromHtmlText, so it is shown
        // underlined.
        String html = "<u>" + locationAddress + "</u>";
        getBinding().textViewAddressDetail.setText(AndroidExtensionsKt.fromHtmlText(html, 0));

        // Update buttons
        updateModeButtons();

        // Sign in mode button
        getBinding().buttonAutoSignInMode.setOnClickListener(this::onSignInModeClick);

        // Sign out mode button
        getBinding().buttonAutoSignOutMode.setOnClickListener(this::onSignOutModeClick);

        // Confirm button
        getBinding().buttonConfirm.setOnClickListener(view1 -> onConfirmClick(view1));
    }

    /**
     * Apply state for in/out button
     *
     * @param setting           setting name
     * @param button            mode button
     * @param textButtonMode    textview for selected mode
     * @param autoSignModelMode auto sign model mode
     * @param sign              sign in (true) and out (false)
     */
    private void applyModeState(
            String setting,
            Button button,
            TextView textButtonMode,
            Integer autoSignModelMode,
            boolean sign
    ) {
        if (setting != null) {
            // enabled starts the index at 2; disabled only greys out the button; promptonly
            // switches the dialog list to PROMPT_ONLY and starts the index at 1; any other value
            // changes nothing here.
            switch (setting) {
                case "enabled":
                    button.setEnabled(true);
                    textButtonMode.setText(getString(TextIds.enabled));
                    if (sign) { signInModeIndex = 2; } else { signOutModeIndex = 2; }
                    break;
                case "disabled":
                    button.setEnabled(false);
                    textButtonMode.setText(getString(TextIds.disabled));
                    break;
                case "promptonly":
                    button.setEnabled(true);
                    textButtonMode.setText(getString(TextIds.prompt_only));
                    if (sign) {
                        signInDefaultMode = R.array.PROMPT_ONLY;
                        signInModeIndex = 1;
                    } else {
                        signOutDefaultMode = R.array.PROMPT_ONLY;
                        signOutModeIndex = 1;
                    }
                    break;
            }

            // A mode saved in an existing model overrides the default label and index unless the
            // setting is disabled. For example, promptonly with a saved mode of 0 shows
            // MODE_OPTIONS[0] and sets the index back from 1 to 0.
            if (autoSignModelMode != null && !Intrinsics.areEqual(setting, "disabled")) {
                textButtonMode.setText(textButtonMode.getContext().getResources().getTextArray(R.array.MODE_OPTIONS)[autoSignModelMode.intValue()]);
                if (sign) { signInModeIndex = autoSignModelMode.intValue(); } else { signOutModeIndex = autoSignModelMode.intValue(); }
            }
        } else {
            // Reached when no location setting matched this user type: the button is off and the
            // label reads disabled.
            button.setEnabled(false);
            textButtonMode.setText(getString(TextIds.disabled));
        }
    }

    /**
     * Property metadata that getBinding passes to the binding delegate.
     */
    static final KProperty[] bindingProperties = new KProperty[] {
        Reflection.property1(new PropertyReference1Impl(AutoSignInSetupModeFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/AutoSignInSetupModeFragmentBinding;", 0))
    };

}
