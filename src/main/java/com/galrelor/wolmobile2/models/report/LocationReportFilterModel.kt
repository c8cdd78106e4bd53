/*
 * Holds an optional location id and name and copies them to and from an Android Parcel. A presence
 * flag is written before the id so that a null id comes back as null.
 */
package com.galrelor.wolmobile2.models.report

import android.os.Parcel
import android.os.Parcelable

data class LocationReportFilterModel(
    val id: Int?,
    val name: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LocationReportFilterModel> {
        override fun createFromParcel(parcel: Parcel): LocationReportFilterModel {
            // Reads the fields in the order they were written: a flag of 0 gives a null id, and
            // any other flag means the next int is the id.
            return LocationReportFilterModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationReportFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
