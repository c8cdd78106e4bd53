package com.galrelor.wolmobile2.account;

import android.view.View;

import androidx.navigation.Navigation;

import com.galrelor.wolmobile2.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the privacy policy page in the app's web page screen (WebFragment).
 */
final class PrivacyPolicyClick extends Lambda implements Function1 {
    public static final PrivacyPolicyClick INSTANCE = new PrivacyPolicyClick();

    PrivacyPolicyClick() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The page opens in the app's own web page screen.
        WebFragment.setUrl("https://www.vendor.example/privacy-policy/");
        Navigation.findNavController(view).navigate(R.id.webFragment);
    }
}
