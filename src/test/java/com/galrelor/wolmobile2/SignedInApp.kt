package com.galrelor.wolmobile2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrelor.wolmobile2.account.AccountFragment
import app.api.WolApiClient
import app.location.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import dialogs.LoadingDialog
import stubs.api.ApiServer
import java.time.Duration
import java.util.TimeZone

/**
 * The app started the way a user starts it, against the API replacement: logged in with a seed
 * user's code, then ([before]: what the user did elsewhere before this start) MainActivity. The
 * device's time zone is the organisation's, as on site.
 */
class SignedInApp(code: String, before: SignedInApp.() -> Unit = {}) {
    val server: ApiServer = ApiServer.start()
    // Kept so stop can restore the zone the JVM had before this app started.
    private val zone = TimeZone.getDefault()
    /** The activities this test started, ended by [stop]. */
    private val launched = mutableListOf<ActivityController<out Activity>>()
    val activity: MainActivity
    /** MainActivity's lifecycle, as the system drives it (the user leaving the app stops it). */
    @Suppress("UNCHECKED_CAST")
    val controller: ActivityController<MainActivity> get() = launched.first() as ActivityController<MainActivity>

    init {
        // Set before the login and launch, so every time the app shows is read in the
        // organisation's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        TestHost.pointAppAt(server)
        var done = false
        // Logs in through the app's client before MainActivity starts, so the launch finds a saved
        // user.
        WolApiClient.instance.sendCode(code) { _, _ -> done = true }
        waitUntil("login") { done }
        // A returning user: the first-run splash pages were seen before.
        AppPreferences.INSTANCE.setSplashShown(true)
        // Runs after the login and before MainActivity launches.
        before()
        activity = launch(MainActivity::class.java)
    }

    /** Starts [cls] as the system does (with [intent]); [stop] ends it. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { launched += it }.get()

    /**
     * Ends what the test started while its looper still runs: the requests under way, the loading
     * dialog (a static the next test would otherwise dismiss on a dead window), any dialog left
     * open, then the activities.
     */
    fun stop() {
        // Requests finish first, so no reply arrives after its screen is destroyed.
        TestHost.settle()
        LoadingDialog.hide()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        // The screens end with the test: a running one keeps its event receivers for the next test.
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Restored last, after the app's screens are gone.
        TimeZone.setDefault(zone)
    }

    /** Runs the main looper (and its clock) until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) = TestHost.waitUntil(what, condition)

    /** A user's tap: the app ignores taps closer than 250 ms (of wall time) to the previous one. */
    fun tap(view: View) {
        // 260 ms of real time clears the app's 250 ms tap guard; the guard reads wall time, so
        // moving the looper clock would not help.
        Thread.sleep(260)
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The drawer's Settings button: the account screen. */
    fun openAccount(): AccountFragment {
        tap(activity.findViewById(R.id.btnSettings))
        return waitFor()
    }

    /** The screen the main graph shows. */
    fun screen(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    inline fun <reified T : Fragment> waitFor(): T {
        // A fragment becomes primary before its view exists, so the view is checked too.
        waitUntil(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    /** Lays [list] out on a phone-sized screen and returns its row whose [textId] view reads [text]. */
    fun row(list: RecyclerView, textId: Int, text: String): View {
        // Twice: the first pass binds the rows, the frame that follows shows their values, and the
        // second pass lays them out with those values.
        repeat(2) {
            // 1080 × 6000 px is tall enough that every row is laid out, not only those on screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            // Data-bound rows show their values on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Throws when no laid-out row reads [text].
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(textId)?.text?.toString() == text }
    }
}
