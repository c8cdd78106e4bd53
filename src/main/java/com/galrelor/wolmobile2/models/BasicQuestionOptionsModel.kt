/*
 * Holds a question's text, description and list of option entries, and moves them through a
 * Parcel. The options list is written as a presence flag (0 for null, 1 for present), then its
 * size, then each entry in order. The Parcel constructor reads them back in the same sequence, and
 * BasicQuestionModel embeds this layout inside its own.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class BasicQuestionOptionsModel(
    val question: String? = null,
    val description: String? = null,
    val options: List<BasicOptionQuestionModel>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it==0) null else ArrayList<BasicOptionQuestionModel>().apply {
            // The size is read only after a nonzero flag. An empty list still writes flag 1 and
            // size 0, so it comes back as an empty list, not null.
            for (i in 0 until parcel.readInt()) {
                add(BasicOptionQuestionModel.CREATOR.createFromParcel(parcel))
            }
        } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(description)
        options.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(it.size); for (e in it) e.writeToParcel(parcel,flags) } }
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<BasicQuestionOptionsModel> {
        override fun createFromParcel(parcel: Parcel): BasicQuestionOptionsModel {
            return BasicQuestionOptionsModel(parcel)
        }

        override fun newArray(size: Int): Array<BasicQuestionOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

}
