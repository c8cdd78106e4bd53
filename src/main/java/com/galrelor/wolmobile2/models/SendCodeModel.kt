/*
 * Pairs an optional UserModel with an optional welcoming string and makes the pair Parcelable,
 * putting the user's own parcel data after a presence flag so that a null user survives the round
 * trip.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SendCodeModel(val user: UserModel? = null,
                         val welcoming: String? = null): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the user's own fields
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(welcoming)
    }

    override fun describeContents(): Int  = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SendCodeModel> =
            object : Parcelable.Creator<SendCodeModel> {
                override fun createFromParcel(parcel: Parcel) = SendCodeModel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SendCodeModel?>(size)
            }
    }

    /**
     * The flag is read first. A value of 0 gives a null user; any other value hands the same
     * parcel to UserModel's CREATOR, which must consume exactly what user.writeToParcel wrote
     * before welcoming is read.
     */
    private constructor(parcel: Parcel): this(
        if (parcel.readInt() == 0) null else UserModel.CREATOR.createFromParcel(parcel),
        parcel.readString())
}
