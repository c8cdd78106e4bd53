/*
 * Holds an optional from and to string pair that can travel in a Parcel; both default to null.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class FromToModel(var from: String? = null, var to: String? = null) : Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes from before to; the Parcel constructor reads them back in that same order, and null
     * strings survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FromToModel> = object : Parcelable.Creator<FromToModel> {
            override fun createFromParcel(parcel: Parcel): FromToModel {
                return FromToModel(parcel)
            }

            override fun newArray(size: Int): Array<FromToModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
