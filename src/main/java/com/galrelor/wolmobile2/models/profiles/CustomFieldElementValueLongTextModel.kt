/*
 * Wraps a single nullable long-text string as a custom-field value and makes it Parcelable. One
 * string is written and the same one string is read back, so null stays null.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueLongTextModel(
    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomFieldElementValueLongTextModel> {
            // Reads exactly the one string that writeToParcel writes. Adding a field means
            // changing both sides in the same order.
            override fun createFromParcel(source: Parcel): CustomFieldElementValueLongTextModel =
                CustomFieldElementValueLongTextModel(
                    source.readString()
                )

            override fun newArray(size: Int): Array<CustomFieldElementValueLongTextModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
