package app.ui.text;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewKt {
    public static final void applyStyle(TextView textView, int textAppearanceId) {
        Intrinsics.checkParameterIsNotNull(textView, "receiver$0");
        // The receiver cannot be null; the given text appearance is then applied to this view.
        TextViewCompat.setTextAppearance(textView, textAppearanceId);
    }
}
