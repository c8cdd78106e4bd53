package com.galrelor.wolmobile2.visitors

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.galrelor.wolmobile2.CameraActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.views
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.location.LocationAllFragment
import com.google.android.material.navigation.NavigationView
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VisitorsTest {

    private lateinit var app: SignedInApp

    @Before
    fun setUp() {
        app = SignedInApp("AB12CD")
    }

    @After
    fun tearDown() = app.stop()

    /** The drawer's Visitors item (ScanActions.toVisitor), once the pre-registered visitors are listed. */
    private fun openMyVisitors(): RecyclerView {
        app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menuVisitors, 0)
        val list = app.waitFor<MyVisitorsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills from the server after the fragment appears. Returning earlier would make
        // later row lookups fail.
        app.waitUntil("visitors") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun openInvite(): View {
        openMyVisitors()
        app.tap(app.screen()!!.requireView().findViewById(R.id.btnInviteVisitor))
        return app.waitFor<InviteVisitorFragment>().requireView()
    }

    /** Types [text] on the invite form's name screen. */
    private fun searchName(invite: View, text: String): View {
        app.tap(invite.findViewById(R.id.constraintLayoutName))
        val search = app.waitFor<VisitorSearchNameFragment>().requireView()
        search.findViewById<EditText>(R.id.editTextSearchName).setText(text)
        return search
    }

    private fun pickDateTime(row: View, date: LocalDate, hour: Int) {
        app.tap(row)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The picker counts months from 0, so March (monthValue 3) is passed as 2.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // This runs the OK click, which opens the time dialog, so getLatestDialog below finds it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun invitesAVisitor() {
        var invite = openInvite()
        assertEquals("Head Office", invite.findViewById<TextView>(R.id.textViewLocationName).text.toString())
        // Another location, picked on the location list and handed back to the form.
        app.tap(invite.findViewById(R.id.constraintLayoutOrgan))
        val locations = app.waitFor<LocationAllFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewLocations)
        // row throws until the server's locations are drawn. runCatching turns that into a false
        // result so the wait goes on.
        app.waitUntil("locations") { runCatching { app.row(locations, R.id.resIdM6, "Port Depot") }.isSuccess }
        app.tap(app.row(locations, R.id.resIdM6, "Port Depot"))
        invite = app.waitFor<InviteVisitorFragment>().requireView()
        assertEquals("Port Depot", invite.findViewById<TextView>(R.id.textViewLocationName).text.toString())
        // A new name: typed on the name screen and handed back with Done.
        searchName(invite, "Gina Park")
        // The back action is the name screen's Done, which hands the typed name back to the form.
        app.activity.backAction()
        invite = app.waitFor<InviteVisitorFragment>().requireView()
        assertEquals("Gina Park", invite.findViewById<TextView>(R.id.textViewProfileName).text.toString())
        invite.findViewById<EditText>(R.id.editTextCompany).setText("Park Design")
        invite.findViewById<EditText>(R.id.editTextEmail).setText("gina@park.example")
        // Two days ahead keeps both 09:00 and 11:00 after now, whatever hour the test runs.
        val day = LocalDate.now().plusDays(2)
        pickDateTime(invite.findViewById(R.id.constraintLayoutStart), day, 9)
        pickDateTime(invite.findViewById(R.id.constraintLayoutEnd), day, 11)
        app.tap(invite.findViewById(R.id.btnConfirm))

        app.waitUntil("invited") { app.server.visitors().any { it["name"] == "Gina Park" } }
        val sent = app.server.visitors().first { it["name"] == "Gina Park" }
        // Location id 2 is Port Depot, the location picked above.
        assertEquals(2, sent["location_id"])
        assertEquals("gina@park.example", sent["email"])
        assertEquals("Park Design", sent["organization"])
        // "$day" prints as yyyy-MM-dd, so this prefix checks the date and hour and ignores seconds
        // and any offset.
        assertTrue((sent["event_start"] as String).startsWith("$day" + "T09:00"))
        // Back on My visitors, which lists the new visitor under Port Depot.
        val list = app.waitFor<MyVisitorsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("listed") { runCatching { app.row(list, R.id.textViewVisitorName, "Gina Park") }.isSuccess }
    }

    @Test
    fun inviteChecksTheFormBeforeSending() {
        val invite = openInvite()
        // Counted first, so the final assert proves that neither refused Confirm reached the
        // server.
        val before = app.server.visitors().size
        app.tap(invite.findViewById(R.id.btnConfirm))
        // The first refusal comes from the name, which is still empty.
        assertEquals(app.activity.getString(R.string.nameRequired), ShadowToast.getTextOfLatestToast())
        searchName(invite, "Gina Park")
        app.activity.backAction()
        val form = app.waitFor<InviteVisitorFragment>().requireView()
        form.findViewById<EditText>(R.id.editTextEmail).setText("not an email")
        app.tap(form.findViewById(R.id.btnConfirm))
        assertEquals(app.activity.getString(R.string.invalidEmail), ShadowToast.getTextOfLatestToast())
        assertEquals(before, app.server.visitors().size)
    }

    @Test
    fun findsAVisitorByName() {
        val search = searchName(openInvite(), "dana")
        val results = search.findViewById<RecyclerView>(R.id.recyclerViewVisitorInfo)
        // The search runs a second after typing stops (/visitorsearch), grouped by type.
        app.waitUntil("results") { (results.adapter?.itemCount ?: 0) > 0 }
        app.row(results, R.id.textViewVisitorName, "Dana Lee").performClick()

        val invite = app.waitFor<InviteVisitorFragment>().requireView()
        assertEquals("Dana Lee", invite.findViewById<TextView>(R.id.textViewProfileName).text.toString())
        assertEquals("Supplier Co", invite.findViewById<EditText>(R.id.editTextCompany).text.toString())
        assertEquals("dana@supplier.example", invite.findViewById<EditText>(R.id.editTextEmail).text.toString())
    }

    /** Swipes the row of [name] away and confirms the cancel. */
    private fun swipeAndConfirm(list: RecyclerView, name: String) {
        val row = app.row(list, R.id.textViewVisitorName, name)
        // The host's part: the swipe gesture reaches the list's swipe handler.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // A left swipe on the row's holder. row throws if no drawn row shows the name.
        callback.onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the confirm, so the cancel request goes out.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cancelsAPreRegistration() {
        val list = openMyVisitors()
        swipeAndConfirm(list, "Farah Khan")

        // Visitor 703 is Farah Khan.
        app.waitUntil("cancelled") { app.server.visitors().first { it["id"] == 703 }["cancelled"] == true }
        app.waitUntil("gone from the list") { runCatching { app.row(list, R.id.textViewVisitorName, "Farah Khan") }.isFailure }
        app.row(list, R.id.textViewVisitorName, "Dana Lee")
    }

    @Test
    fun aSignedInVisitorIsNotCancelled() {
        // Dana was signed in at reception before the user opens the list.
        app.server.visitors().first { it["id"] == 701 }.putAll(mapOf("signed_in" to 1, "movement_id" to 9001))
        val list = openMyVisitors()
        swipeAndConfirm(list, "Dana Lee")

        // The server refuses; the list is loaded again (its loading dialog closes) and Dana stays on it.
        app.waitUntil("reloaded") { !ShadowDialog.getLatestDialog().isShowing }
        // A refused cancel never sets the key, so the value stays null rather than false.
        assertEquals(null, app.server.visitors().first { it["id"] == 701 }["cancelled"])
        app.row(list, R.id.textViewVisitorName, "Dana Lee")
    }

    /** The questions screen's page on show. */
    private fun questionPage(): View {
        val pager = app.waitFor<SignInOutQuestionsFragment>().requireView().findViewById<ViewPager2>(R.id.questionTypeViewPager)
        // A ViewPager2's only child is its own RecyclerView. A page has a view holder only once it
        // is laid out, hence the wait.
        val pages = pager.getChildAt(0) as RecyclerView
        app.waitUntil("page ${pager.currentItem}") { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun editTexts(view: View): List<EditText> = view.views().filterIsInstance<EditText>()

    /** The page's own Next where it has one, else the toolbar's (MainActivity hands it to the questions screen as its back action). */
    private fun next(page: View) {
        // The toolbar action is used only where the page has no btnNext.
        page.findViewById<View>(R.id.btnNext)?.let { app.tap(it) } ?: app.activity.backAction()
        // Lets the page change happen before the next page is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The photo page: its own Yes takes the photo (the camera answers with one), No retakes it, Yes then uses it. */
    private fun takePhoto(page: View) {
        // The photo area has no buttons of its own that would do nothing.
        assertEquals(listOf(false, false), listOf(R.id.btnSnapPhoto, R.id.btnRetakePhoto).map { page.findViewById<View>(it).isShown })
        val yes = page.findViewById<TextView>(R.id.resIdBtnYes)
        val no = page.findViewById<TextView>(R.id.resIdBtnNo)
        assertEquals("Take photo", yes.text.toString())
        // Yes takes the first photo and No retakes it. Each press starts CameraActivity, is
        // answered with a file, and leaves the labels as Use and Retake.
        for (button in listOf(yes, no)) {
            app.tap(button)
            val camera = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)
            val photo = File.createTempFile("photo", ".png")
            // A real 40×40 red PNG on disk, because the result passes only its path under
            // "camera_image_bundle_key".
            photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("camera_image_bundle_key", photo.path))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Use photo", "Retake photo"), listOf(yes.text.toString(), no.text.toString()))
        }
        TestHost.screenshot(app.activity, "visitor-photo")
        app.tap(yes)
    }

    /** The visitor rules, not yet answered: their own names, and the response they ask for. */
    private fun acknowledge(page: View) {
        assertEquals("Understood", page.findViewById<TextView>(R.id.resIdBtnYes).text.toString())
        app.tap(page.findViewById(R.id.resIdBtnYes))
        // Answers the text dialog the acknowledgement opens.
        TestHost.answerInputDialog("With my host")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signsAVisitorInThroughTheirQuestionnaireAndOut() {
        val list = openMyVisitors()
        app.tap(app.row(list, R.id.textViewVisitorName, "Farah Khan"))
        var info = app.waitFor<VisitorInfoFragment>().requireView()
        val button = info.findViewById<TextView>(R.id.button)
        app.waitUntil("visitor info") { button.visibility == View.VISIBLE }
        assertEquals("Sign in", button.text.toString())

        // The user's own saved answers (what auto sign-in sends for them at Port Depot) are not the visitor's to change.
        val savedAnswers = { AutoSignManager.INSTANCE.currentUserAutoSigns.orEmpty().map { it.signInQuestionnaireResponseModel?.questions }.toString() }
        val before = savedAnswers()
        app.tap(button)
        // Farah's questions at Port Depot: four basic pages, two custom questions, the visitor rules.
        val skip = app.activity.findViewById<TextView>(R.id.btnRight)
        // Pages 0–3 are basic (0 name, 1 e-mail, 3 photo), 4–5 are the custom questions, and 6 is
        // the rules.
        for (page in 0 until 7) {
            val view = questionPage()
            if (page == 0) editTexts(view).first().setText("Farah Khan")
            // The first custom answer, which later shows up in custom_questionnaire.
            if (page == 4) editTexts(view).first().setText("Auditors Ltd")
            // The name is required: no Skip. The e-mail is optional: Skip moves on.
            if (page <= 1) assertEquals(page == 1, skip.isShown)
            if (page == 1) app.tap(skip)
            else if (page == 3) takePhoto(view)
            else if (page == 6) acknowledge(view)
            else next(view)
        }
        // A movement_id on the visitor marks the sign-in as done.
        app.waitUntil("signed in") { app.server.visitors().first { it["id"] == 703 }["movement_id"] != null }
        assertEquals(before, savedAnswers())
        val farah = app.server.visitors().first { it["id"] == 703 }
        assertTrue(farah["questionnaire"].toString().contains("identifier=photo_id_input"))
        // Signed in at location 2, Port Depot.
        assertEquals(2, farah["signed_in_location_id"])
        assertEquals(101, farah["signed_in_by"])
        assertTrue(farah["custom_questionnaire"].toString().contains("Auditors Ltd"))
        info = app.waitFor<VisitorInfoFragment>().requireView()
        app.waitUntil("sign-out button") { info.findViewById<TextView>(R.id.button).text.toString() == "Sign out" }

        app.tap(info.findViewById(R.id.button))
        // On the way out only the visitors' custom questions are asked.
        repeat(2) { next(questionPage()) }
        app.waitUntil("signed out") { app.server.visitors().first { it["id"] == 703 }["signed_out"] == 1 }
        // Nobody else was signed in or out: the user's own state is untouched.
        assertTrue(app.server.signedIn().isEmpty())
        info = app.waitFor<VisitorInfoFragment>().requireView()
        app.waitUntil("sign-in button") { info.findViewById<TextView>(R.id.button).text.toString() == "Sign in" }
    }
}
