/*
 * Pairs a menu name with a nullable access number and carries it through Parcels, writing the
 * string first and then the flagged int that the private constructor reads in the same order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class MenuAccess(
    val menu: String?,
    val access:Int?
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menu)

        // A single 0 marks a missing value; otherwise 1 is followed by the value
        if (access != null) {
            parcel.writeInt(1)
        }
        // A present 0 is kept distinct from null: 0 writes 1, 0 and reads back as 0, while null
        // writes only 0.
        parcel.writeInt(access ?: 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MenuAccess> {
        override fun createFromParcel(parcel: Parcel): MenuAccess {
            return MenuAccess(parcel)
        }

        override fun newArray(size: Int): Array<MenuAccess?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuAccess> = Creator()
    }
}
