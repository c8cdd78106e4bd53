/*
 * Top-level Kotlin helpers for the Android app, compiled into one JVM class named by the
 * annotation, covering dates, bitmaps, dialogs, links, keyboard, network and file sizes. Most date
 * helpers share formatDate and the system default zone, so values read and written by
 * parseDateTime, toLocalDay, getPreviousDay and the picker agree on a zone. The resource helpers
 * and showToastIfEnabled read WolApp.accessors, so they work only once that object is set up.
 * showHtmlLink hands its link to setLinkText, which relies on isValidUrl. showAlertDialog and
 * showMaterialAlertDialog both go through the private showAlert.
 */
@file:JvmName("AndroidExtensionsKt")

package app.android

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.binding.UiDispatcher
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import app.resources2.IconIds
import com.galrelor.wolmobile2.R
import app.resources2.LayoutIds
import app.resources2.StyleIds
import app.resources2.TextIds
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.Dimension
import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionImageWaiverModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionMultiModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionSingleModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionVideoModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionWaiverModel
import com.galrelor.wolmobile2.models.profiles.ProfileFieldModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only a MalformedURLException counts as invalid, so any string java.net.URL accepts passes; a
 * string with no known protocol prefix fails.
 */
fun isValidUrl(url: String): Boolean {
    return try {
        URL(url)
        true
    } catch (e: MalformedURLException) {
        false
    }
}

/**
 * Fits the longer side to size and scales the other by the aspect ratio: a 400x200 bitmap with
 * size 100 gives 100x50, while 200x400 gives 50x100. A square bitmap takes the else branches and
 * becomes size x size.
 */
fun scaleBitmapKeepAspect(bitmap: Bitmap, size: Int): Bitmap {
    val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
    val width = if (aspectRatio > 1) size else (size * aspectRatio).toInt()
    val height = if (aspectRatio > 1) (size / aspectRatio).toInt() else size

    return Bitmap.createScaledBitmap(bitmap, width, height, true)
}

/**
 * Null or empty input returns false without running the pattern; otherwise the whole text must
 * match Android's email pattern, not just a part of it.
 */
fun isValidEmail(target: CharSequence?): Boolean {
    return if (target.isNullOrEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

/**
 * Uses the system display density, not the app's resources, and truncates: at density 2.625, 10 dp
 * gives 26.25, then 26.
 */
fun dpToPxScaled(dp: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (dp * metrics.density).toInt()
}

/**
 * Gives the same truncated result as dpToPxScaled, but routes the conversion through TypedValue's
 * DIP unit.
 */
fun dpToPx(dp: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        metrics
    ).toInt()
}

/**
 * Null or empty input gives null; other input must be a full ISO zoned date-time or parse throws.
 * The instant is kept and the zone moved, so 10:00+02:00 becomes 08:00 when the system zone is
 * UTC.
 */
fun parseDateTime(input: String?): ZonedDateTime? {
    if (input.isNullOrEmpty()) return null
    return ZonedDateTime.parse(input).withZoneSameInstant(ZoneId.systemDefault())
}

fun formatDayMonth(date: ZonedDateTime?): String? = formatDate(date, "d MMMM")

fun formatDayMonthShort(date: ZonedDateTime?): String? = formatDate(date, "d MMM")

/**
 * The AM/PM text comes from the default locale and is upper-cased in that locale, so "09:05 pm"
 * becomes "09:05 PM".
 */
fun formatTime12Upper(date: ZonedDateTime?): String? =
    formatDate(date, "hh:mm a")?.uppercase(Locale.getDefault())

fun formatWeekdayDay(date: ZonedDateTime?): String? = formatDate(date, "EEE d")

/**
 * Seconds and nanoseconds are kept; the zone and date are not changed.
 */
fun adjustDate(date: ZonedDateTime?, hour: Int, minute: Int): ZonedDateTime? {
    return date?.withHour(hour)?.withMinute(minute)
}

/**
 * Takes the calendar date in the value's own zone, then returns midnight of that date in the
 * system zone.
 */
fun toLocalDay(date: ZonedDateTime?): ZonedDateTime? {
    return date?.toLocalDate()?.atStartOfDay(ZoneId.systemDefault())
}

/**
 * Compares calendar fields as each value sees them in its own zone, not the instants, and treats a
 * null on either side as not equal.
 */
fun isSameDate(a: ZonedDateTime?, b: ZonedDateTime?): Boolean {
    if (a == null || b == null) return false
    return a.year == b.year && a.monthValue == b.monthValue && a.dayOfMonth == b.dayOfMonth
}

/**
 * Null counts as past. A time earlier today is not past, because the same-date check excludes it
 * even though it is before now.
 */
fun isPastDate(date: ZonedDateTime?): Boolean {
    if (date == null) return true
    val today = ZonedDateTime.now()
    return date < today && !isSameDate(date, today)
}

fun formatIsoDate(date: ZonedDateTime?): String? = formatDate(date, "yyyy-MM-dd")

/**
 * Pattern letter Z writes the offset without a colon, such as +0200; parseIsoDateTime and
 * formatIsoDateReadable read this same form back.
 */
fun formatIsoDateTime(date: ZonedDateTime?): String? = formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")

/**
 * Reads the formatIsoDateTime form and writes it as "MMM d, yyyy" in the default locale. Empty or
 * null gives an empty string, and any input that fails to parse is returned unchanged.
 */
fun formatIsoDateReadable(isoDate: String?): String {
    if (isoDate.isNullOrEmpty()) return ""
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(isoDate)
        val outputFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        if (date != null) outputFormat.format(date) else isoDate
    } catch (e: Exception) {
        isoDate
    }
}

