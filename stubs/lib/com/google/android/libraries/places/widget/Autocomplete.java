/*
 * Replacement for Google Places' com.google.android.libraries.places.widget.Autocomplete
 * (com.google.android.libraries.places:places, not served here). Only the members the app calls: the
 * IntentBuilder that opens the address screen (AutocompleteActivity) and getPlaceFromIntent, which
 * reads the place from that screen's result.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_ADDRESS = "places/address";

    private Autocomplete() {
    }

    /** The place picked on the autocomplete screen, from the data of its RESULT_OK result. */
    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_ADDRESS));
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /**
         * This stub ignores the fields; the library passes them to the autocomplete screen.
         */
        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_MODE, mode.name());
        }
    }
}
