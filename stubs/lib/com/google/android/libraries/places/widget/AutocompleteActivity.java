/*
 * Replacement for Google Places' com.google.android.libraries.places.widget.AutocompleteActivity
 * (com.google.android.libraries.places:places, not served here): a plain stand-in screen where the
 * address is typed. "OK" ends it with RESULT_OK and the address (read back by
 * Autocomplete.getPlaceFromIntent); back ends it with RESULT_CANCELED.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        EditText address = new EditText(this);
        address.setHint("Address");
        address.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // The typed text is returned unchecked; Places returns a place chosen from
            // predictions.
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_ADDRESS, address.getText().toString()));
            finish();
        });
        layout.addView(address);
        layout.addView(ok);
        setContentView(layout);
    }
}