/**
 * Null or empty gives null; input that does not match the pattern throws, since nothing here
 * catches it.
 */
fun parseIsoDateTime(isoString: String?): ZonedDateTime? {
    if (isoString.isNullOrEmpty()) return null
    return ZonedDateTime.parse(isoString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
}

/**
 * A new formatter is built on each call from the default locale; a null date gives null, and a bad
 * pattern throws.
 */
fun formatDate(date: ZonedDateTime?, format: String): String? {
    return date?.format(DateTimeFormatter.ofPattern(format))
}

/**
 * These resource helpers use the application context from WolApp.accessors, so values come without
 * any activity theme.
 */
fun getIntResource(resId: Int) =
    WolApp.accessors.appContext.resources.getInteger(resId)

fun getAppString(resId: Int): String =
    WolApp.accessors.appContext.getString(resId)

fun getAppColor(resId: Int) =
    ContextCompat.getColor(WolApp.accessors.appContext, resId)

/**
 * True only when the launched-from-history bit is set in the intent flags.
 */
@Suppress("DEPRECATION")
val Intent.isLaunchedFromHistory get() = flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

/**
 * Before API 29 background location was not a separate permission, so the check falls back to fine
 * location there.
 */
fun Context.hasPermission(permission: String): Boolean {
    return if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION &&
        android.os.Build.VERSION.SDK_INT < 29) {
        ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

fun View.startViewAnimation(resId: Int) {
    val anim = AnimationUtils.loadAnimation(context, resId)
    startAnimation(anim)
}

/**
 * Wraps l in DebouncedClickListener and replaces any click listener set before.
 */
fun View.setOnClick(l: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(l))
}

/**
 * The inset is in pixels on both left and right; the default dpToPx(0) is 0, so the divider spans
 * the full width.
 */
fun RecyclerView.addInsetDivider(horizontalInset: Int = dpToPx(0)) {
    val drawable = ContextCompat.getDrawable(context, IconIds.divider)
    val insetDrawable = InsetDrawable(drawable, horizontalInset, 0, horizontalInset, 0)

    val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
        setDrawable(insetDrawable)
    }
    addItemDecoration(dividerItemDecoration)
}

/**
 * The wait happens as Thread.sleep inside the task given to UiDispatcher.submitTaskDefaults, so it
 * holds whichever thread runs that task; only the callback is posted back through runOnUiThread.
 */
fun Context.runDelayed(delay: Long, callback: () -> Unit) {
    UiDispatcher.submitTaskDefaults(this, null, {
        Thread.sleep(delay)
        UiDispatcher.runOnUiThread(this) {
            callback()
        }
    }, 1, null)
}

