/*
 * Carries an optional numeric id and a name through an Android Parcel, writing the id behind a
 * presence flag and the name directly.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class ZoneModel(val id: Long? = null, val name: String? = null) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // writeString accepts null and readString returns it as null again, so the name needs no
        // separate flag.
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ZoneModel> {
            override fun createFromParcel(parcel: Parcel): ZoneModel {
                return ZoneModel(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ZoneModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
