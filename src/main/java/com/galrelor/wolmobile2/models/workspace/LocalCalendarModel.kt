/*
 * Represents one calendar day entry with its title, date, schedules and booked times. It parcels
 * itself by hand so the nested ScheduleModel and WorkspaceBookedTimeModel lists travel inside the
 * same Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.ZonedDateTime

data class LocalCalendarModel(val weekTitle: String?,
                              val date: ZonedDateTime?,
                              val schedules: List<ScheduleModel>?,
                              val isToday: Boolean = false,
                              var isSelected: Boolean = false,
                              val bookedTimes: List<WorkspaceBookedTimeModel>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(


        parcel.readString(),
        parcel.readSerializable() as ZonedDateTime?,
        if (parcel.readInt() == 0) null else mutableListOf<ScheduleModel>().apply {
            // The count is read once, when the range is built, and then that many ScheduleModel
            // records are read back to back.
            for (index in 0 until parcel.readInt()) {
                add(parcelableCreator<ScheduleModel>().createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<WorkspaceBookedTimeModel>().apply {
            for (index in 0 until parcel.readInt()) {
                add(WorkspaceBookedTimeModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Each list is written as a presence flag, then its size, then each element's own fields with
     * no class name, so the reader must already know the element type. A list of two schedules
     * writes 1, 2 and then two records. An empty list writes 1, 0 and comes back as an empty list,
     * not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weekTitle)
        parcel.writeSerializable(date)
        if (schedules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schedules!!.size)
            schedules!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isToday) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        if (bookedTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookedTimes!!.size)
            bookedTimes!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalCalendarModel> = object : Parcelable.Creator<LocalCalendarModel> {
            override fun createFromParcel(parcel: Parcel): LocalCalendarModel {
                return LocalCalendarModel(parcel)
            }

            override fun newArray(size: Int): Array<LocalCalendarModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