// Function to transform an EditText into a date picker EditText
fun EditText.transformIntoDatePicker(context: Context, callback: (String?) -> Unit) {
    // Turning off focus keeps the soft keyboard away and sends each tap to the click listener,
    // which opens the picker.
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false

    val currentDate = ZonedDateTime.now()
    // Shared by the listener and showDateDialog, so reopening the picker starts from the last
    // chosen date.
    var zonedDateTime = currentDate

    // DatePickerDialog months run from 0, hence the +1 here and the -1 when opening: choosing
    // March arrives as 2 and is stored as 3. The chosen day is set to midnight in the system zone,
    // and the callback receives it in the formatIsoDateTime form.
    val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        // Update to the selected date
        zonedDateTime = ZonedDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0, 0, ZoneId.systemDefault())
        setText(zonedDateTime.format(DateTimeFormatter.ofLocalizedDate(
            FormatStyle.MEDIUM)))
        val isoDate = formatIsoDateTime(zonedDateTime)
        callback(isoDate)
    }

    // Function to show the date dialog
    fun showDateDialog() {
        val datePickerDialog = DatePickerDialog(
            context, listener,
            zonedDateTime.year, zonedDateTime.monthValue - 1, zonedDateTime.dayOfMonth
        )
        datePickerDialog.show()
    }

    setOnClickListener {
        showDateDialog()
    }
}

/**
 * Non-positive bounds return the same bitmap. Otherwise the result fills the box on one side, so a
 * smaller bitmap is enlarged: 400x200 within 100x100 has ratio 2; 1 is not above 2, so the height
 * becomes 50 and the width stays 100.
 */
fun Bitmap.scaleBitmapWithin(maxWidth: Int, maxHeight: Int): Bitmap {
    return if (maxHeight <= 0 || maxWidth <= 0) this
    else {
        var width = maxWidth
        var height = maxHeight

        // Maintain aspect ratio
        val ratio = this.width.toFloat() / this.height
        if (width.toFloat() / height > ratio) {
            width = (height * ratio).toInt()  // Adjust width based on height
        } else {
            height = (width / ratio).toInt()  // Adjust height based on width
        }

        // Create the scaled bitmap
        Bitmap.createScaledBitmap(this, width, height, true)
    }
}

/**
 * Shows [answer] and then this text as a link to the first href in [htmlCode] (an answer given as
 * HTML, such as an uploaded document's link); htmlCode without a link is taken as the URL itself.
 */
fun String.showHtmlLink(textView: TextView, htmlCode: String, answer: String) {
    val html = HtmlCompat.fromHtml(htmlCode, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val url = html.getSpans(0, html.length, URLSpan::class.java).firstOrNull()?.url ?: htmlCode
    // The answer gets a trailing space so that it stays apart from the link text that follows.
    setLinkText(textView, url, prefixString = "$answer ")
}

/**
 * The display label of a profile field key (ProfileFieldModel's key maps), or the text itself
 * when it is not such a key.
 */
fun String?.localize(): String? =
    ProfileFieldModel.matchedGridKeyName[this] ?: ProfileFieldModel.matchedUnGridKeyName[this] ?: this

/**
 * The receiver is the clickable text and url is its target. Prefix and suffix are added as plain
 * text around the span.
 */
fun String.setLinkText(
    textView: TextView,
    url: String,
    prefixString: String = "",
    suffixString: String = ""
) {

    // With an invalid URL the receiver, prefix and suffix are not shown; the view gets the
    // formatted fallback string and the answer colour instead.
    if (!isValidUrl(url)) {
        // Invalid URL: show the fallback answer text instead of a link
        val fallbackText = textView.context.getString(TextIds.aAnswer)
            .format(textView.context.getString(TextIds.fallbackText))
        textView.text = fallbackText
        textView.setTextColor(ContextCompat.getColor(textView.context, LayoutIds.answerColor))
        return
    }

    val spannableString = SpannableString(this)

        // The span covers the whole receiver text and opens url with an ACTION_VIEW intent; an
        // exception, such as no app able to handle it, is printed and the tap does nothing.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(url))
                    widget.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Forces the underline even if the base draw state turned it off.
                ds.isUnderlineText = true // Ensure underline
            }
        }

        spannableString.setSpan(clickableSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val finalText = SpannableStringBuilder()
            .append(prefixString)
            .append(spannableString)
            .append(suffixString)
        // Update the text in the TextView
        textView.text = finalText

        // Enable hyperlink functionality
        textView.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is needed for ClickableSpan to receive taps; the transparent
        // highlight removes the pressed background.
        textView.highlightColor = Color.TRANSPARENT

}

