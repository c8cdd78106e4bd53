/*
 * Carries an optional address, phone and details string and moves them through an Android Parcel.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class LocationInfoModel(
    val address: String? = null,
    val phone: String? = null,
    val details: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The three strings are written in a fixed order that createFromParcel reads by position,
        // so reordering either side silently swaps fields; null values come back as null.
        out.writeString(address)
        out.writeString(phone)
        out.writeString(details)
    }

    class Creator : Parcelable.Creator<LocationInfoModel> {
        override fun createFromParcel(parcel: Parcel): LocationInfoModel {
            return LocationInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfoModel> = Creator()
    }
}
