package com.galrelor.wolmobile2.visitors

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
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

/** The app as a user starts it against the API replacement: logged in with a seed code, then MainActivity. */
class StartedApp(code: String) {
    val server: ApiServer = ApiServer.start()
    val activity: MainActivity
    private val controller: ActivityController<MainActivity>

    init {
        TestHost.pointAppAt(server)
        var done = false
        WolApiClient.instance.sendCode(code) { _, _ -> done = true }
        waitUntil("login") { done }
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

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    val navController: NavController get() = host.navController

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's tap: the app drops taps within 250 ms (real time) of the last one. */
    fun click(view: View) {
        Thread.sleep(300)
        view.performClick()
    }

    /** The screen the main graph shows. */
    fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    inline fun <reified T : Fragment> waitFor(): T {
        waitUntil(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    /** Lays [list] out on a phone-sized screen and returns its row whose [textId] view reads [text]. */
    fun row(list: RecyclerView, textId: Int, text: String): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(textId)?.text?.toString() == text }
    }
}
