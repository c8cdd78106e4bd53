package com.galrelor.wolmobile2.schedule

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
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

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    private lateinit var app: SignedInApp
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
        if (!shown.startsWith(day.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))) {
            app.tap(calendar.requireView().findViewById<View>(R.id.imageButtonNext))
        }
        return app.row(grid(calendar), R.id.textViewDay, day.dayOfMonth.toString())
    }

    private fun hasDot(calendar: ScheduleCalendarFragment, day: LocalDate) =
        dayCell(calendar, day).findViewById<View>(R.id.viewDot).visibility == View.VISIBLE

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
        app.waitUntil("created") { alicesSchedules().any { (it["start"] as String).startsWith("${day}T08:00") } }
        val created = alicesSchedules().first { (it["start"] as String).startsWith("${day}T08:00") }
        assertTrue((created["end"] as String).startsWith("${day}T17:00"))

        // Head Office schedules desks: its zones come next, then the chosen zone's desks.
        val zones = app.waitFor<ScheduleSelectZoneFragment>()
        val zoneList = zones.requireView().findViewById<RecyclerView>(R.id.resIdRecyclerView)
        app.waitUntil("zones") { zoneList.adapter!!.itemCount == 3 }
        app.tap(app.row(zoneList, R.id.textViewItem, "Quiet zone"))
        app.tap(zones.requireView().findViewById<View>(R.id.resIdBtnConfirm))
        val desks = app.waitFor<ScheduleSelectWorkspaceFragment>()
        app.tap(app.row(desks.requireView().findViewById(R.id.recyclerView), R.id.textViewItem, "Desk 303"))
        app.tap(desks.requireView().findViewById<View>(R.id.btnConfirm))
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
        val schedule = alicesSchedules().first { it["id"] == 502 }
        app.waitUntil("updated") { (schedule["start"] as String).startsWith("${day}T09:30") }
        assertEquals(true, (schedule["end"] as String).startsWith("${day}T17:00"))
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
        assertEquals("You already have a schedule at that time.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(before, alicesSchedules().size)
        assertTrue(app.screen() is ScheduleNewFragment)
    }
}
