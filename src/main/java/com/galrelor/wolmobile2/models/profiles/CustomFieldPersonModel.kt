/*
 * Holds a person reference (a nullable numeric id and a name) and parcels it. Since a Parcel int
 * cannot hold null, the id is written as a flag int followed by the value when present.
 * CustomFieldElementValuePersonModel writes and reads each entry of its list through these
 * methods.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldPersonModel(
    var id: Int? = null,
    var name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.let {
            // A flag of 0 means no id follows, so only the name string comes next.
            val hasValue = it.readInt()
            if (hasValue == 0) {
                null
            } else {
                it.readInt()
            }
        },
        name = parcel.readString()
    ) {
    }

    /**
     * For example, id 42 is written as 1 then 42, and a null id is written as just 0, which keeps
     * the read side in sync.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        id.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldPersonModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldPersonModel {
            return CustomFieldPersonModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldPersonModel?> {
            return arrayOfNulls(size)
        }
    }
}