/**
 * Encodes as JPEG at quality 100, so any alpha is lost; Base64.DEFAULT wraps the output with line
 * breaks.
 */
fun Bitmap.bitmapToDataUrl(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    return "data:image/jpeg;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
}

/**
 * Glide ties the request to the view's context; with placeholder set, the placeholder drawable
 * shows until the image loads.
 */
fun ImageView.loadImage(path: String, placeholder: Boolean = false) {
    if (placeholder) {
        Glide.with(context)
            .load(path)
            .placeholder(R.drawable.placeholder)
            .into(this)
    } else {
        Glide.with(context).load(path)
            .into(this)
    }
}

/**
 * Matches on year and month only; a null on either side gives false.
 */
fun isSameMonthDay(date1: ZonedDateTime?, date2: YearMonth?): Boolean {
    if (date1 == null || date2 == null) return false
    return date1.year == date2.year && date1.monthValue == date2.monthValue
}

/**
 * Only these five question types carry options; any other type gives null.
 */
val CustomQuestion.questionOptions: List<CustomQuestionOptionModel>?
    get() = when (this) {
        is CustomQuestionSingleModel -> this.options
        is CustomQuestionMultiModel -> this.options
        is CustomQuestionWaiverModel -> this.options
        is CustomQuestionImageWaiverModel -> this.options
        is CustomQuestionVideoModel -> this.options
        else -> null
    }

/**
 * Searches depth first: the question itself, then each option's child questions recursively. A
 * null id matches a question whose own id is null.
 */
fun CustomQuestion.containsQuestionId(id: String?): Boolean {
    if ((this.id == id)) return true
    return (questionOptions ?: emptyList()).any { option ->
        (option.child ?: emptyList()).any { it.containsQuestionId(id) }
    }
}

fun Context.showInputDialog(
    title: String?,
    message: String?,
    positiveButton: String?,
    positiveCallback: ((String) -> Unit)?,
    negativeButton: String?,
    negativeCallback: (() -> Unit)?
) {
    val builder = AlertDialog.Builder(this)

    title?.let {
        builder.setTitle(title)
    }

    message?.let {
        builder.setMessage(it)
    }

    // A FrameLayout wraps the EditText so these margins apply inside the dialog's content area.
    val padding = dpToPx(20)
    val topMargin = dpToPx(10)

    val frameLayout = FrameLayout(this)

    // Create layout params for the input field
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        marginStart = padding
        marginEnd = padding
        this.topMargin = topMargin
    }

    // Input field
    val editText = EditText(this)
    frameLayout.addView(editText, layoutParams)
    builder.setView(frameLayout)

    // The positive button appears only when both its label and callback are given; empty input
    // does not reach the callback.
    positiveButton?.let { buttonText ->
        positiveCallback?.let { callback ->
            builder.setPositiveButton(buttonText) { dialog, _ ->
                val text = editText.text.toString()
                if (text.isNotEmpty()) {
                    callback(text)
                    dialog.dismiss()
                }
            }
        }
    }

    negativeButton?.let { buttonText ->
        negativeCallback?.let { callback ->
            builder.setNegativeButton(buttonText) { dialog, _ ->
                callback()
                dialog.dismiss()
            }
        }
    }

    val dialog = builder.create()

    // Clearing these flags lets the dialog's EditText take focus and input-method events; the soft
    // input mode then opens the keyboard once the dialog shows.
    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    dialog.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    )

    editText.requestFocus()
    dialog.show()
}

