/*
 * A Parcelable pair of a user type and an integer setting. Each field is written as an int
 * presence flag followed by the value only when it is not null, and CREATOR reads back in that
 * same order. A null user_type writes 0 and nothing else, so the next int read is the setting's
 * flag.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

import com.galrelor.wolmobile2.models.UserTypeEnum

data class ManualSignSettingsModel(
    val user_type: UserTypeEnum?,
    val setting: Int?
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ManualSignSettingsModel> = object : Parcelable.Creator<ManualSignSettingsModel> {
            override fun createFromParcel(source: Parcel): ManualSignSettingsModel =
                ManualSignSettingsModel(
                    source.readInt().let {
                        // The user type travels by its enum name; valueOf throws if that name is
                        // not a constant of UserTypeEnum.
                        if (it != 0) UserTypeEnum.valueOf(source.readString()!!) else null
                    },
                    source.readInt().let {
                        if (it != 0) source.readInt() else null
                    }
                )

            override fun newArray(size: Int): Array<ManualSignSettingsModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order here, user_type and then setting, must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        with(out) {
            if (user_type == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeString(user_type.name)
            }
            if (setting == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                // A present setting takes two ints; for example 5 is written as 1, 5, while null
                // is written as a single 0.
                writeInt(setting)
            }
        }
    }
}
