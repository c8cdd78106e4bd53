/*
 * One-argument Kotlin function that receives the biometric authentication outcome on the PIN setup
 * screen and keeps the biometric-unlock switch and the stored preference in agreement.
 */
package com.galrelor.wolmobile2.account;

import app.location.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SetupPinBiometricResultCallback extends Lambda implements Function1 {
   final SetupPinFragment fragment;

   SetupPinBiometricResultCallback(SetupPinFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   public final void onBiometricResult(boolean result) {
      // Does nothing once the fragment is detached, so a late result never touches its views.
      if (!this.fragment.isDetached()) {
         // On success the switch's current checked state is saved. On failure the switch is reset
         // to the stored value, which undoes the user's tap.
         if (result) {
            AppPreferences.INSTANCE.setBiometricUnlockEnabled(SetupPinFragment.bindingOf(this.fragment).switchBiometricUnlock.isChecked());
         } else {
            boolean biometricUnlockEnabled = AppPreferences.INSTANCE.isBiometricUnlockEnabled();
            SetupPinFragment.bindingOf(this.fragment).switchBiometricUnlock.setChecked(biometricUnlockEnabled);
         }
      }

   }

   @Override
   public Object invoke(Object o) {
      onBiometricResult((Boolean) o);
      return Unit.INSTANCE;
   }
}
