/*
 * Holds an organisation record of nullable numbers, text and a flag, and writes it to an Android
 * Parcel. createFromParcel reads the fields back in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SpOrganisationModel(
    val id: Int? = null,
    val name: String? = null,
    val status: Boolean? = null,
    val member_id: Int? = null,
    val member_ame: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeInt cannot carry null, so each nullable Int gets a 0/1 presence marker first: id 7
        // writes 1 then 7, and a null id writes only 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id.toInt())
        }

        out.writeString(name)

        // The Boolean is stored as an Int after its marker: true writes 1,1, false writes 1,0, and
        // null writes 0.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (status) 1 else 0)
        }

        if (member_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(member_id.toInt())
        }

        out.writeString(member_ame)
    }

    companion object CREATOR : Parcelable.Creator<SpOrganisationModel> {
        /**
         * Arguments are evaluated in order, so each marker is read before its value; a 0 marker
         * skips the value read and keeps the stream aligned.
         */
        override fun createFromParcel(parcel: Parcel) = SpOrganisationModel(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SpOrganisationModel?> = arrayOfNulls(size)
    }
}
