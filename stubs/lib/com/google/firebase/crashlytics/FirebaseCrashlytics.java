/*
 * Replacement for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
 * (com.google.firebase:firebase-crashlytics, not served here). Only the members the app calls:
 * getInstance and recordException. There is no crash-reporting backend here, so a recorded
 * (non-fatal) exception goes to the device log under the tag "FirebaseCrashlytics".
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal exception. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }
}
