/*
 * Holds an optional schedule id with start and end strings and flattens them into an Android
 * Parcel.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class WorkspaceBookedTimeModel(val schedule_id: Int?, val start: String?, val end: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The id gets a 0/1 presence flag so that null and a real value can be told apart on read. The
     * strings follow in the order the Parcel constructor reads them. For example, schedule_id = 12
     * writes 1, 12, start, end.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (schedule_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schedule_id)
        }
        parcel.run {
            writeString(start)
            writeString(end)
        }
    }

    //Override describeContents()
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkspaceBookedTimeModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceBookedTimeModel {
            return WorkspaceBookedTimeModel(parcel)
        }

        override fun newArray(size: Int): Array<WorkspaceBookedTimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
