/*
 * Holds one people-type filter entry with three optional strings and two optional counts, and
 * copies it to and from an Android Parcel. The strings are written directly. Each count is
 * preceded by an int flag, 0 for null and 1 for present, so the reader must take the fields in
 * exactly the order they were written.
 */
package com.galrelor.wolmobile2.models.report

import android.os.Parcel
import android.os.Parcelable

data class PeopleTypeReportFilterModel(
    val name: String?,
    val value: String?,
    val type: String?,
    val total: Int? = null,
    val total_on_site: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(type)
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (total_on_site == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_on_site)
        }
    }

    companion object CREATOR : Parcelable.Creator<PeopleTypeReportFilterModel> {
        override fun createFromParcel(parcel: Parcel): PeopleTypeReportFilterModel {
            // For example, total = 5 and total_on_site = null are written as 1, 5, 0, and are read
            // back as 5 and null.
            return PeopleTypeReportFilterModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PeopleTypeReportFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
