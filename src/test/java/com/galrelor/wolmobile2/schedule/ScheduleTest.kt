/*
 * Exercises the schedule screens end to end against the stub server. It covers the month calendar,
 * new schedules and their details, editing the time, all-day and on-site mode, desk booking, and
 * signing in or out with a schedule from the home page's sign tab. Each test drives views through
 * SignedInApp's tap, row and waitFor helpers, then polls the server's schedule maps until the
 * change shows. setUp signs the default user in and then calls ScheduleCalendarFragment.reset.
 * tearDown stops whichever app the test left running.
 */
package com.galrelor.wolmobile2.schedule

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.TestHost
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import java.time.ZoneId
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.format.DateTimeFormatter
import androidx.viewpager2.widget.ViewPager2
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import app.android.PhotoDialog
import app.api.WolApiClient
import com.galrelor.wolmobile2.home.fragment.HomePageFragment
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.workspace.UpdateScheduleModel

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    private lateinit var app: SignedInApp
    /**
     * Taken in the same zone that time() writes API times in, so a day compared with a schedule's
     * start string is the server's day.
     */
    private val today = LocalDate.now(ZoneId.of("Australia/Sydney"))

    @Before
    fun setUp() {
        app = SignedInApp("AB12CD")
        ScheduleCalendarFragment.reset()
    }

    @After
    fun tearDown() {
        if (::app.isInitialized) app.stop()
    }

    /**
     * Filters the server's live schedule maps by the signed-in user's id. The maps are the
     * server's own, so later polls on a map fetched once, as created and schedule do, see later
     * updates.
     */
    private fun alicesSchedules() = app.server.schedules().filter { it["user_id"] == app.server.user("AB12CD")["id"] }

    private fun grid(calendar: ScheduleCalendarFragment) = calendar.requireView().findViewById<RecyclerView>(R.id.recyclerViewCalendar)

    /** The drawer's Schedule item, once the month shows Alice's schedules. */
    private fun openCalendar(): ScheduleCalendarFragment {
        app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menuSchedule, 0)
        val calendar = app.waitFor<ScheduleCalendarFragment>()
        app.waitUntil("schedules") { hasDot(calendar, today) }
        return calendar
    }

    private fun dayCell(calendar: ScheduleCalendarFragment, day: LocalDate): View {
        val shown = calendar.requireView().findViewById<TextView>(R.id.textViewMonth).text.toString()
        // The header is matched by prefix against the day's month name in the default locale. On a
        // mismatch Next is tapped once, so only this month and the next can be reached. For
        // example, the 29th plus 4 days lies in the next month and takes one tap.
        if (!shown.startsWith(day.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))) {
            app.tap(calendar.requireView().findViewById<View>(R.id.imageButtonNext))
        }
        // The cell is found by its day-number text.
        return app.row(grid(calendar), R.id.textViewDay, day.dayOfMonth.toString())
    }

    /**
     * A day counts as marked when its dot is VISIBLE. dayCell may page the month forward along the
     * way.
     */
    private fun hasDot(calendar: ScheduleCalendarFragment, day: LocalDate) =
        dayCell(calendar, day).findViewById<View>(R.id.viewDot).visibility == View.VISIBLE

    /**
     * Clicks the positive button of the latest dialog, whether it is an AndroidX or a platform
     * AlertDialog. Any other dialog type fails the test.
     */
    private fun clickPositive() = (ShadowDialog.getLatestDialog() as DialogInterface).let {
        when (it) {
            is AlertDialog -> it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> throw AssertionError("no dialog")
        }
    }

    @Test
    fun newScheduleWithAWorkspaceShowsInTheCalendar() {
        val day = today.plusDays(4)
        app.tap(dayCell(openCalendar(), day))
        app.tap(app.waitFor<ScheduleNewFragment>().requireView().findViewById<View>(R.id.btnConfirm))
        // Confirming without edits gives 08:00 to 17:00 on the tapped day, so the new schedule is
        // found by its start prefix.
        app.waitUntil("created") { alicesSchedules().any { (it["start"] as String).startsWith("${day}T08:00") } }
        val created = alicesSchedules().first { (it["start"] as String).startsWith("${day}T08:00") }
        assertTrue((created["end"] as String).startsWith("${day}T17:00"))

        // Head Office schedules desks: its zones come next, then the chosen zone's desks.
        pickDesk303()
        // created is the server's map, so this poll sees the workspace the later booking request
        // writes into it.
        app.waitUntil("booked") { created["workspace_id"] == "HO-303" }

        // Its details, then Done: the calendar, asked again, marks the day.
        app.tap(app.waitFor<ScheduleDetailsFragment>().requireView().findViewById<View>(R.id.btnDone))
        val calendar = app.waitFor<ScheduleCalendarFragment>()
        app.waitUntil("day marked") { hasDot(calendar, day) }
    }

    @Test
    fun cancelAScheduleFromItsDetails() {
        val day = today.plusDays(1)
        app.tap(dayCell(openCalendar(), day))
        val details = app.waitFor<ScheduleDetailsFragment>()
        val rows = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("row") { rows.adapter!!.itemCount > 0 }
        // The row is found by its delete button's text, and that same button is then tapped.
        // clickPositive confirms the dialog that follows.
        app.tap(app.row(rows, R.id.btnDelete, "Cancel schedule").findViewById<View>(R.id.btnDelete))
        clickPositive()
        app.waitUntil("cancelled") { alicesSchedules().none { it["id"] == 502 } }
        // Its last schedule gone, the details return to the calendar, which no longer marks the day.
        val calendar = app.waitFor<ScheduleCalendarFragment>()
        app.waitUntil("day cleared") { !hasDot(calendar, day) }
    }

    @Test
    fun editAScheduleTimeKeepsItsDay() {
        val day = today.plusDays(1)
        app.tap(dayCell(openCalendar(), day))
        val rows = app.waitFor<ScheduleDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("row") { rows.adapter!!.itemCount > 0 }
        app.tap(app.row(rows, R.id.btnDelete, "Cancel schedule").findViewById<View>(R.id.btnEditTime))
        val edit = app.waitFor<ScheduleEditTimeFragment>()
        app.tap(edit.requireView().findViewById<View>(R.id.linearFrom))
        (ShadowDialog.getShownDialogs().last { it is TimePickerDialog } as TimePickerDialog).apply {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.tap(edit.requireView().findViewById<View>(R.id.btnConfirm))
        // Fetched before the update lands but polled afterwards: the request changes this same map
        // in place.
        val schedule = alicesSchedules().first { it["id"] == 502 }
        app.waitUntil("updated") { (schedule["start"] as String).startsWith("${day}T09:30") }
        // Only the start moves. The end stays at 17:00 on the same day.
        assertEquals(true, (schedule["end"] as String).startsWith("${day}T17:00"))
        app.waitFor<ScheduleDetailsFragment>()
    }

    @Test
    fun allDayRunsAScheduleFromMidnightToTheEndOfItsDay() {
        val day = today.plusDays(1)
        // detailsOf opens the calendar and then the day, so the test starts from the details rows.
        app.tap(app.row(detailsOf(day), R.id.btnDelete, "Cancel schedule").findViewById<View>(R.id.btnEditTime))
        val edit = app.waitFor<ScheduleEditTimeFragment>()
        app.tap(edit.requireView().findViewById<View>(R.id.switchAllDay))
        app.tap(edit.requireView().findViewById<View>(R.id.btnConfirm))
        val schedule = alicesSchedules().first { it["id"] == 502 }
        // all_day is polled first. The start and end come from the same update and run from
        // midnight to 23:59 of that day.
        app.waitUntil("updated") { schedule["all_day"] == 1 }
        assertEquals(true, (schedule["start"] as String).startsWith("${day}T00:00"))
        assertEquals(true, (schedule["end"] as String).startsWith("${day}T23:59"))
        app.waitFor<ScheduleDetailsFragment>()
    }

    @Test
    fun aNewScheduleOverlappingAnotherIsRefusedWithTheServersReason() {
        val calendar = openCalendar()
        val before = alicesSchedules().size
        // "New schedule" books today, 8:00 to 17:00, when Alice already has a schedule.
        app.tap(calendar.requireView().findViewById(R.id.btnConfirm))
        app.tap(app.waitFor<ScheduleNewFragment>().requireView().findViewById(R.id.btnConfirm))
        app.waitUntil("refusal") {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any { it.isShowing }
        }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        // The dialog shows the server's reason exactly as sent.
        assertEquals("You already have a schedule at that time.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(before, alicesSchedules().size)
        // Nothing was added, and the app is still on the new-schedule form.
        assertTrue(app.screen() is ScheduleNewFragment)
    }

    /** Head Office's zones, then the Quiet zone's desks: Desk 303. */
    private fun pickDesk303() {
        val zones = app.waitFor<ScheduleSelectZoneFragment>()
        val zoneList = zones.requireView().findViewById<RecyclerView>(R.id.resIdRecyclerView)
        // Waiting for all three zones makes sure the list is fully bound before a row is chosen.
        app.waitUntil("zones") { zoneList.adapter!!.itemCount == 3 }
        app.tap(app.row(zoneList, R.id.textViewItem, "Quiet zone"))
        app.tap(zones.requireView().findViewById<View>(R.id.resIdBtnConfirm))
        val desks = app.waitFor<ScheduleSelectWorkspaceFragment>()
        app.tap(app.row(desks.requireView().findViewById(R.id.recyclerView), R.id.textViewItem, "Desk 303"))
        app.tap(desks.requireView().findViewById<View>(R.id.btnConfirm))
    }

    /** The calendar's day, opened: its details' schedule rows. */
    private fun detailsOf(day: LocalDate): RecyclerView {
        app.tap(dayCell(openCalendar(), day))
        val rows = app.waitFor<ScheduleDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("row") { rows.adapter!!.itemCount > 0 }
        return rows
    }

    private fun schedule(id: Int) = alicesSchedules().first { it["id"] == id }

    @Test
    fun switchAScheduleOffsite() {
        val row = app.row(detailsOf(today.plusDays(1)), R.id.btnDelete, "Cancel schedule")
        app.tap(row.findViewById(R.id.btnEditOnsite))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        app.waitUntil("offsite") { schedule(502)["mode"] == "2" }
        // TestHost.settle runs before the rows are read, so they show the changed mode.
        TestHost.settle()
        val rows = app.screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A lambda, so each call finds the row afresh after the list rebinds.
        val mode = { app.row(rows, R.id.btnDelete, "Cancel schedule").findViewById<TextView>(R.id.textViewOnsite).text.toString() }
        val offsite = mode()

        // Once used to sign in, the schedule can't change: the server refuses, and the row keeps its mode.
        schedule(502)["used"] = 1
        app.tap(app.row(rows, R.id.btnDelete, "Cancel schedule").findViewById(R.id.btnEditOnsite))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        TestHost.settle()
        assertEquals("2", schedule(502)["mode"])
        // The row's text still matches the earlier reading, so the refusal leaves the shown mode
        // unchanged.
        assertEquals(offsite, mode())
    }

    @Test
    fun addADeskToAScheduleFromItsDetails() {
        val row = app.row(detailsOf(today.plusDays(1)), R.id.btnDelete, "Cancel schedule")
        app.tap(row.findViewById(R.id.btnEditWorkspace))
        pickDesk303()
        app.waitUntil("booked") { schedule(502)["workspace_id"] == "HO-303" }
        // After booking, the flow returns to the details screen.
        app.waitFor<ScheduleDetailsFragment>()
    }

    @Test
    fun floorPlanOfTheBookedDesk() {
        val rows = detailsOf(today)
        // The map icon of today's booked row opens the floor plan in a PhotoDialog titled with the
        // location.
        app.tap(app.row(rows, R.id.btnDelete, "Cancel schedule").findViewById(R.id.imageViewMapWorkspace))
        val plan = ShadowDialog.getLatestDialog() as PhotoDialog
        assertTrue(plan.isShowing)
        assertEquals("Head Office", plan.findViewById<TextView>(R.id.textViewLocationName)!!.text.toString())
    }

    @Test
    fun bookAgainOpensANewScheduleOnThatDay() {
        val day = today.plusDays(1)
        detailsOf(day)
        app.tap(app.screen()!!.requireView().findViewById(R.id.btnBookAgain))
        val new = app.waitFor<ScheduleNewFragment>()
        // selectedDates holds date-time strings. take(10) keeps the yyyy-MM-dd part, and the list
        // must hold exactly the details' day.
        assertEquals(listOf(day.toString()), ScheduleNewFragmentArgs.fromBundle(new.requireArguments()).selectedDates!!.map { it!!.take(10) })
    }

    @Test
    fun myTeamListsWhoElseIsOnSiteThatDay() {
        // A new schedule today, 8:00 to 17:00: Ben is at Head Office from 9:00 to 15:00.
        app.tap(openCalendar().requireView().findViewById(R.id.btnConfirm))
        app.tap(app.waitFor<ScheduleNewFragment>().requireView().findViewById(R.id.linearMyTeam))
        val team = app.waitFor<MyTeamFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The ?: 0 covers the time before the adapter is set. Exactly one teammate must be listed.
        app.waitUntil("team") { (team.adapter?.itemCount ?: 0) == 1 }
        // row throws if no row shows that name, which fails the test.
        app.row(team, R.id.textViewName, "Ben Carter")
    }

    /** [day] at [hour], as the API writes times. */
    private fun time(day: LocalDate, hour: Int) =
        day.atTime(hour, 0).atZone(ZoneId.of("Australia/Sydney")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))

    /** Moves schedule 501 (through the app's client) to all of today at [locationId]. */
    private fun moveTodaysSchedule(locationId: Int) {
        var done = false
        var error: String? = null
        // Runs through the app's own client, from today's midnight to the next midnight. The
        // callback records any error message and marks the call done.
        WolApiClient.instance.updateSchedule(UpdateScheduleModel(501, 1, locationId, time(today, 0), time(today.plusDays(1), 0), 1, null)) { _, e ->
            error = e?.message
            done = true
        }
        app.waitUntil("moved") { done }
        assertEquals(null, error)
    }

    private fun onlyRow(list: RecyclerView): View {
        app.waitUntil("one row") { list.adapter!!.itemCount == 1 }
        // Measured and laid out by hand at 1080 by 4000, so the single row exists as child 0 and
        // can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.getChildAt(0)
    }

    private fun tapHomeRow(name: String) {
        val homeList = app.waitFor<HomePageFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewLocations)
        app.waitUntil("home list") { runCatching { app.row(homeList, R.id.tvLocationName, name) }.isSuccess }
        // The list is rebuilt as the home's answer lands: the row is the one shown at the tap.
        Thread.sleep(260)
        // The sleep runs in real time. idle then runs what the main looper has queued, and the row
        // is looked up afresh.
        shadowOf(Looper.getMainLooper()).idle()
        app.row(homeList, R.id.tvLocationName, name).performClick()
    }

    /** The home page's sign tab. */
    private fun signTab(): TextView {
        val home = app.waitFor<HomePageFragment>()
        // Page 1 of the home pager is the sign tab.
        home.requireView().findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem = 1
        lateinit var button: TextView
        // The button may not exist yet, hence the nullable lookup. The view is kept so it can be
        // returned once shown.
        app.waitUntil("sign tab") { home.requireView().findViewById<TextView?>(R.id.btnSign)?.also { button = it }?.isShown == true }
        return button
    }

    /** Today's schedule, moved to [locationId], picked on the sign tab's schedule page; then the location's [questions]. */
    private fun signInWithTodaysSchedule(locationId: Int, name: String, questions: () -> Unit = {}) {
        moveTodaysSchedule(locationId)
        tapHomeRow(name)
        app.tap(signTab())
        val page = app.waitFor<ScheduleSignInFragment>().requireView()
        val rows = page.findViewById<RecyclerView>(R.id.resIdRecyclerView)
        // The single listed schedule has to be chosen before Sign is tapped.
        app.tap(onlyRow(rows))
        app.tap(page.findViewById(R.id.resIdBtnSign))
        questions()
        app.waitUntil("signed in") { app.server.signedIn()["AB12CD"] != null }
        // The server's sign-in record lists exactly schedule 501. Ids are mapped through Number
        // because the stored list may hold any numeric type.
        assertEquals(listOf(501), (app.server.signedIn()["AB12CD"]!!["schedule_ids"] as List<*>).map { (it as Number).toInt() })
        // The schedule is now marked used, the state that switchAScheduleOffsite sets by hand.
        assertEquals(1, schedule(501)["used"])
    }

    @Test
    fun signInWithTheScheduleChosen() = signInWithTodaysSchedule(3, "North Warehouse")

    @Test
    fun signInWithTheScheduleChosenThroughTheLocationsQuestions() = signInWithTodaysSchedule(2, "Port Depot") {
        // Port Depot asks for a zone (optional) and the expected leaving time (its default kept).
        val pager = app.waitFor<SignInOutQuestionsFragment>().requireView().findViewById<ViewPager2>(R.id.questionTypeViewPager)
        // ViewPager2's first child is its inner RecyclerView, used here to reach each page's view
        // holder.
        val pages = pager.getChildAt(0) as RecyclerView
        for (page in 0..1) {
            // Each page is tapped only once it is current and bound. Next on page 0 moves the
            // pager on to page 1.
            app.waitUntil("page $page") { pager.currentItem == page && pages.findViewHolderForAdapterPosition(page) != null }
            app.tap(pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById(R.id.resIdBtnNext))
        }
    }

    @Test
    fun cancelTheDeskOfASignedInScheduleOnSigningOut() {
        // The default user's app is stopped first so that another user's can start.
        app.stop()
        // Ben, before this start: his schedule at Port Depot tomorrow got the dock desk, and he signed in there.
        app = SignedInApp("EF34GH") {
            // done counts the two callbacks, and the block returns only after both have run.
            var done = 0
            val day = today.plusDays(1)
            WolApiClient.instance.updateSchedule(UpdateScheduleModel(505, 0, 2, time(day, 7), time(day, 15), 1, "PD-401")) { _, _ -> done++ }
            WolApiClient.instance.signIn(2, null, SignInQuestionnaireResponseModel(
                questions = listOf(BasicQuestionResponseModel("expected_time_input", "60")))) { _, _ -> done++ }
            waitUntil("signed in") { done == 2 }
        }
        val bens = { app.server.schedules().first { it["id"] == 505 } }
        assertEquals("PD-401", bens()["workspace_id"])
        val sign = signTab()
        app.waitUntil("sign out") { sign.text == "Sign out" }
        app.tap(sign)

        // Signing out lists his schedule there; its details can give the desk back.
        val rows = app.waitFor<ScheduleSignInFragment>().requireView().findViewById<RecyclerView>(R.id.resIdRecyclerView)
        app.tap(onlyRow(rows))
        val details = app.waitFor<ScheduleDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("row") { details.adapter!!.itemCount > 0 }
        // This row's button reads Cancel workspace booking, not Cancel schedule, so it gives back
        // only the desk.
        app.tap(app.row(details, R.id.btnDelete, "Cancel workspace booking").findViewById(R.id.btnDelete))
        clickPositive()
        app.waitUntil("desk given back") { bens()["workspace_id"] == null }
        val left = app.waitFor<ScheduleSignInFragment>().requireView().findViewById<RecyclerView>(R.id.resIdRecyclerView)
        // With its desk given back, the schedule drops out of the sign-out list.
        app.waitUntil("left the list") { left.adapter!!.itemCount == 0 }
    }
}
