/*
 * Replacement for com.budiyev.android.codescanner (code-scanner 2.x, not served here): only the
 * members the app uses. How the camera focuses while scanning.
 */
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /** Focus again at a fixed interval (camera "auto" focus). */
    SAFE,
    /** Continuous focus, when the camera offers it. */
    CONTINUOUS
}
