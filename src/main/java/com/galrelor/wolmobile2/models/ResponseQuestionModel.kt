/*
 * Holds one answer to a question as four optional strings and makes it Parcelable. writeToParcel
 * and the private Parcel constructor use the same field order, so an instance that is written
 * reads back equal.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class ResponseQuestionModel(
    var response_name: String? = null,
    var response_value: String? = null,
    var response_btn: String? = null,
    var response_note: String? = null) : Parcelable {


    /**
     * The fields go in the order name, value, btn, note, and the private constructor reads them in
     * that order; a null string is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response_name)
        parcel.writeString(response_value)
        parcel.writeString(response_btn)
        parcel.writeString(response_note)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseQuestionModel> =
            object : Parcelable.Creator<ResponseQuestionModel> {
                override fun createFromParcel(parcel: Parcel) = ResponseQuestionModel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ResponseQuestionModel?>(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        response_name = parcel.readString(),
        response_value = parcel.readString(),
        response_btn = parcel.readString(),
        response_note = parcel.readString()
    )
}
