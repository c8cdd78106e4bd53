package format

import org.threeten.bp.format.DateTimeFormatter

/** Date formats the app shows on screen. */
object DateFormats {
    /** A date as the app shows it elsewhere by default (DateFormatter.formatDate): "Jan 5, 2024". */
    val DISPLAY_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
}
