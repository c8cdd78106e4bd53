/*
 * Holds a number custom-field value as a nullable string rather than a numeric type, so no parsing
 * happens here. It is made Parcelable by writing one string and reading it back.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueNumberModel(
    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomFieldElementValueNumberModel> {
            override fun createFromParcel(source: Parcel): CustomFieldElementValueNumberModel =
                CustomFieldElementValueNumberModel(
                    source.readString()
                )

            override fun newArray(size: Int): Array<CustomFieldElementValueNumberModel?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
