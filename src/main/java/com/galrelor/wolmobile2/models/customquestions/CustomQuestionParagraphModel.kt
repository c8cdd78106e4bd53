/*
 * Holds a free-text custom question with an optional answer_length and carries it across an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel use the same field order, with the
 * same 0/1 presence marker before each nullable flag, number and type. A change to one side needs
 * the matching change on the other.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

data class CustomQuestionParagraphModel(override val id: String?, override val question: String?, override val compulsory: Boolean?,
                                        override val timeout: Int?, override val pause_time: Int?, override val type: CustomQuestionType?
        , override val answer: String?, val answer_length: Int?) : CustomQuestion(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(question)
        if (compulsory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (compulsory) 1 else 0)
        }
        if (timeout == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(timeout)
        }
        if (pause_time == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(pause_time)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(answer)
        // answer_length is the last field and uses the same marker: 200 writes 1, 200 and null
        // writes 0.
        if (answer_length == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(answer_length)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CustomQuestionParagraphModel> {
            // Constructor arguments are evaluated left to right, which is what makes these inline
            // reads line up with the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = CustomQuestionParagraphModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())

            // Gives Android a typed array of the given size, with every slot null, for reading
            // arrays of this model.
            override fun newArray(size: Int): Array<CustomQuestionParagraphModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
