/*
 * Holds five optional contact strings for a visitor (title, sender, email, phone and mobile) and
 * carries them through an Android Parcel. writeToParcel writes them in declaration order, and the
 * Parcel constructor reads them back in that same order. Reordering either side alone would
 * silently swap values between fields.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class AnswerShareVisitorModel(
    val title: String? = null,
    val from: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobile: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(from)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(mobile)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AnswerShareVisitorModel> {
        override fun createFromParcel(parcel: Parcel): AnswerShareVisitorModel {
            return AnswerShareVisitorModel(parcel)
        }

        override fun newArray(size: Int): Array<AnswerShareVisitorModel?> {
            return arrayOfNulls(size)
        }
    }
}
