/*
 * Replacement for com.budiyev.android.codescanner (code-scanner 2.x, not served here): only the
 * members the app uses. What the scanner does after a code is decoded.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Stop the preview after the first decoded code; startPreview() scans again. */
    SINGLE,
    /** Keep decoding and report every code. */
    CONTINUOUS,
    /** Show the preview only, without decoding. */
    PREVIEW
}
