/*
 * Carries a custom field's properties through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order into the
 * constructor's argument positions, so adding or reordering a field means changing both sides
 * together. Nullable Ints and the nested value are preceded by a 0/1 presence flag, while Strings
 * go through writeString/readString, which carry null on their own.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementModelJSON(
    var id: Int? = null,
    var title: String? = null,
    var is_unique: Int? = null,
    var is_mandatory: Int? = null,
    var is_visible: Int? = null,
    var is_readonly: Int? = null,
    var type: String? = null,
    var pointer_type: String? = null,
    var key: String? = null,
    var value: CustomFieldElementValueModelJson? = null
) : Parcelable {

    /**
     * Returns 0 to report no special contents, such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {

        // Flag 0 means null and nothing follows. Flag 1 is followed by the Int, so id 7 writes 1
        // then 7, and the reader reads the flag before deciding whether to read a second Int.
        if(id == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(id!!)
        }

        writeString(title)


        if(is_unique == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(is_unique!!)
        }

        if(is_mandatory == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(is_mandatory!!)
        }

        if(is_visible == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(is_visible!!)
        }

        if(is_readonly == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(is_readonly!!)
        }

        writeString(type)
        writeString(pointer_type)
        writeString(key)

        // After flag 1, the nested value writes its own fields into this same parcel, and the
        // reader passes the parcel to CustomFieldElementValueModelJson.CREATOR at that position.
        if(value == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            value!!.writeToParcel(out, flags)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<com.galrelor.wolmobile2.models.profiles.CustomFieldElementModelJSON> = com.galrelor.wolmobile2.models.profiles.CustomFieldElementModelJSON.Creator()
    }

    class Creator : Parcelable.Creator<com.galrelor.wolmobile2.models.profiles.CustomFieldElementModelJSON> {
        /**
         * Kotlin evaluates arguments left to right, which keeps each read aligned with the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel) = com.galrelor.wolmobile2.models.profiles.CustomFieldElementModelJSON(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueModelJson.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<com.galrelor.wolmobile2.models.profiles.CustomFieldElementModelJSON>(size)
    }
}
