/*
 * Carries a country's name, code and alpha2 strings through an Android Parcel, written and read in
 * that exact order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class CountryCodes(
    val name: String,
    val code: String,
    val alpha2: String
) : Parcelable {

    companion object CREATOR :  Parcelable.Creator<CountryCodes> {
        override fun createFromParcel(parcel: Parcel): CountryCodes {
            // The !! assertions throw if any string comes back null, because all three fields are
            // non-null.
            return CountryCodes(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CountryCodes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(alpha2)
    }
}
