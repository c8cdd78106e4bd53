package app.ui.text;

import android.widget.TextView;

import app.style.TextViewStyleApplier;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewKt {
    public static final void applyStyle(TextView textView, int textAppearanceId) {
        Intrinsics.checkParameterIsNotNull(textView, "receiver$0");
        // The receiver cannot be null; the style applier then applies the given text appearance to
        // this view.
        new TextViewStyleApplier(textView).apply(textAppearanceId);
    }
}
