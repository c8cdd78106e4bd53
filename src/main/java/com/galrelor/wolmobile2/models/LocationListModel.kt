/*
 * Wraps an optional list of organisation location records and writes it to a Parcel as a presence
 * flag, an element count and then each element, which createFromParcel reads back in that order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class LocationListModel(val organisations: List<OrganisationLocationsModel>? = null) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 marks a null list, and any non-null list, even an empty one, writes 1 and then
        // its size; for example, two organisations write 1, 2 and then both records.
        if (organisations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(organisations.size)
            for (organisation in organisations) {
                organisation.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<LocationListModel> {
        override fun createFromParcel(parcel: Parcel): LocationListModel {
            return LocationListModel(
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<OrganisationLocationsModel>(count).apply {
                        for (i in 0 until count) add(
                            OrganisationLocationsModel.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LocationListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationListModel> = Creator()
    }
}
