/*
 * Holds a contact label and email and parcels them as two strings, written and read in the same
 * order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class rather than a data class. Two instances with equal label and email are
 * therefore not equal under ==, and there is no generated copy method.
 */
class AdminContactModel (
        val label: String? = null,
        val email: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(email)
    }

    class Creator : Parcelable.Creator<AdminContactModel> {
        override fun createFromParcel(parcel: Parcel) : AdminContactModel {
            return AdminContactModel(
                    parcel.readString(),
                    parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<AdminContactModel?> = Array(size){null}
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdminContactModel> = Creator()
    }
}
