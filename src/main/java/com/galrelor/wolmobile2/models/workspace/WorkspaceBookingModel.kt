/*
 * Holds an optional list of ScheduleModel entries and flattens it into an Android Parcel as a
 * presence flag, a count, then each entry's own fields.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WorkspaceBookingModel(
    var schedule: List<ScheduleModel>? = null
) : Parcelable {
    /**
     * A 0 flag yields null rather than an empty list. Otherwise the count says how many entries to
     * read, so a list of 3 is rebuilt by three createFromParcel calls in written order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val count = parcel.readInt()
            ArrayList<ScheduleModel>(count).apply {
                for (i in 0 until count) {
                    add(parcelableCreator<ScheduleModel>().createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (schedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size must come before the entries because the reader uses it to stop
                // looping. An empty list writes 1 then 0.
                writeInt(schedule!!.size)
                schedule!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    // Override describeContents()
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkspaceBookingModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceBookingModel {
            return WorkspaceBookingModel(parcel)
        }

        override fun newArray(size: Int): Array<WorkspaceBookingModel?> {
            return arrayOfNulls(size)
        }
    }
}
