/*
 * Round-trips the workspace models through an Android Parcel under Robolectric. Each test writes a
 * model with its own writeToParcel, rewinds the parcel, reads it back through the model's creator
 * and compares the result with equals. The shared helper also checks that reading consumed exactly
 * the bytes written. A field that is written but not read, or read twice, therefore fails even
 * when the values happen to match.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceAdHocBookingModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceBookedTimeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** Hand-written Parcel layouts must read back what they wrote, nested models included. */
@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        // A position equal to dataSize means every byte written was read. The check runs before
        // recycle, which hands the parcel back to the pool.
        return read(parcel).also { assertEquals(parcel.dataSize(), parcel.dataPosition()); parcel.recycle() }
    }

    @Test
    fun nestedScheduleAndPresenceFlagsReadBack() {
        val booking = WorkspaceAdHocBookingModel(ScheduleModel(id = 7, start = "2026-12-13T09:00", mode = "onsite", available = true))
        assertEquals(booking, roundTrip({ booking.writeToParcel(it, 0) }, { WorkspaceAdHocBookingModel.createFromParcel(it) }))
        val empty = WorkspaceAdHocBookingModel(null)
        // A null schedule must read back as null, not as an empty model.
        assertNull(roundTrip({ empty.writeToParcel(it, 0) }, { WorkspaceAdHocBookingModel.createFromParcel(it) }).schedule)
    }

    @Test
    fun calendarDayWithListsAndDateReadsBack() {
        val day = LocalCalendarModel(
            "Week 50", ZonedDateTime.of(2026, 12, 13, 0, 0, 0, 0, ZoneOffset.UTC),
            listOf(ScheduleModel(id = 1), ScheduleModel(id = 2, all_day = 1)), isToday = true, isSelected = false,
            bookedTimes = emptyList<WorkspaceBookedTimeModel>()
        )
        val back = roundTrip({ day.writeToParcel(it, 0) }, { LocalCalendarModel.CREATOR.createFromParcel(it) })
        assertEquals(day, back)
    }
}
