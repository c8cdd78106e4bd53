/*
 * Holds an optional address and optional coordinates and flattens them into an Android Parcel,
 * with the Creator reading the fields back in exactly the order writeToParcel wrote them.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

class GeofenceSettingsModel(val address: String? = null, val coords: CoordsModel? = null) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)

        // A 0 or 1 flag comes before the coordinates so the reader knows whether a nested
        // coordinate record follows; without it, a null value would throw every later read off.
        if (coords == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coords.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<GeofenceSettingsModel> {
        override fun createFromParcel(parcel: Parcel): GeofenceSettingsModel {
            return GeofenceSettingsModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CoordsModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GeofenceSettingsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeofenceSettingsModel> = Creator()
    }
}