// String parsing utilities
fun String.parseDurationMinutes(): Int? {
    // Reads the first number, an optional hours or minutes word, and an optional second number
    // with a minutes word. "1 hr 30 min" gives 60 + 30 = 90, "45 mins" gives 45 and "2 hours"
    // gives 120. With no unit word after the first number only the second number counts, so plain
    // "90" gives 0. No digits at all gives null.
    val regex =
        Regex("(\\d+)\\s*(hours|hour|hrs|hr|minutes|minute|mins|min)?(?:\\s*(\\d+)\\s*(minutes|minute|mins|min))?",
            RegexOption.IGNORE_CASE)
    val m = regex.find(this) ?: return null

    // A number too large for Int fails toIntOrNull and counts as 0.
    val majorValue = m.groupValues[1].toIntOrNull() ?: 0
    val majorUnit  = m.groupValues[2].lowercase()
    val minorValue = m.groupValues[3].toIntOrNull() ?: 0

    val totalMinutes = when {
        // a unit follows the first number
        m.groupValues[2].isNotEmpty() -> when (majorUnit) {
            "hour", "hours", "hr", "hrs" -> majorValue * 60 + minorValue
            "minute", "minutes", "min", "mins" -> majorValue + minorValue
            else -> minorValue
        }
        // no unit after the first number
        else -> minorValue
    }
    return totalMinutes
}

// Capitalises each part of the string split by the delimiter and joins them with spaces
fun String.toTitleCase(delimiter: String = "_"): String =
    split(delimiter).joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }

// HTML utilities
fun String.fromHtmlText(flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned {
    return HtmlCompat.fromHtml(this, flags)
}

/**
 * Arguments go in with String.format before HTML parsing, so markup inside the arguments is read
 * as HTML too.
 */
fun Context.getFormattedString(resId: Int, vararg args: Any?): CharSequence {
    val formatted = getString(resId).format(*args)
    return formatted.fromHtmlText(HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Overwrites the file; use closes the stream even if compress throws. Quality is ignored for
 * lossless formats such as PNG.
 */
fun File.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    FileOutputStream(this).use { output ->
        bitmap.compress(format, quality, output)
        output.flush()
    }
}

/**
 * Returns the ISO day of week of the month's first day, 1 for Monday to 7 for Sunday, so a month
 * starting on Sunday gives 7; null gives 0.
 */
fun getFirstWeekdayOfMonth(month: YearMonth?): Int {
    if (month == null) return 0
    val firstDayOfMonth = ZonedDateTime.of(
        month.year,
        month.monthValue,
        1,
        0, 0, 0, 0,
        ZoneId.systemDefault()
    )
    return firstDayOfMonth.dayOfWeek.value
}

/**
 * Midnight of the date in the system zone, minus one nanosecond, is the last instant of the
 * previous day, 23:59:59.999999999.
 */
fun getPreviousDay(date: ZonedDateTime?): ZonedDateTime? {
    if (date == null) return null
    return date.toLocalDate()
        .atStartOfDay(ZoneId.systemDefault())
        .minusNanos(1)
}

// Network utilities
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From API 23 the active network must offer internet and be validated by the system; no active
    // network or no capabilities gives false.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    } else {
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        networkInfo != null && networkInfo.isConnected
    }
}

// Activity extensions
fun Activity?.overrideActivityTransition(
    applyForward: Boolean = true,
    enterAnim: Int,
    exitAnim: Int,
) {
    this?.let {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            it.overrideActivityTransition(
                if (applyForward) Activity.OVERRIDE_TRANSITION_OPEN
                else Activity.OVERRIDE_TRANSITION_CLOSE,
                enterAnim,
                exitAnim
            )
        } else {
            @Suppress("Deprecation")
            it.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}

/**
 * Both branches give width and height in pixels, from the current window bounds on API 30 and
 * later and from the default display metrics before.
 */
@Suppress("DEPRECATION")
fun Activity.getWindowDimension(): Dimension {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val m = windowManager.currentWindowMetrics
        Dimension(m.bounds.width(), m.bounds.height())
    } else {
        val dm = android.util.DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        Dimension(dm.widthPixels, dm.heightPixels)
    }
}

@Suppress("DEPRECATION")
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@Suppress("DEPRECATION")
fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A button is added only when its show flag, label and callback are all present; each click runs
 * the callback, then dismisses.
 */
