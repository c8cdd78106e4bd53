package com.galrelor.wolmobile2.account;

import android.view.View;

import androidx.navigation.Navigation;

import com.galrelor.wolmobile2.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the end-user agreement page in the app's web page screen (WebFragment).
 */
final class LegalClick extends Lambda implements Function1 {
    public static final LegalClick INSTANCE = new LegalClick();

    LegalClick() {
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
        WebFragment.setUrl("https://www.vendor.example/mobile-app-end-user-agreement/");
        Navigation.findNavController(view).navigate(R.id.webFragment);
    }
}
