/*
 * Bundles the location and people-type filter lists and carries them through an Android Parcel.
 * Each list is written as its size followed by its items, using each item class's own writer. The
 * reader rebuilds the lists with the matching item creators, in the same order.
 */
package com.galrelor.wolmobile2.models.report

import android.os.Parcel
import android.os.Parcelable

data class ReportFilterModel(
    val locations: List<LocationReportFilterModel>,
    val people_types: List<PeopleTypeReportFilterModel>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locations.size)
        locations.forEach { locationRFM ->
            locationRFM.writeToParcel(parcel, flags)
        }
        parcel.writeInt(people_types.size)
        people_types.forEach { peopleTypeRFM ->
            peopleTypeRFM.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportFilterModel> {
        override fun createFromParcel(parcel: Parcel): ReportFilterModel {
            return ReportFilterModel(
                locations = arrayListOf<LocationReportFilterModel>().apply {
                    // The range end is read once, before the loop starts, so the count int is
                    // taken from the parcel ahead of any item. An empty list reads 0 and adds
                    // nothing.
                    for (i in 0 until parcel.readInt()) {
                        add(LocationReportFilterModel.createFromParcel(parcel))
                    }
                },
                people_types = arrayListOf<PeopleTypeReportFilterModel>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(PeopleTypeReportFilterModel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ReportFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
