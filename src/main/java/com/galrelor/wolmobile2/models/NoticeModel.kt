/*
 * Represents one notice and parcels it. A notice holds an id, created and modified strings, a dot
 * colour, a nested message, a location name and a mutable read flag. The nullable primitives id
 * and is_read and the nested message each get an int presence flag before their value. Strings
 * rely on Parcel's own null handling. CREATOR reads the fields in the same sequence writeToParcel
 * writes them.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeModel(
    val id: Int? = null,
    val created: String? = null,
    val modified: String? = null,
    val dot_colour: String? = null,
    val message: NoticeMessageModel? = null,
    val location_name: String? = null,
    var is_read: Boolean? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NoticeModel> {
        override fun createFromParcel(parcel: Parcel): NoticeModel {

            // Flag 0 means id was null. For id 42 the parcel holds 1 then 42, so a real id of 0
            // stays distinct from null.
            val id: Int? = if (parcel.readInt() == 0) { null }
            else { parcel.readInt() }

            val created: String? = parcel.readString()

            val modified: String? = parcel.readString()

            val dot_colour: String? = parcel.readString()

            // The nested message record follows its flag and is read by NoticeMessageModel's
            // CREATOR.
            val message: NoticeMessageModel? = if (parcel.readInt() == 0) { null }
            else { NoticeMessageModel.CREATOR.createFromParcel(parcel) }

            val location_name: String? = parcel.readString()

            // is_read is stored as two ints: a presence flag, then 1 for true or 0 for false. Any
            // nonzero second int reads as true.
            val is_read: Boolean? = if (parcel.readInt() == 0) { null }
            else { parcel.readInt() != 0 }

            return NoticeModel(
                id,
                created,
                modified,
                dot_colour,
                message,
                location_name,
                is_read,
            )
        }

        override fun newArray(size: Int): Array<NoticeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel int has no null form, so the flag carries the null case.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }


        out.writeString(created)

        out.writeString(modified)

        out.writeString(dot_colour)

        if (message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            message.writeToParcel(out, flags)
        }

        out.writeString(location_name)

        // Copying the var property into a local lets the compiler smart-cast it to Boolean. A
        // mutable property cannot be smart-cast directly.
        val is_read = this.is_read
        if (is_read == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt( if (is_read) { 1 } else { 0 } )
        }

    }
}
