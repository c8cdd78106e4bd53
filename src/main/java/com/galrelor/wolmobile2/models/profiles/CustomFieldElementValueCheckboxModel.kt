/*
 * Wraps a single nullable String, kept as text rather than a boolean, as a
 * CustomFieldElementValueModel that parcels itself. It writes exactly one String, and its Creator
 * reads exactly one String back.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueCheckboxModel (
    var value: String? = null
) : CustomFieldElementValueModel() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueCheckboxModel> = com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueCheckboxModel.Creator()
    }

    class Creator : Parcelable.Creator<com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueCheckboxModel> {
        /**
         * A null value round-trips as null, because readString returns what writeString wrote.
         */
        override fun createFromParcel(parcel: Parcel) = com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueCheckboxModel(
            parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueCheckboxModel>(size)
    }
}
