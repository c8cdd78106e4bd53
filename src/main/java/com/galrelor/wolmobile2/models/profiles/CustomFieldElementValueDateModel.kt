/*
 * Holds a date custom-field value as four nullable strings and makes it Parcelable for passing
 * through an Android Parcel. The field order in writeToParcel and in CREATOR.createFromParcel must
 * stay the same.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueDateModel(
    var type: String? = null,

    var start: String? = null,

    var end: String? = null,

    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomFieldElementValueDateModel> {
            // Reads the strings in constructor order type, start, end, value, mirroring
            // writeToParcel. A null written for any field comes back as null.
            override fun createFromParcel(source: Parcel): CustomFieldElementValueDateModel =
                CustomFieldElementValueDateModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<CustomFieldElementValueDateModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(value)
    }

}
