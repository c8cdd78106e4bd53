/*
 * Pairs an optional notice Type with an optional NoticeMessageBodyModel and parcels both, each
 * behind an int presence flag. The type travels as its enum constant name. The body travels as a
 * nested NoticeMessageBodyModel record, so CREATOR must read in the order writeToParcel writes.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeMessageModel (
        val type: Type? = null,
        val body: NoticeMessageBodyModel? = null,
): Parcelable {

        companion object CREATOR : Parcelable.Creator<NoticeMessageModel> {
            override fun createFromParcel(parcel: Parcel): NoticeMessageModel {

                // valueOf looks up the constant name written by writeToParcel, not the value
                // property. It throws IllegalArgumentException if no constant has that name.
                val type: Type? = if (parcel.readInt() ==0) { null } else {
                    NoticeMessageModel.Type.valueOf(parcel.readString()!!)
                }

                // The body's fields follow its flag directly and are read with its own CREATOR.
                val body: NoticeMessageBodyModel? =
                    if (parcel.readInt() == 0) { null}
                    else { NoticeMessageBodyModel.CREATOR.createFromParcel(parcel) }

                return NoticeMessageModel(
                    type,
                    body,
                )
            }

            override fun newArray(size: Int): Array<NoticeMessageModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {

            if (type == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The parcel stores name rather than value. Renaming a constant therefore changes
                // what is written even if its value string stays the same.
                out.writeString(type.name)
            }

            if (body == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                body.writeToParcel(out, flags)
            }

        }

    /**
     * Each value repeats its constant's name, for example active_workspace. Parcelling uses only
     * the name.
     */
    enum class Type(val value: String) {
        instant("instant"),
        location("location"),
        arrival("arrival"),
        active_workspace("active_workspace"),
        schedule_reminder("schedule_reminder"),
    }
}
