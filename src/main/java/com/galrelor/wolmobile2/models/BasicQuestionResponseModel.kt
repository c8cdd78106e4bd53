/*
 * Pairs a question identifier with the answer given to it, and carries both through a Parcel as
 * two strings in a fixed order. answer is mutable, so it can be set after the object is built.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class BasicQuestionResponseModel(
    val identifier: String? = null,
    var answer: String? = null
) : Parcelable {

    /**
     * Reads identifier then answer, matching writeToParcel; readString gives back null for a
     * string written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<BasicQuestionResponseModel> {
        override fun createFromParcel(parcel: Parcel): BasicQuestionResponseModel {
            return BasicQuestionResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<BasicQuestionResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
