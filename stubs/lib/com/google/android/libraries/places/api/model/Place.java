/*
 * Replacement for Google Places' com.google.android.libraries.places.api.model.Place
 * (com.google.android.libraries.places:places, not served here). Only the members the app uses: the
 * ADDRESS field and the place's address.
 */
package com.google.android.libraries.places.api.model;

public class Place {

    /** The place data a caller can ask the autocomplete screen for. */
    public enum Field {
        ADDRESS
    }

    private final String address;

    public Place(String address) {
        this.address = address;
    }

    /** The address as typed or picked, or null if none was given. */
    public String getAddress() {
        return address;
    }
}