private fun showAlert(
    title: String? = null,
    message: String?,
    showPositive: Boolean,
    positiveButton: String?,
    positiveCallback: (() -> Unit)?,
    showNegative: Boolean,
    negativeButton: String?,
    negativeCallback: (() -> Unit)?,
    useMaterialDesign: Boolean,
    context: Context
): AlertDialog? {
    // MaterialAlertDialogBuilder extends AlertDialog.Builder, so both branches share one builder
    // type.
    val builder = if (!useMaterialDesign)
        AlertDialog.Builder(context)
    else
        MaterialAlertDialogBuilder(context, StyleIds.dialogTheme)
    title?.let { builder.setTitle(it) }
    message?.let { builder.setMessage(it) }
    if (showPositive) {
        positiveButton?.let {
            positiveCallback?.let { cb ->
                builder.setPositiveButton(it) { dialog, _ ->
                    cb();
                    dialog.dismiss()
                }
            }
        }
    }
    if (showNegative) {
        negativeButton?.let {
            negativeCallback?.let { cb ->
                builder.setNegativeButton(it) { dialog, _ ->
                    cb();
                    dialog.dismiss()
                }
            }
        }
    }
    // The plain dialog is shown and returned only for an Activity that is not finishing; any other
    // context shows nothing and gives null. The Material dialog is always shown and null is
    // returned.
    return if (!useMaterialDesign) {
        // Only shown when the context is an activity that is not finishing
        if ((context as? Activity)?.isFinishing == false) builder.show() else null
    } else {
        builder.show()
        null
    }
}

// Material Design Dialog extension functions
fun Context.showMaterialAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveButton: String? = null,
    positiveCallback: (() -> Unit)? = null,
    negativeButton: String? = null,
    negativeCallback: (() -> Unit)? = null
) {
    // A button is requested exactly when its label is not null.
    showAlert(
        title,
        message,
        positiveButton != null,
        positiveButton,
        positiveCallback,
        negativeButton != null,
        negativeButton,
        negativeCallback,
        true,
        this
    )
}

fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveButton: String? = null,
    positiveCallback: (() -> Unit)? = null,
    negativeButton: String? = null,
    negativeCallback: (() -> Unit)? = null
): AlertDialog? {
    return showAlert(
        title,
        message,
        positiveButton != null,
        positiveButton,
        positiveCallback,
        negativeButton != null,
        negativeButton,
        negativeCallback,
        false,
        this
    )
}

/**
 * The ids are resolved by the builder. Each button appears only when both its id and callback are
 * given.
 */
fun Context.showAlertDialogRes(
    title: Int? = null,
    message: Int? = null,
    positiveButton: Int? = null,
    positiveCallback: (() -> Unit)? = null,
    negativeButton: Int? = null,
    negativeCallback: (() -> Unit)? = null,
    neutralButton: Int? = null,
    neutralCallback: (() -> Unit)? = null
) {
    val builder = AlertDialog.Builder(this)
    title?.let { builder.setTitle(it) }
    message?.let { builder.setMessage(it) }
    if (positiveButton != null && positiveCallback != null) {
        builder.setPositiveButton(positiveButton) { dialog, _ ->
            positiveCallback()
            dialog.dismiss()
        }
    }
    if (negativeButton != null && negativeCallback != null) {
        builder.setNegativeButton(negativeButton) { dialog, _ ->
            negativeCallback()
            dialog.dismiss()
        }
    }
    if (neutralButton != null && neutralCallback != null) {
        builder.setNeutralButton(neutralButton) { dialog, _ ->
            neutralCallback()
            dialog.dismiss()
        }
    }
    builder.show()
}

/**
 * Resources.getFloat exists from API 29; earlier, the value is resolved through references and
 * read as a float, so the resource must be float-typed.
 */
fun Resources.getFloatResource(id: Int): Float {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        getFloat(id)
    } else {
        val typedValue = TypedValue()
        getValue(id, typedValue, true)
        typedValue.float
    }
}

fun Context.showToast(stringId: Int) {
    Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show()
}

fun Context.showToastIfEnabled(message: String?) {
    // Shows nothing for a null or empty message or when WolApp.accessors.isActive is false.
    if (!message.isNullOrEmpty() && WolApp.accessors.isActive) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun File.fileSizeBytes(): Double {
    // A missing file counts as 0.0 bytes.
    if (!this.exists()) return 0.0
    return this.length().toDouble()
}

fun File.fileSizeKb(): Double = fileSizeBytes() / 1024

/**
 * Uses 1024 at each step: 1,572,864 bytes is 1536 KB, which is 1.5 MB.
 */
fun File.fileSizeMb(): Double = fileSizeKb() / 1024
