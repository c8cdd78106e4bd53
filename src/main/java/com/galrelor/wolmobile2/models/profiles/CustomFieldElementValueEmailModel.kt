/*
 * Wraps a single nullable email string as a custom-field value and makes it Parcelable.
 * writeToParcel writes that one string and CREATOR reads it back, so a null value survives the
 * round trip as null.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueEmailModel(
    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomFieldElementValueEmailModel> {
            override fun createFromParcel(source: Parcel): CustomFieldElementValueEmailModel =
                CustomFieldElementValueEmailModel(
                    source.readString()
                )

            override fun newArray(size: Int): Array<CustomFieldElementValueEmailModel?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
