/*
 * Replacement for com.budiyev.android.codescanner (code-scanner 2.x, not served here): only the
 * members the app uses. Receives a camera or decoder failure, off the main thread.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
