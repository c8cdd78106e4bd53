/*
 * Singleton one-argument Kotlin function used as the biometric error handler for the PIN screen;
 * it unboxes the Boolean it receives, does nothing with it, and returns Unit.
 */
package com.galrelor.wolmobile2.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SetupPinBiometricErrorCallback extends Lambda implements Function1 {
   public static final SetupPinBiometricErrorCallback INSTANCE = new SetupPinBiometricErrorCallback();

   SetupPinBiometricErrorCallback() {
      super(1);
   }

   public final void onBiometricResult(boolean result) {
   }

   @Override
   public Object invoke(Object o) {
      onBiometricResult((Boolean) o);
      return Unit.INSTANCE;
   }
}
