/*
 * Holds a start and end string pair and parcels it as two nullable strings, which Creator reads
 * back in the order written.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class TimeFilterItemModel(
        var start: String? = null,
        var end: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(start)
        writeString(end)
        Unit
    }

    class Creator : Parcelable.Creator<TimeFilterItemModel> {
        override fun createFromParcel(parcel: Parcel): TimeFilterItemModel {
            // The reading order must mirror writeToParcel, start first and then end; swapping
            // either side silently exchanges the two values.
            return TimeFilterItemModel(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeFilterItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFilterItemModel> = Creator()
    }
}
