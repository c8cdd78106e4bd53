/*
 * Handles the one-character value that CodeTextWatcher reports for a single code box. It writes
 * the value back and keeps the cursor at the end. On a non-empty value it moves focus to the next
 * box in the fragment's codeInputs array, or hides the keyboard at the last box.
 */
package com.galrelor.wolmobile2.login;

import android.text.Editable;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CodeInputChangeListener extends Lambda implements Function1 {
    final EditText editText;
    final SendCodeFragment fragment;
    final int index;

    CodeInputChangeListener(EditText editText2, SendCodeFragment sendCodeFragment, int index2) {
        super(1);
        this.editText = editText2;
        this.fragment = sendCodeFragment;
        this.index = index2;
    }

    @Override
    public Object invoke(Object obj) {
        onCodeChanged((String) obj);
        return Unit.INSTANCE;
    }

    public final void onCodeChanged(String code) {
        Editable current = this.editText.getText();
        // Writing only when the text differs ends the loop: setText fires the watcher again, which
        // calls back here with an equal value. Null counts as empty.
        if (!Intrinsics.areEqual(current != null ? current.toString() : null, code != null ? code : "")) {
            this.editText.setText(code != null ? SendCodeFragment.editableOf(this.fragment, code) : null);
        }
        EditText target = this.editText;
        // Posted so the cursor moves after the current edit has finished.
        target.post(() -> moveCursorToEnd(target));
        if (code == null || code.length() <= 0) {
            return;
        }
        // Move on to the next box, or close the keyboard after the last one
        if (this.index < SendCodeFragment.codeInputsOf(this.fragment).length - 1) {
            SendCodeFragment.codeInputsOf(this.fragment)[this.index + 1].requestFocus();
        } else {
            SendCodeFragment.hideKeyboardFor(this.fragment);
        }
    }

    private static final void moveCursorToEnd(EditText editText) {
        try {
            editText.setSelection(editText.getText().length());
        } catch (IndexOutOfBoundsException unused) {
        }
    }
}
