/*
 * Replacement for com.budiyev.android.codescanner (code-scanner 2.x, not served here): only the
 * members the app uses. Receives each decoded code, on the decoder thread.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
