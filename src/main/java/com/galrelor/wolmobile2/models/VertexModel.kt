/*
 * Holds an optional latitude/longitude pair and moves it through an Android Parcel. Each
 * coordinate is written as an int presence flag (0 absent, 1 present), followed by the double only
 * when it is present. CREATOR reads the values back in the same order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class VertexModel(
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeDouble cannot carry null, so the flag marks absence. For example, a null latitude
        // with longitude 2.5 writes 0, then 1, then 2.5.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VertexModel> {
            override fun createFromParcel(parcel: Parcel): VertexModel {
                val i = parcel.readInt()
                val latitude = if (i == 0) null else parcel.readDouble()
                val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                return VertexModel(latitude, longitude)
            }

            override fun newArray(size: Int): Array<VertexModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
