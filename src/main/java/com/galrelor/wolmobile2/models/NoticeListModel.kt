/*
 * Wraps an optional list of NoticeModel so the whole batch travels as one Parcelable.
 * createFromParcel reads the flag and count, then rebuilds each element with NoticeModel.CREATOR.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeListModel(
    val notices: List<NoticeModel>? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NoticeListModel> {
        override fun createFromParcel(parcel: Parcel): NoticeListModel {
            return NoticeListModel(
                parcel.run { if (readInt() == 0) null else ArrayList(List(readInt(), { NoticeModel.CREATOR.createFromParcel(parcel) })) },
            )
        }

        override fun newArray(size: Int): Array<NoticeListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list follows
        if (notices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Three notices are written as 1, 3, then three elements, each by its own
            // writeToParcel. An empty list gives 1, 0 and is read back as empty, not null.
            parcel.writeInt(notices.size)
            notices.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
