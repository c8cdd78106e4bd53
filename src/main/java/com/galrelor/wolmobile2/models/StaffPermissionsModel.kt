/*
 * Wraps one nullable Int setting and writes it to an Android Parcel behind a presence marker.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class StaffPermissionsModel(
    val allow_edit_profile: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A lone 0 means null; otherwise 1 comes before the value, so 5 writes 1 then 5.
        if (allow_edit_profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(allow_edit_profile.toInt())
        }
    }

    companion object CREATOR : Parcelable.Creator<StaffPermissionsModel> {
        /**
         * Reads the marker first and reads the value only when the marker is nonzero, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = StaffPermissionsModel(
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<StaffPermissionsModel?> = arrayOfNulls(size)
    }
}
