/*
 * Wraps a list of people presence entries with an optional on-site total and copies both to an
 * Android Parcel. The list goes first, as a size and then its items. The total follows as a
 * presence flag and a value, and the creator reads them back in that same order.
 */
package com.galrelor.wolmobile2.models.report

import android.os.Parcel
import android.os.Parcelable

data class ReportPeoplePresenceListModel(
    val report_people: List<ReportPeoplePresenceModel>,
    val total_on_site: Int?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(report_people.size)
        report_people.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A flag of 0 marks a null total, and a flag of 1 is followed by the value; for example,
        // 12 is written as 1, 12.
        if (total_on_site == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_on_site)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportPeoplePresenceListModel> {
        override fun createFromParcel(parcel: Parcel): ReportPeoplePresenceListModel {
            return ReportPeoplePresenceListModel(
                report_people = ArrayList<ReportPeoplePresenceModel>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(ReportPeoplePresenceModel.createFromParcel(parcel))
                    }
                },
                total_on_site = if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReportPeoplePresenceListModel?> {
            return arrayOfNulls(size)
        }
    }
}
