/*
 * Attaches to one code box and cuts whatever it holds to a single character, then passes that
 * character, or null, to the listener it was given. Only onTextChanged does any work; the other
 * two callbacks are empty.
 */
package com.galrelor.wolmobile2.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CodeTextWatcher implements TextWatcher {
    final EditText editText;
    final Function1<? super String, Unit> listener;

    CodeTextWatcher(EditText editText2, Function1<? super String, Unit> function1) {
        this.editText = editText2;
        this.listener = function1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private static final void moveCursorToEnd(EditText editText) {
        try {
            editText.setSelection(editText.getText().length());
        } catch (IndexOutOfBoundsException unused) {
        }
    }

    // Keeps a single character: the first one typed, or the newest one when replacing
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence charSequence;
        EditText target = this.editText;
        target.post(() -> moveCursorToEnd(target));
        String latest = null;
        // For text longer than one character, before decides which character stays: "47" with
        // before 0 keeps "4", and the same "47" with before above zero keeps "7". Null or
        // one-character text is passed on as it is.
        if (s == null || s.length() <= 1) {
            charSequence = s;
        } else {
            charSequence = before == 0 ? s.subSequence(0, 1).toString() : s.subSequence(s.length() - 1, s.length()).toString();
        }
        Function1<? super String, Unit> function1 = this.listener;
        if (charSequence != null) {
            latest = charSequence.toString();
        }
        function1.invoke(latest);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
