/*
 * Holds a selectable answer option with an optional numeric id and text, and carries it through an
 * Android Parcel. The Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class BasicOptionQuestionModel(
    val id: Int? = null,
    val option: String? = null
) : Parcelable {
    /**
     * A leading 0 means the id is null. Otherwise the next int is the id, so a null id is not
     * confused with 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Writes a 0/1 presence flag before the id, because a plain int cannot hold null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(option)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicOptionQuestionModel> {
        override fun createFromParcel(parcel: Parcel): BasicOptionQuestionModel {
            return BasicOptionQuestionModel(parcel)
        }

        override fun newArray(size: Int): Array<BasicOptionQuestionModel?> {
            return arrayOfNulls(size)
        }
    }
}
