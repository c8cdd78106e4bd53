/*
 * Carries an optional title and message for a location notice and parcels them as two strings.
 * writeToParcel and createFromParcel must keep the title-then-message order, and null strings are
 * read back as null.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeLocationModel(
    val title: String? = null,
    val message: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NoticeLocationModel> {
        override fun createFromParcel(parcel: Parcel): NoticeLocationModel {
            return NoticeLocationModel(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NoticeLocationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(message)
        }
    }
}
