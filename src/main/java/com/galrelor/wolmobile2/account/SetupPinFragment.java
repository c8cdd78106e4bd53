/*
 * Settings screen for the app PIN and biometric unlock, with views reached through a view-binding
 * delegate. Click handlers either open the shared PinCodeDialog in a mode chosen from the switch
 * state or start biometric authentication, whose result callback writes AppPreferences. PIN state
 * is read back from AppPreferences on resume and whenever the shared dialog is dismissed, so the
 * switch and the change button follow whatever the dialog stored.
 */
package com.galrelor.wolmobile2.account;

import kotlin.reflect.KProperty;

import delegates.FragmentViewBindingDelegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.TextIds;
import app.resources2.ToolbarFragment;

import app.location.AppPreferences;

import com.galrelor.wolmobile2.databinding.SetupPinFragmentBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.binding.PinCodeDialog;
import app.binding.PinCodeDialog.DismissListener;
import app.binding.PinCodeDialog.PinType;

public final class SetupPinFragment extends ToolbarFragment {

    private final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(SetupPinFragmentBinding.class);

    /**
     * Static accessor that lets SetupPinBiometricResultCallback reach the private binding.
     */
    public static final SetupPinFragmentBinding bindingOf(SetupPinFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * The PIN switch is checked only when a PIN is stored, and the change-PIN button is VISIBLE
     * only then; a null PIN gives GONE.
     */
    private void updatePinState() {
        getBinding().switchPinCode.setChecked(AppPreferences.INSTANCE.getPinCode() != null);
        getBinding().buttonChangePinCode.setVisibility(AppPreferences.INSTANCE.getPinCode() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * View binding
     */
    private SetupPinFragmentBinding getBinding() {
        // The delegate resolves the binding using the reflected "binding" property held in
        // bindingProperties[0].
        return (SetupPinFragmentBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Handles clicks on the biometrics switch
     */
    private void onBiometricToggleClick(View v) {
        // A switch toggles itself before its click listener runs, so the new state is already
        // shown; the result callback then either saves it or reverts it.
        PinCodeDialog.BiometricHelper.INSTANCE.authenticate(getActivity(), SetupPinBiometricErrorCallback.INSTANCE, new SetupPinBiometricResultCallback(this));
    }

    /**
     * Handles clicks on the set/remove pin toggle
     */
    private void onPinCodeToggleClick(View v) {
        if (getActivity() != null) {
            // Because the switch has already toggled, checked means the user is turning the PIN on
            // (CREATE) and unchecked means removing it (CLOSE); updatePinState resyncs the switch
            // when the dialog is dismissed.
            PinType pinMode = getBinding().switchPinCode.isChecked() ? PinType.CREATE : PinType.CLOSE;
            PinCodeDialog.Companion.getDialogInstance().show(getActivity(), pinMode);
        }
    }

    /**
     * Handles clicks on the change pin button
     */
    private void onChangePinClick(View v) {
        if (getActivity() != null) {
            PinCodeDialog.Companion.getDialogInstance().show(getActivity(), PinType.RESET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String pageTitle = getString(TextIds.page_setup_pin);
        setToolbarTitle(this, pageTitle);
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePinState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity or biometric support, the biometric switch and view7 are hidden
        // together.
        boolean hasBiometricCheckSupport = getActivity() != null && PinCodeDialog.BiometricHelper.INSTANCE.canUseBiometric(getActivity());
        getBinding().switchBiometricUnlock.setVisibility(hasBiometricCheckSupport ? View.VISIBLE : View.GONE);
        getBinding().view7.setVisibility(hasBiometricCheckSupport ? View.VISIBLE : View.GONE);
        getBinding().switchBiometricUnlock.setChecked(AppPreferences.INSTANCE.isBiometricUnlockEnabled());

        getBinding().switchBiometricUnlock.setOnClickListener(this::onBiometricToggleClick);

        getBinding().switchPinCode.setOnClickListener(this::onPinCodeToggleClick);

        getBinding().buttonChangePinCode.setOnClickListener(this::onChangePinClick);

        // The listener is set on the shared dialog instance, so it can fire after this view is
        // gone; the isViewDestroyed guard keeps it from touching the binding then.
        PinCodeDialog.Companion.getDialogInstance().setDismissListener(new DismissListener() {
            @Override
            public void dismiss() {
                if (!isViewDestroyed()) updatePinState();
            }
        });
    }

    /**
     * Property metadata that getBinding passes to the binding delegate.
     */
    static final KProperty[] bindingProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SetupPinFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/SetupPinFragmentBinding;", 0))
    };

}
