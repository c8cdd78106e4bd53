/*
 * Starts an ApiServer for each test and points the app at it. It signs in through
 * WolApiClient.sendCode, then builds MainActivity and drives the home list, the sign tab and its
 * questionnaire, sign-out and the SOS screen. Results are checked both on screen and in the
 * server's recorded sign-ins, sign-outs, schedules and alerts. waitUntil and idle alternate
 * advancing the paused main looper with short real sleeps, so work finishing off the main thread
 * can post back. Built activities are kept in launched and torn down before the server stops.
 */
package com.galrelor.wolmobile2.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.WolApiClient
import app.location.AppPreferences
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.views
import com.galrelor.wolmobile2.SosActivity
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import dialogs.LoadingDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** The home screen and its sign tab, signing in and out through the app's pages, and SOS. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeSignTest {

    /**
     * A new server for each test, set in setUp, so one test's sign-ins never show in another's.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        TestHost.pointAppAt(server)
    }

    /**
     * Filled by launchMain and by the SOS test.
     */
    private val launched = mutableListOf<ActivityController<*>>()
    /**
     * Wall-clock creation time of the test instance. signingOutReachesTheServer measures its
     * one-second gap from it.
     */
    private val started = System.currentTimeMillis()

    /** Ends the screens the test started: a screen left running keeps its event receivers, and a
     *  later test's GO_TO_SIGN_IN would sign in through its (stale) location too. */
    @After
    fun tearDown() {
        // Drains pending work first, so nothing posted by the test runs against destroyed screens
        // or a stopped server.
        TestHost.settle()
        LoadingDialog.hide()
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    @Test
    fun homeTabListsTheServersLocations() {
        val activity = startAs("JK56LM")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLocations)
        // The list fills after the server answers, so the count is waited for before the names are
        // compared as a set, in any order.
        waitUntil("locations") { list.texts(R.id.tvLocationName).size == 3 }
        assertEquals(setOf("Head Office", "Port Depot", "North Warehouse"), list.texts(R.id.tvLocationName).toSet())
    }

    @Test
    fun signingInAtALocationGoesThroughItsQuestionnaireToTheServer() {
        val activity = startAs("JK56LM")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLocations)
        waitUntil("locations") { list.texts(R.id.tvLocationName).size == 3 }
        clickText(list, "Head Office")
        // Picking a location switches the pager to its second page, the sign tab.
        waitUntil("sign tab") { activity.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem == 1 }
        // The app drops a tap within 250 ms (wall time) of the one before, as a double tap.
        Thread.sleep(260)
        activity.findViewById<View>(R.id.btnSign).performClick()
        // The questionnaire is a navigation destination, so its presence is read from the nav
        // host.
        waitUntil("questions") { currentScreen(activity) is SignInOutQuestionsFragment }

        // Set once the required-zone refusal has been checked, so that check runs only once and is
        // asserted after the loop.
        var refused = false
        // Handles at most 20 pages, one per round. return@repeat only ends the current round; once
        // the questionnaire has closed, the remaining rounds just idle.
        repeat(20) {
            idle()
            if (currentScreen(activity) !is SignInOutQuestionsFragment) return@repeat
            // The page being answered is the questionnaire's resumed child fragment. Its arguments
            // carry a built-in question, a custom question or an acknowledgment.
            val page = (currentScreen(activity) as Fragment).childFragmentManager.fragments.first { it.isResumed }
            val view = page.requireView()
            val question = page.arguments?.get("question") as? BasicQuestionModel
            val custom = page.arguments?.keySet()?.mapNotNull { page.arguments?.get(it) as? CustomQuestion }?.firstOrNull()
            // Pages name their Next button either resIdBtnNext or btnNext, so both ids are tried.
            val next = (view.findViewById<TextView>(R.id.resIdBtnNext) ?: view.findViewById(R.id.btnNext))
            val skip = activity.findViewById<TextView>(R.id.btnRight)
            // Skip shows on an optional question only; on the optional time page it moves on as Next does.
            if (question != null || custom != null) assertEquals(question?.identifier ?: custom?.id, question?.required == false || custom?.compulsory == false, skip.isShown)
            if (question?.identifier == "expected_time_input") {
                assertEquals("Skip", skip.text.toString())
                skip.performClick()
                return@repeat
            }
            if (question?.identifier == "workspace_id_input") {
                // The desk page lists the picked zone's desks from the server.
                waitUntil("the Quiet zone's desks") { view.views().any { it is TextView && it.text.toString() == "Desk 303" } }
                Thread.sleep(260)
                clickText(view, "Desk 303")
            }
            if (page.arguments?.get("acknowledgment") != null) {
                // A notice not yet answered asks with its own names, then for the response it wants.
                assertEquals(listOf("I agree", "I do not agree"), listOf(R.id.resIdBtnYes, R.id.resIdBtnNo).map { view.findViewById<TextView>(it).text.toString() })
                // After the yes answer, the response is typed into an input dialog answered
                // through TestHost.
                view.findViewById<View>(R.id.resIdBtnYes).performClick()
                idle()
                TestHost.answerInputDialog("Exits checked")
                idle()
                return@repeat
            }
            if (question?.identifier == "zone_id_input") {
                // The first visit tries Next with nothing picked; the page must stay the resumed
                // one.
                if (!refused) {
                    // The zone is required: Next with no zone picked stays on the page.
                    next.performClick()
                    idle()
                    assertEquals(page, (currentScreen(activity) as Fragment).childFragmentManager.fragments.first { it.isResumed })
                    refused = true
                    // A zone typed in the custom field stays while the user searches the list.
                    val customZone = view.findViewById<TextView>(R.id.editTextCustomZone)
                    val search = view.findViewById<SearchView>(R.id.searchView)
                    // The custom zone text must survive a search and a cleared search; the empty
                    // query brings the full list back before Quiet zone is tapped.
                    customZone.text = "Roof terrace"
                    search.setQuery("Quiet", false)
                    assertEquals("Roof terrace", customZone.text.toString())
                    search.setQuery("", false)
                    idle()
                }
                clickText(view, "Quiet zone")
            }
            // Custom questions are answered by their ids; ids not listed here are only passed with
            // Next.
            when (custom?.id) {
                "1" -> view.findViewById<TextView>(R.id.editTextContent).text = "AB123"
                "3" -> clickText(view, "Office")
                "4" -> clickText(view, "No")
                "6" -> { clickText(view, "I accept"); sign(view.findViewById(R.id.signaturePad)) }
            }
            next.performClick()
            // On the last page Next reads Finish, and the loop waits for the questionnaire to
            // close before the next round.
            if (next.text == "Finish") waitUntil("back home") { currentScreen(activity) !is SignInOutQuestionsFragment }
        }
        assertTrue(refused)

        // The sign-in is recorded under the user's code once the server gets it.
        waitUntil("the sign-in at the server") { server.signedIn().containsKey("JK56LM") }
        val signedIn = server.signedIn()["JK56LM"]!!
        assertEquals(1, (signedIn["location_id"] as Number).toInt())
        // These checks match the models' toString text, so renaming or reordering their fields
        // breaks them.
        assertTrue(signedIn["questionnaire"].toString().contains("answer=301, identifier=zone_id_input"))
        assertTrue(signedIn["custom_questionnaire"].toString().contains("answer=AB123, options=[], question_id=1"))
        assertTrue(signedIn["questionnaire"].toString().contains("answer=HO-303, identifier=workspace_id_input"))
        assertTrue(signedIn["questionnaire"].toString().contains("acknowledge_id=1, acknowledge_response=Exits checked"))
        // The desk picked at sign-in is booked for today.
        assertTrue(server.schedules().any { it["user_id"] == 103 && it["workspace_id"] == "HO-303" })
        // The sign button's label shows the signed-in state on the home screen.
        waitUntil("signed in at home") { activity.findViewById<TextView>(R.id.btnSign).text == "Sign out" }
        // Back from the pages that showed Skip, the home's toolbar button reads SOS again.
        assertEquals("SOS", activity.findViewById<TextView>(R.id.btnRight).text.toString())
        // The notice was answered with the sign-in: none is left to read; the desk's booking counts as used.
        val items = activity.findViewById<RecyclerView>(R.id.recyclerViewSignedInItems)
        // Waited for because the signed-in items load after the sign-in answer.
        waitUntil("acknowledgements to read") { items.texts(R.id.textViewItemName).contains("0 acknowledgement to read") }
        assertTrue(items.texts(R.id.textViewItemName).contains("1 workspace booked"))
        assertTrue(AppPreferences.INSTANCE.isSignedIn)
    }

    @Test
    fun signingOutReachesTheServer() {
        // Only logs in; MainActivity is built after the API sign-in below.
        logIn("JK56LM")
        // WolApiClient refuses a sign request within a second of the last one, an earlier test's too.
        waitUntil("a second after the last test") { System.currentTimeMillis() - started > 1000 }
        var done = false
        var signedInAt = 0L
        // Signs in at location 2 through the API, answering only the expected-time question, so
        // the home screen opens already signed in there.
        WolApiClient.instance.signIn(2, null, SignInQuestionnaireResponseModel(
            questions = listOf(BasicQuestionResponseModel("expected_time_input", "60")))) { _, _ -> done = true; signedInAt = System.currentTimeMillis() }
        // The time is kept from the callback, not the request, for the one-second gap below.
        waitUntil("signed in at Port Depot") { done }
        val activity = launchMain()
        (activity.findViewById<ViewPager2>(R.id.viewpagerContainer)).currentItem = 1
        // The sign button shows Sign out once the app knows of the sign-in; findViewById may still
        // return null, hence the safe call.
        waitUntil("sign out button") { activity.findViewById<TextView>(R.id.btnSign)?.text == "Sign out" }
        // WolApiClient refuses a sign-in or sign-out within a second of the last one (a double tap).
        waitUntil("a second after the sign-in") { System.currentTimeMillis() - signedInAt > 1000 }

        activity.findViewById<View>(R.id.btnSign).performClick()

        waitUntil("the sign-out at the server") { server.signOuts().any { it["code"] == "JK56LM" } }
        // The sign-out carries the location of the sign-in made above.
        assertEquals(2, (server.signOuts().last()["location_id"] as Number).toInt())
        assertFalse(server.signedIn().containsKey("JK56LM"))
        waitUntil("signed out at home") { activity.findViewById<TextView>(R.id.btnSign).text == "Sign in" }
    }

    @Test
    fun sosFromTheToolbarRaisesAndClearsTheAlert() {
        val main = startAs("AB12CD")
        val sosButton = main.findViewById<TextView>(R.id.btnRight)
        // The SOS button shows in the home toolbar once the screen has laid out.
        waitUntil("SOS button") { sosButton.isShown }
        sosButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SosActivity::class.java.name, intent.component?.className)

        // Built from the app's intent, and kept in launched so tearDown destroys it.
        val sos = Robolectric.buildActivity(SosActivity::class.java, intent).setup().also { launched += it }.get()
        assertTrue(server.sosAlerts().isEmpty())
        // Advances the looper's clock one second past the countdown without waiting in real time,
        // so the alert goes out now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SosActivity.COUNTDOWN_SECONDS + 1L))
        waitUntil("the alert at the server") { server.sosAlerts().isNotEmpty() }
        // The first alert the server records is the one turning SOS on.
        assertEquals("active", server.sosAlerts()[0]["alert_status"])
        waitUntil("alert shown on") { sos.findViewById<TextView>(R.id.textViewSendingStatus).text == "SOS alert is on" }

        sos.findViewById<View>(R.id.buttonSafeNow).performClick()
        // Safe now sends a second alert, which turns it off and clears the user's sos_status.
        waitUntil("the all-clear at the server") { server.sosAlerts().size == 2 }
        assertEquals("inactive", server.sosAlerts()[1]["alert_status"])
        assertEquals(false, server.user("AB12CD")["sos_status"])
        waitUntil("SOS screen closed") { sos.isFinishing }
    }

    private fun logIn(code: String) {
        var done = false
        // Sends the code through the API client; done is set by its callback, whatever the result.
        WolApiClient.instance.sendCode(code) { _, _ -> done = true }
        waitUntil("login") { done }
        // Seen on an earlier start: the add-on splash stays closed.
        AppPreferences.INSTANCE.setSplashShown(true)
    }

    /**
     * setup() runs create, start and resume; the controller is kept for tearDown.
     */
    private fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()

    private fun startAs(code: String): MainActivity {
        logIn(code)
        return launchMain()
    }

    /**
     * Checks the condition, then advances the main looper 50 ms and sleeps 20 ms of real time per
     * round. The timeout counts real time (10 s by default) and fails with the given description.
     */
    private fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Eight rounds of 100 ms looper time and 20 ms real sleep: 800 ms of looper time and about 160
     * ms of real waiting, for screen changes that need no particular condition.
     */
    private fun idle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun currentScreen(activity: MainActivity): Fragment? {
        // The nav host's primary navigation fragment is the destination on screen, or null while
        // none is set.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Draws a stroke on the signature pad, as a finger would. */
    private fun sign(pad: View) {
        // One stroke: down at (20,20), ten moves 15 px right and 5 px down each, 16 ms apart,
        // reaching (170,70), then up there at 200 ms. idle() lets the pad handle it.
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20f + i * 15, 20f + i * 5, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170f, 70f, 0))
        idle()
    }

    /** Clicks the view showing [text], or its nearest clickable ancestor. */
    private fun clickText(root: View, text: String) {
        // first() throws if no TextView shows exactly the text. The walk climbs parents until one
        // has a click listener; reaching the root with none makes v!! throw.
        var v: View? = root.views().first { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }


    /**
     * Every view with the id is cast to TextView, so the id must only be used on TextViews. Only
     * views currently in the layout are seen.
     */
    private fun View.texts(id: Int) = views().filter { it.id == id }.map { (it as TextView).text.toString() }
}
