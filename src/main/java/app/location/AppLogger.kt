package app.location

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galrelor.wolmobile2.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The app's log and the small helpers that many screens share: the request identity (login code,
 * device info), the all-day check of a booked time, colour contrast and the round profile picture.
 */
object AppLogger {
    private const val TAG = "WolMobile"

    private var code: String? = null

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    /** Keeps the login code being sent, so the request carries it before a user is saved. */
    @JvmStatic
    fun setCode(code: String?) {
        this.code = code
    }

    /** The saved user's code, or the code being sent while no user is saved. */
    @JvmStatic
    fun getAuthorization(): String = AppPreferences.INSTANCE.getSavedUser()?.code ?: code ?: ""

    @JvmStatic
    fun getDeviceInfo(): String =
        "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}); ${Build.MANUFACTURER} ${Build.MODEL}"

    /** A booking is all day when it starts at midnight and ends at the end of that day or at the next midnight. */
    @JvmStatic
    fun isAllDay(start: String?, end: String?): Boolean {
        val from = parse(start) ?: return false
        val to = parse(end) ?: return false
        if (from.hour != 0 || from.minute != 0) return false
        val sameDayEnd = to.toLocalDate() == from.toLocalDate() && to.hour == 23 && to.minute == 59
        val nextMidnight = to.toLocalDate() == from.toLocalDate().plusDays(1) && to.hour == 0 && to.minute == 0
        return sameDayEnd || nextMidnight
    }

    private fun parse(iso: String?): ZonedDateTime? =
        if (iso.isNullOrEmpty()) null else ZonedDateTime.parse(iso, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))

    @JvmStatic
    fun isDarkColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    /** Loads [url] as a round picture of [size] pixels and hands it to [onLoaded]; nothing is handed on without a url. */
    @JvmStatic
    fun loadImage(activity: Activity, url: String?, resources: Resources, size: Int, onLoaded: (Drawable) -> Unit) {
        if (url.isNullOrEmpty() || activity.isDestroyed) return
        Glide.with(activity).asBitmap().load(url).override(size, size).centerCrop()
            .into(object : CustomTarget<Bitmap>(size, size) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(RoundedBitmapDrawableFactory.create(resources, resource).apply { isCircular = true })
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /** Explains why auto sign-in needs the app kept out of battery optimisation. */
    @JvmStatic
    fun showAutoSignLearnMore(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.auto_sign_learn_more_title)
            .setMessage(R.string.auto_sign_learn_more_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
