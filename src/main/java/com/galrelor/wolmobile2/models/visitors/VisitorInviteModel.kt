/*
 * Carries one visitor invite across Android Parcels. writeToParcel flattens the nullable id and
 * six strings in a fixed order, and CREATOR.createFromParcel reads them back in that same order,
 * so any field change must be made in both methods together.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorInviteModel(
    var id: Int?,
    var type: String?,
    var name: String?,
    var from: String?,
    var email: String?,
    var event_start: String?,
    var event_end: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VisitorInviteModel> {
        /**
         * The id's presence flag is read first. A flag of 0 yields null and no second int is read,
         * so a null id costs one int while a set id costs two.
         */
        override fun createFromParcel(parcel: Parcel) = VisitorInviteModel(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<VisitorInviteModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the value when id is set, or only 0 when it is null, which is the layout
        // the flag check in createFromParcel expects.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(from)
        parcel.writeString(email)
        parcel.writeString(event_start)
        parcel.writeString(event_end)
    }

    override fun describeContents(): Int = 0
}
