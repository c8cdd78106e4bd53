package com.galrelor.wolmobile2.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the privacy policy page in whatever app handles VIEW for that web address.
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
        // No check is made for a handling app before starting the intent.
        view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/privacy-policy/")));
    }
}
