/*
 * Click handler that follows the securityAction direction from AccountNavDirections, using the
 * clicked view's navigation controller. Navigation.findNavController throws if the view is not
 * inside a navigation host; one stateless INSTANCE serves every attachment.
 */
package com.galrelor.wolmobile2.account;

import android.view.View;

import kotlin.Unit;

import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetupPinClick extends Lambda implements Function1 {
    public static final SetupPinClick INSTANCE = new SetupPinClick();

    SetupPinClick() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Navigation.findNavController(view).navigate(AccountNavDirections.Companion.securityAction());
    }
}
