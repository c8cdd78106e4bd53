/*
 * Holds one key and value pair for an options-type custom field and parcels it as two nullable
 * strings. CustomFieldElementValueOptionsModel writes each of its options through writeToParcel
 * and reads them back through CREATOR, so this key-then-value order is part of that class's parcel
 * layout as well.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldOptionModel(
    var key: String? = null,
    var value: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        key = parcel.readString(),
        value = parcel.readString()
    ) {
    }

    /**
     * Key comes before value, matching the constructor's reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldOptionModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldOptionModel {
            return CustomFieldOptionModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
