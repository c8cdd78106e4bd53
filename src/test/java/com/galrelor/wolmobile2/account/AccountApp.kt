package com.galrelor.wolmobile2.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.WolApiClient
import app.location.AppPreferences
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.TestHost
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import java.time.Duration

/**
 * The app started as a user starts it, against the API replacement: logged in with a seed user's
 * code, then MainActivity; [openAccount] is the drawer's Settings button.
 */
class AccountApp(code: String, beforeLogin: (ApiServer) -> Unit = {}) {
    val server: ApiServer = ApiServer.start()
    val activity: MainActivity
    private val controller: ActivityController<MainActivity>

    init {
        TestHost.pointAppAt(server)
        beforeLogin(server)
        var done = false
        WolApiClient.instance.sendCode(code) { _, _ -> done = true }
        waitUntil("login") { done }
        // Seen on an earlier start: the add-on splash stays closed.
        AppPreferences.INSTANCE.setSplashShown(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    fun stop() {
        // The screen ends with the test: a running one keeps its event receivers for the next test.
        TestHost.settle()
        dialogs.LoadingDialog.hide()
        runCatching { controller.pause().stop().destroy() }
        server.stop()
    }

    /** Runs the main looper (and its clock) until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) = TestHost.waitUntil(what, condition)

    fun screen(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    inline fun <reified T : Fragment> waitFor(): T {
        waitUntil(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    /** A user's tap: apart from the last one by more than the app's 250 ms click debounce. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(260)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun openAccount(): AccountFragment {
        tap(activity.findViewById(R.id.btnSettings))
        return waitFor()
    }

    /** Lays [list] out on a phone-sized screen and returns its row whose [textId] view reads [text]. */
    fun row(list: RecyclerView, textId: Int, text: String): View {
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            // Data-bound rows show their values on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }
}
