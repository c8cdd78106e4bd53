/*
 * Stateless singleton of date helpers. formatDate reformats an offset timestamp string,
 * updatePickerDate sets a DatePicker from a string, and formatMillis formats epoch milliseconds in
 * the system zone. Each helper builds its formatter per call and absorbs failures, returning the
 * input string, an unchanged picker or null instead of throwing.
 */
package app.binding;

import kotlin.text.StringsKt;

import android.widget.DatePicker;

import app.android.AndroidExtensionsKt;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    // Default-argument bridge: bit 2 of mask selects the default pattern.
    public static void updatePickerDateDefaults(DateFormatter formatter, DatePicker picker, String dateInString, String pattern, int mask, Object obj) {
        // Mask 4 replaces whatever pattern was passed with "yyyy-MM-dd"; any other mask passes the
        // given pattern through unchanged.
        pattern = (mask & 4) != 0 ? "yyyy-MM-dd" : pattern;

        formatter.updatePickerDate(picker, dateInString, pattern);
    }

    public final String formatDate(String input, String pattern) {
        Intrinsics.checkNotNullParameter(input, "<this>");
        try {
            // Parsing and formatting both use the default locale and the default time zone. The
            // reformatted text is therefore in the device's zone, and its day can differ from the
            // day written in the input.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(input);
            String finalDateString = new SimpleDateFormat(pattern == null ? "MMM d, yyyy" : pattern, Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(finalDateString, "{\n            val sd1 = \u2026d2.format(date)\n        }");
            return finalDateString;
        } catch (Exception e) {
            // Any parse or pattern failure returns the input unchanged rather than throwing.
            return input;
        }
    }

    public final void updatePickerDate(DatePicker datePicker, String dateInString, String pattern) {
        Intrinsics.checkNotNullParameter(datePicker, "datePicker");
        Intrinsics.checkNotNullParameter(dateInString, "dateInString");
        try {
            DateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // A blank string leaves the picker as it is.
            if (StringsKt.isBlank(dateInString)) {
                return;
            }
            Date newDate = sdf.parse(dateInString);
            if (newDate == null) {
                return;
            }
            Calendar c = Calendar.getInstance();
            c.setTime(newDate);
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based,
            // which is what DatePicker.updateDate expects, so no adjustment is needed.
            datePicker.updateDate(c.get(1), c.get(2), c.get(5));
        } catch (Exception e) {
            // Failures are only printed, and the picker keeps its previous date.
            e.printStackTrace();
        }
    }

    public final String formatMillis(long millis, String format) {
        String formatDate;
        Intrinsics.checkNotNullParameter(format, "format");
        try {
            // The instant is placed in the system default zone before formatting, so the same
            // millis can render differently on devices in other zones.
            formatDate = AndroidExtensionsKt.formatDate(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()), format);
            return formatDate;
        } catch (Exception e) {
            // Any failure yields null instead of a string, so callers must handle a null result.
            return null;
        }
    }
}
