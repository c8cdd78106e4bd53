/*
 * Holds a dialog's colour, title, message and style as optional strings and parcels them for
 * Android.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class DialogModel (
    val colour: String? = null,
    val title: String? = null,
    val message: String? = null,
    val style: String? = null
) : Parcelable {

    companion object CREATOR :  Parcelable.Creator<DialogModel> {
        override fun createFromParcel(parcel: Parcel): DialogModel {
            // Fields are read by position in write order, colour, title, message, style. If either
            // side is reordered, the values are swapped silently and no error is raised.
            return DialogModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DialogModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(colour)
        out.writeString(title)
        out.writeString(message)
        out.writeString(style)
    }
}
