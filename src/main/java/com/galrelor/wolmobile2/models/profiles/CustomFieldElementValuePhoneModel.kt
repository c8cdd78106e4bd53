/*
 * Holds a phone-type custom field value as a single nullable string and parcels it. Because only
 * one field is written and read, the format is just that one string. Null survives the round trip
 * through writeString and readString.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValuePhoneModel(
    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        value = parcel.readString()
    ) {
    }

    /**
     * If a field is ever added, it must be written here in the same position the constructor reads
     * it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldElementValuePhoneModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldElementValuePhoneModel {
            return CustomFieldElementValuePhoneModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldElementValuePhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
