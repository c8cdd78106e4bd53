/*
 * Holds a time-type custom field value as four nullable strings (type, start, end and value) and
 * parcels them. The write order in writeToParcel and the read order in the Parcel constructor are
 * the same, which is the format's only rule. None of the strings is parsed here; whatever text
 * they carry passes through unchanged.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueTimeModel(
    var type: String? = null,
    var start: String? = null,
    var end: String? = null,
    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        type = parcel.readString(),
        start = parcel.readString(),
        end = parcel.readString(),
        value = parcel.readString()
    ) {
    }

    /**
     * All four fields are plain strings, so there are no flags; swapping any two lines silently
     * swaps those values on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(start)
        out.writeString(end)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldElementValueTimeModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldElementValueTimeModel {
            return CustomFieldElementValueTimeModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldElementValueTimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
