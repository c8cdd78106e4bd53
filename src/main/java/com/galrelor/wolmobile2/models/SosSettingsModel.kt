/*
 * Carries two nullable strings and lets Android write them to a Parcel and rebuild them from one.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

class SosSettingsModel(
    val emergency_service_number: String? = null,
    val activation_instruction: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * writeString accepts null, so neither field needs a presence marker; createFromParcel must
     * read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(emergency_service_number)
        out.writeString(activation_instruction)
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's factory by that field name.
     */
    companion object CREATOR : Parcelable.Creator<SosSettingsModel> {
        override fun createFromParcel(parcel: Parcel) = SosSettingsModel(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SosSettingsModel?> = arrayOfNulls(size)
    }
}
