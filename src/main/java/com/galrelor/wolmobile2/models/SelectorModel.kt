/*
 * Carries four optional strings (id, photo, title, subtitle) as an immutable record and makes it
 * Parcelable; writeToParcel and the private constructor must keep the same field order, because a
 * Parcel stores values by position only.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SelectorModel(
    val id: String? = null,
    val photo: String? = null,
    val title: String? = null,
    val subtitle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(photo)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectorModel> {
            override fun createFromParcel(parcel: Parcel): SelectorModel = SelectorModel(parcel)

            override fun newArray(size: Int): Array<SelectorModel?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        photo = parcel.readString(),
        title = parcel.readString(),
        subtitle = parcel.readString()
    )
}
