/*
 * Robolectric tests drive the signed-in app through four jobs: signing in remotely from the home
 * list's remote-work row, reading the sign tab's items and switching follow-me, updating an answer
 * while signed in, and signing out through the location's questionnaire. Each test builds a
 * SignedInApp, sometimes setting server state in its setup block first, and keeps it in the app
 * field so tearDown stops it. The test then taps views, waits on conditions with waitUntil and
 * checks what the test server recorded. answerQuestionnaire pages through the questions screen
 * until it leaves. signInDirectly spaces its sign request more than a second from the test's start
 * and from the next request.
 */
package com.galrelor.wolmobile2.home

import android.app.Dialog
import android.content.DialogInterface
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.WolApiClient
import app.location.AppPreferences
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.views
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import home.adapter.HomeLocationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 8's remaining jobs: remote work from the home list, the sign tab, updating answers, signing out with a questionnaire. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SignJobsTest {

    /**
     * Set by each test so tearDown can stop the app even after a failed assertion; it stays null
     * when a test fails before building one.
     */
    private var app: SignedInApp? = null
    /** WolApiClient refuses a sign request within a second of the last one (a double tap), an earlier test's too. */
    private val started = System.currentTimeMillis()

    @After
    fun tearDown() {
        app?.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun remoteWorkRowSignsInRemotelyAndTheServersDialogStepsThrough() {
        // Remote work is offered at a remote-allowed favourite: Chloe stars Head Office first.
        val app = SignedInApp("JK56LM") {
            // The setup block stars location 1 through the API client and waits for the callback,
            // so the favourite is stored before the test goes on.
            var starred = false
            WolApiClient.instance.updateUserPrefs(favoriteLocationId = 1) { _, _ -> starred = true }
            waitUntil("favourite") { starred }
        }.also { this.app = it }
        val list = app.activity.findViewById<RecyclerView>(R.id.recyclerViewLocations)
        // A row counts once its view holder is a RemoteWorkViewHolder; this only sees children
        // already laid out, not every adapter item.
        app.waitUntil("the remote-work row") { rows(list).any { list.getChildViewHolder(it) is HomeLocationAdapter.RemoteWorkViewHolder } }
        // One remote-work row, under Head Office (the one location that allows it), saying what it is and does.
        // (The home's list, as the screen shows it now: coming back from the sign-in makes it anew.)
        val remoteRow = { rows(app.activity.findViewById(R.id.recyclerViewLocations)).let { r -> r[r.indexOfFirst { it.findViewById<TextView>(R.id.tvLocationName)?.text == "Head Office" } + 1] } }
        // remoteRow is a lambda so each call looks the list up again; if no row reads Head Office,
        // indexOfFirst gives -1 and the lambda takes row 0.
        assertEquals(1, rows(list).count { list.getChildViewHolder(it) is HomeLocationAdapter.RemoteWorkViewHolder })
        assertEquals(listOf("Working remotely", "Sign in remotely"), listOf(R.id.tvRemoteWork, R.id.tvRemoteWorkState).map { remoteRow().findViewById<TextView>(it).text.toString() })
        app.tap(remoteRow())
        // The sign tab is page 1 of the pager; btnSign is null until that page's view exists, so
        // both conditions are needed.
        app.waitUntil("sign tab") {
            app.activity.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem == 1 && app.activity.findViewById<View>(R.id.btnSign) != null
        }
        app.tap(app.activity.findViewById(R.id.btnSign))
        // Custom question "2" gets the free text; answerQuestionnaire picks the other required
        // answers itself.
        answerQuestionnaire(app, mapOf("2" to "Stocktake from home"))

        // The server keys its sign-ins by user code; the wait covers the request's round trip.
        app.waitUntil("the sign-in at the server") { app.server.signedIn().containsKey("JK56LM") }
        val signedIn = app.server.signedIn()["JK56LM"]!!
        // Location 1 is the Head Office row the remote row sits under, and is_remote_sign 1 marks
        // the sign-in as remote.
        assertEquals(1, (signedIn["location_id"] as Number).toInt())
        assertEquals(1, (signedIn["is_remote_sign"] as Number).toInt())
        // The questionnaire is checked through its toString form, so the match relies on the
        // "answer=" text of each entry.
        assertTrue(signedIn["custom_questionnaire"].toString().contains("answer=Stocktake from home"))
        // The server's dialogs after a sign-in, one step with its Done button (DialogStepper).
        app.waitUntil("the sign-in dialog") { dialogText(R.id.textViewTitle) == "Signed in" }
        assertEquals("You are signed in at Head Office.", dialogText(R.id.textViewContent))
        // The step's buttonNext is its Done button; pressing it should close the only step.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonNext).performClick()
        app.waitUntil("dialog closed") { !ShadowDialog.getLatestDialog().isShowing }
        // Back on the home list, the row shows the user signed in remotely there.
        app.activity.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem = 0
        // runCatching treats a list that is being rebuilt as not yet signed in; there remoteRow
        // can fail on a missing row or text view.
        app.waitUntil("signed in remotely") { runCatching { remoteRow().findViewById<TextView>(R.id.tvRemoteWorkState).text == "Signed in" }.getOrDefault(false) }
        // NATIVE graphics mode on this test lets the screenshot draw the views for real.
        TestHost.screenshot(app.activity, "home-remote-work")
    }

    @Test
    fun signTabListsTheSignedInItemsAndTogglesFollowMe() {
        val app = signedInAtPortDepot()
        val items = app.activity.findViewById<RecyclerView>(R.id.recyclerViewSignedInItems)
        // Both the adapter count and the laid-out children must reach 3, since rows() reads only
        // attached children.
        app.waitUntil("signed-in items") { items.adapter?.itemCount == 3 && rows(items).size == 3 }
        val names = rows(items).map { it.findViewById<TextView>(R.id.textViewItemName).text.toString() }
        // Only the suffix is checked because the time at the front changes; the first argument
        // shows the actual text on failure.
        assertTrue(names[0], names[0].endsWith(" expected time left"))
        assertEquals(listOf("0 acknowledgement to read", "0 workspace booked"), names.drop(1))
        assertEquals(listOf("Update", "Acknowledge", "View"), rows(items).map { it.findViewById<TextView>(R.id.buttonItemBtnName).text.toString() })

        // Follow-me: off at first, so the app asks; declining the GPS update turns following on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val follow = app.activity.findViewById<View>(R.id.btnLocationFollow)
        // Location is enabled just above, so tapping follow while it is off leads to a prompt.
        app.tap(follow)
        app.waitUntil("the follow prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative button declines the GPS update; button() copes with both AlertDialog
        // classes.
        button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil("following on") { AppPreferences.INSTANCE.isManualFollow }
        // On: a tap turns it off without asking.
        app.tap(follow)
        app.waitUntil("following off") { !AppPreferences.INSTANCE.isManualFollow }
    }

    @Test
    fun updatingAnAnswerWhileSignedInReachesTheServer() {
        val app = signedInAtPortDepot()
        val items = app.activity.findViewById<RecyclerView>(R.id.recyclerViewSignedInItems)
        app.waitUntil("signed-in items") { rows(items).size == 3 }
        // The first item's button is the "Update" one listed in the previous test.
        app.tap(rows(items)[0].findViewById(R.id.buttonItemBtnName))
        app.waitUntil("update page") { app.screen() is SignInOutQuestionsFragment }
        val page = currentPage(app)
        // On the update page, choosing "Loading dock" should reach the server as zone_id_input
        // with answer 401.
        clickText(app, page.requireView(), "Loading dock")
        app.tap(nextButton(page.requireView()))

        app.waitUntil("the new answer at the server") {
            app.server.signedIn()["JK56LM"]!!["questionnaire"].toString().contains("answer=401, identifier=zone_id_input")
        }
        // The expected-time answer of 60 from signedInAtPortDepot is kept alongside the new zone
        // answer.
        assertTrue(app.server.signedIn()["JK56LM"]!!["questionnaire"].toString().contains("answer=60, identifier=expected_time_input"))
    }

    @Test
    fun signingOutAnswersTheLocationsSignOutQuestionnaire() {
        val app = SignedInApp("JK56LM") {
            // Location 1 with a zone and a health-check answer gives the user a stored sign-in to
            // sign out of.
            signInDirectly(this, 1, listOf(BasicQuestionResponseModel("zone_id_input", "301"), BasicQuestionResponseModel("health_check_input", "1")))
        }.also { this.app = it }
        app.activity.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem = 1
        app.waitUntil("sign out button") { app.activity.findViewById<TextView>(R.id.btnSign)?.text == "Sign out" }
        app.tap(app.activity.findViewById(R.id.btnSign))
        answerQuestionnaire(app, mapOf("2" to "Stocktake done"))

        app.waitUntil("the sign-out at the server") { app.server.signOuts().any { it["code"] == "JK56LM" } }
        // signOuts() keeps every sign-out in order, so the last entry is the one just made.
        val signOut = app.server.signOuts().last()
        assertEquals(1, (signOut["location_id"] as Number).toInt())
        assertTrue(signOut["custom_questionnaire"].toString().contains("answer=Stocktake done"))
        // A sign-out also removes the user from the server's signed-in map.
        assertFalse(app.server.signedIn().containsKey("JK56LM"))
        app.waitUntil("signed out at home") { app.activity.findViewById<TextView>(R.id.btnSign).text == "Sign in" }
    }

    /** Chloe, signed in at Port Depot (expected to leave in 60 minutes), on the sign tab. */
    private fun signedInAtPortDepot(): SignedInApp {
        // Location 2 with an expected time of 60 minutes; the pager is then set to the sign tab.
        val app = SignedInApp("JK56LM") { signInDirectly(this, 2, listOf(BasicQuestionResponseModel("expected_time_input", "60"))) }.also { this.app = it }
        app.activity.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem = 1
        app.waitUntil("sign out button") { app.activity.findViewById<TextView>(R.id.btnSign)?.text == "Sign out" }
        return app
    }

    /** Signs in through the API client, as on another device, before the app starts. */
    private fun signInDirectly(app: SignedInApp, locationId: Int, answers: List<BasicQuestionResponseModel>) {
        // started is taken when the test instance is built, so this keeps the request more than
        // 1000 ms after any earlier test's request.
        app.waitUntil("a second after the last test") { System.currentTimeMillis() - started > 1000 }
        var done = false
        var at = 0L
        // The callback marks completion and records when it came, for the spacing wait below.
        WolApiClient.instance.signIn(locationId, null, SignInQuestionnaireResponseModel(questions = answers), isAutoSign = true) { _, _ ->
            done = true
            at = System.currentTimeMillis()
        }
        // Both the callback and the server's record are awaited, since either can come first.
        app.waitUntil("signed in") { done && app.server.signedIn().containsKey("JK56LM") }
        // The test's own sign request must also come more than a second after this one.
        app.waitUntil("a second after the sign-in") { System.currentTimeMillis() - at > 1000 }
    }

    /** Goes through the questionnaire pages as a user, answering the required ones and [texts] (custom id -> text). */
    private fun answerQuestionnaire(app: SignedInApp, texts: Map<String, String>) {
        app.waitUntil("questions") { app.screen() is SignInOutQuestionsFragment }
        // seen caps the loop at 30 pages so a questionnaire that never ends fails with a message
        // instead of hanging.
        var seen = 0
        while (app.screen() is SignInOutQuestionsFragment) {
            check(seen++ < 30) { "questionnaire did not end" }
            val page = currentPage(app)
            val view = page.requireView()
            // A page carries its question in its arguments: either a BasicQuestionModel under
            // "question" or a CustomQuestion under some other key.
            val question = page.arguments?.get("question") as? BasicQuestionModel
            // Every argument value is scanned, and the first CustomQuestion found is used.
            val custom = page.arguments?.keySet()?.mapNotNull { page.arguments?.get(it) as? CustomQuestion }?.firstOrNull()
            if (question?.identifier == "zone_id_input") clickText(app, view, "Quiet zone")
            texts[custom?.id]?.let { view.findViewById<TextView>(R.id.editTextContent).text = it }
            // Custom questions 3, 4 and 6 get fixed choices, and 6 also needs a signature stroke.
            when (custom?.id) {
                "3" -> clickText(app, view, "Office")
                "4" -> clickText(app, view, "No")
                "6" -> { clickText(app, view, "I accept"); sign(app, view.findViewById(R.id.signaturePad)) }
            }
            // The page is kept so the wait below can tell a new page by identity.
            val before = page
            app.tap(nextButton(view))
            // A notice not yet answered asks for the response it wants.
            if (page.arguments?.get("acknowledgment") != null) TestHost.answerInputDialog("Read")
            // The loop moves on when the questions screen is gone or a different child page is
            // resumed.
            app.waitUntil("next page") { app.screen() !is SignInOutQuestionsFragment || currentPage(app) !== before }
        }
    }

    /**
     * The resumed child fragment is the visible page; first throws if none is resumed.
     */
    private fun currentPage(app: SignedInApp): Fragment =
        (app.screen() as Fragment).childFragmentManager.fragments.first { it.isResumed }

    /**
     * Pages use one of two ids for their next button.
     */
    private fun nextButton(view: View): TextView = view.findViewById(R.id.resIdBtnNext) ?: view.findViewById(R.id.btnNext)

    private fun dialogText(id: Int): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    /**
     * The cast to the framework AlertDialog throws for any other kind of dialog.
     */
    private fun button(dialog: Dialog, which: Int): View =
        (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)

    /**
     * Only attached children are returned, so rows outside the laid-out area are missing.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Draws a stroke on the signature pad, as a finger would. */
    private fun sign(app: SignedInApp, pad: View) {
        // All events share down time t. Moves come 16 ms apart and step 15 px right and 5 px down,
        // so the tenth reaches (170, 70), where ACTION_UP lands at t + 200.
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20f + i * 15, 20f + i * 5, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170f, 70f, 0))
    }

    /** Taps the view showing [text], or its nearest clickable ancestor. */
    private fun clickText(app: SignedInApp, root: View, text: String) {
        // first throws when no TextView shows the text; the walk then climbs parents until one has
        // a click listener, and v!! fails if none has.
        var v: View? = root.views().first { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        app.tap(v!!)
    }

}
