/*
 * Holds extension and helper functions for edge-to-edge window insets and for string and URI
 * checks. applyEdgeToEdgeInsets registers a listener, and each inset dispatch runs
 * applyInsetsListener. That listener can pad the view and calls ensureStatusBarView, which reuses
 * or creates a view tagged TAG_STATUS_BAR inside the window's decor view. The sign-in state from
 * AppPreferences picks both that view's background and the status bar icon appearance, so the two
 * stay in step on every dispatch.
 */
package app.binding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import app.location.AppPreferences
import kotlin.text.Regex

object UriUtils {

    fun View.applyEdgeToEdgeInsets(
        window: Window,
        statusBarBackground: Drawable? = null,
        supportTopInsetsPadding: Boolean = false,
    ) {
        // The listener runs again on every inset change, so padding and the status bar view are
        // recomputed each time rather than set once.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            return@setOnApplyWindowInsetsListener applyInsetsListener(
                statusBarBackground,
                window,
                this,
                supportTopInsetsPadding,
                view,
                windowInsets
            )
        }
    }

    /**
     * Pads the root layout by the system insets on Android 15+ or when requested,
     * and draws the status bar background when one is given.
     */
    private fun applyInsetsListener(
        statusBarBackground: Drawable?,
        window: Window,
        view: View,
        supportTopInsetsPadding: Boolean,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // Combining system bars, display cutout and IME means the bottom padding grows while the
        // keyboard is shown.
        val systemBarsInsets: Insets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )

        // Apply insets to status bar
        statusBarBackground?.let {
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val resolvedStatusBarBackground =
                if (AppPreferences.INSTANCE.isSignedIn()) {
                    // Signed in, the caller's drawable is used; otherwise a plain white view is
                    // drawn.
                    it
                } else {
                    ColorDrawable(Color.WHITE)
                }
            ensureStatusBarView(window, resolvedStatusBarBackground, statusBarInsets.top)
            // Light status bar appearance is requested only when not signed in, matching the white
            // background chosen above.
            WindowCompat.getInsetsController(window, view)?.setAppearanceLightStatusBars(!AppPreferences.INSTANCE.isSignedIn())
        }

        WindowCompat.getInsetsController(window, view)?.setAppearanceLightNavigationBars(true)

        // Apply insets to prevent root from being hidden behind system UI
        if (Build.VERSION.SDK_INT >= 35 || supportTopInsetsPadding) {
            // Below API 35 padding is applied only when supportTopInsetsPadding is true; otherwise
            // the content is left unpadded.
            v.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom
            )
        }

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun createStatusBarView(context: Context, background: Drawable?, height: Int): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            this.background = background
            // The tag is how ensureStatusBarView finds this view again instead of adding a
            // duplicate.
            this.tag = TAG_STATUS_BAR
        }
    }

    fun ensureStatusBarView(
        window: Window,
        background: Drawable?,
        height: Int
    ): View {
        // The lookup assumes the decor view is a ViewGroup.
        val rootView = window.decorView as ViewGroup

        val existingStatusBarView: View? = rootView.findViewWithTag(TAG_STATUS_BAR)

        // An existing view keeps the height it was created with; only visibility and background
        // change on reuse.
        return if (existingStatusBarView != null) {
            // Update background
            if (existingStatusBarView.visibility == View.GONE) {
                existingStatusBarView.visibility = View.VISIBLE
            }
            existingStatusBarView.background = background
            existingStatusBarView
        } else {
            // Must create
            val context = window.context
            val statusBarView = createStatusBarView(context, background, height)
            // Added as the last child of the decor view, so it draws above earlier children.
            rootView.addView(statusBarView)
            statusBarView
        }
    }

    fun isAndroid13OrLater(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
    }


    fun String.isValidEmail(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    fun String.isValidPhone(): Boolean {
        // Example: "+61 412345678" matches with 61 as the code. A bare "412345678" also matches,
        // with 4 taken as the code. A leading 0 never matches.
        val pattern = "^(\\+?[1-9]\\d{0,3})\\s?\\d{6,15}$"
        val matcher = Regex(pattern)
        return matcher.matches(this)
    }

    // Function to validate HTTP/HTTPS URLs
    fun Uri.isHttpUrl(): Boolean {
        return scheme == "http" || scheme == "https"
    }


    /**
     * True for a mobile answer stored as "<country code> <number>", such as "+61 412345678" (or
     * " 412345678" when no code was found).
     */
    fun hasCountryCodePrefix(answer: String): Boolean = Regex("^\\+?\\d* ").containsMatchIn(answer)

    /**
     * Compares the scheme exactly, so a null scheme gives false.
     */
    fun isContentUri(uri: Uri): Boolean = uri.scheme == "content"

    fun isFileUri(uri: Uri): Boolean = uri.scheme == "file"

    private const val TAG_STATUS_BAR = "status_bar"
}
