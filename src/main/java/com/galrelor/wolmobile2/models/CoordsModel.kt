/*
 * Holds four optional numbers, latitude, longitude, radius and accuracy, in a form an Android
 * Parcel can carry. Each value is written as an int flag, 0 for null and 1 for present, and the
 * double follows only when it is present.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class CoordsModel (
    val latitude: Double? = null,
    val longitude: Double? = null,
    val radius: Double? = null,
    val accuracy: Double? = null
) : Parcelable {
    companion object CREATOR :  Parcelable.Creator<CoordsModel> {
        override fun createFromParcel(parcel: Parcel): CoordsModel {
            // Reads four flag-and-value pairs in field order; for example, latitude 51.5 with the
            // other three null arrives as 1, 51.5, 0, 0, 0.
            return CoordsModel(if (parcel.readInt() == 0) null else parcel.readDouble(), if (parcel.readInt() == 0) null else parcel.readDouble(), if (parcel.readInt() == 0) null else parcel.readDouble(), if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CoordsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latitude == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(latitude) }
        if (longitude == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(longitude) }
        if (radius == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(radius) }
        if (accuracy == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(accuracy) }
    }
}
