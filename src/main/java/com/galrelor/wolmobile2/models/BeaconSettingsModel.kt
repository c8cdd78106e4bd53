/*
 * Holds one beacon's name, UUID, major and minor numbers and an enabled switch, and moves them
 * through a Parcel. The strings are written directly. Each nullable Int or Boolean is preceded by
 * a 0/1 presence flag, and the constructor reads everything back in the same order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class BeaconSettingsModel(
    val name: String? = null,
    val uuid: String? = null,
    val major: Int? = null,
    val minor: Int? = null,
    val enabled: Boolean? = null
) : Parcelable {

    /**
     * Each flag is read before its value, so a null major consumes one int while a present major
     * consumes two; a mismatch here misaligns minor and enabled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it==0) null else parcel.readInt() },
        parcel.readInt().let { if (it==0) null else parcel.readInt() },
        parcel.readInt().let { if (it==0) null else parcel.readInt()!=0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
        // The flag is needed because an Int has no null form in the parcel. For example, major = 5
        // writes 1 then 5, and null writes just 0.
        major.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(it) } }
        minor.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(it) } }
        // enabled becomes 1 for true and 0 for false after its presence flag, and the constructor
        // reads any nonzero value back as true.
        enabled.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(if(it) 1 else 0) } }
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<BeaconSettingsModel> {
        override fun createFromParcel(parcel: Parcel): BeaconSettingsModel {
            return BeaconSettingsModel(parcel)
        }

        override fun newArray(size: Int): Array<BeaconSettingsModel?> {
            return arrayOfNulls(size)
        }
    }

}
