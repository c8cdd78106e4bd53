/*
 * Holds an optional location id and name that can travel in a Parcel, with both fields defaulting
 * to null.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class LocationBasicModel(var id: Int? = null,
                              var name: String? = null) : Parcelable{

    // The id is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    /**
     * For id 7 and name Lobby this writes 1, 7, then the string. For a null id it writes only 0
     * before the name, which matches the flag check in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy of the mutable id allows the smart cast to Int.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBasicModel> = object : Parcelable.Creator<LocationBasicModel> {
            override fun createFromParcel(parcel: Parcel): LocationBasicModel {
                return LocationBasicModel(parcel)
            }

            override fun newArray(size: Int): Array<LocationBasicModel?> {
                return arrayOfNulls(size)
            }
        }
    }
    

}
