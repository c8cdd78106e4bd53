/*
 * Holds an optional title and message for an instant notice and parcels them as two strings. Title
 * is written and read before message, and a null written by writeString is read back as null by
 * readString.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeInstantModel(
    val title: String? = null,
    val message: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NoticeInstantModel> {
        override fun createFromParcel(parcel: Parcel): NoticeInstantModel {
            return NoticeInstantModel(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NoticeInstantModel?> {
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
