/*
 * Holds a short-text custom field value as one nullable string and parcels it for Android. It has
 * the same layout as the phone model, but the two are separate classes, and each parcel must be
 * read back with the creator of the class that wrote it.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueShortTextModel(
    var value: String? = null
) : CustomFieldElementValueModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        value = parcel.readString()
    ) {
    }

    /**
     * This is the only value written, so the constructor's single readString consumes exactly
     * this.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldElementValueShortTextModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldElementValueShortTextModel {
            return CustomFieldElementValueShortTextModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldElementValueShortTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
