/*
 * Holds nullable id, all-day, location, mode and workspace values plus start and end strings, and
 * flattens them into an Android Parcel. The Parcel constructor and writeToParcel must handle
 * fields in the same order, because a parcel stores no field names. CREATOR sends Android's
 * unparcelling through that constructor.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class UpdateScheduleModel(
    var id: Int? = null,
    var all_day: Int? = null,
    var location_id: Int? = null,
    var start: String? = null,
    var end: String? = null,
    var mode: Int? = null,
    var workspace_id: String? = null
) : Parcelable {
    // Each nullable Int is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Writes id, all_day, location_id, start, end, mode and workspace_id in exactly the order the
     * Parcel constructor reads them. Swapping two writes would shift every later read. For
     * example, id = 5 writes 1 then 5, while id = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }

            if (all_day == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(all_day!!)
            }

            if (location_id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(location_id!!)
            }

            // Strings go in without a flag because writeString can record null itself.
            writeString(start)
            writeString(end)

            if (mode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mode!!)
            }

            writeString(workspace_id)
        }
    }

    //Override describeContents()
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateScheduleModel> {
        override fun createFromParcel(parcel: Parcel): UpdateScheduleModel {
            return UpdateScheduleModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateScheduleModel?> {
            return arrayOfNulls(size)
        }
    }
}
