/*
 * Replacement for Google Places' com.google.android.libraries.places.widget.model.AutocompleteActivityMode
 * (com.google.android.libraries.places:places, not served here): how the autocomplete screen is shown.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
