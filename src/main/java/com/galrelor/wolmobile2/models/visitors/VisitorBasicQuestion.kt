/*
 * Carries a question's id, name and answer, all nullable strings, through an Android Parcel.
 * writeString and readString handle null, so no presence flags are needed, and the read order
 * matches the write order.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorBasicQuestion (
        var id: String?,
        var name: String?,
        var answer: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * The order id, name, answer must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorBasicQuestion> {
        override fun createFromParcel(parcel: Parcel): VisitorBasicQuestion {
            return VisitorBasicQuestion(parcel)
        }

        override fun newArray(size: Int): Array<VisitorBasicQuestion?> {
            return arrayOfNulls(size)
        }
    }

}
