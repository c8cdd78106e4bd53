/*
 * Carries one date-type custom question, made of the shared question fields plus an optional
 * answer_length, and flattens it to and from a Parcel. writeToParcel and CREATOR.createFromParcel
 * use the same field order and the same presence-marker scheme, where each nullable Int or Boolean
 * is preceded by 0 for null or 1 for present, so both sides must change together.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

/**
 * answer_length is the only field beyond the shared ones, and it is the last item in the parcel.
 */
data class CustomQuestionDateModel(
        override val id: String?,
        override val question: String?,
        override val compulsory: Boolean?,
        override val timeout: Int?,
        override val pause_time: Int?,
        override val type: CustomQuestionType?,
        override val answer: String?,
        val answer_length: Int?
        ) : CustomQuestion() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(question)
        if (compulsory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                    if (compulsory) {
                        1
                    } else {
                        0
                    }
            )
        }
        if (timeout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeout)
        }
        if (pause_time == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pause_time)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(answer)
        // This uses the same 0/1 marker as timeout, so for answer_length = 10 the parcel ends with
        // 1 then 10, and for null it ends with a single 0.
        if (answer_length == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(answer_length)
        }
    }


    /**
     * Reads the fields back strictly in write order, relying on left-to-right evaluation of
     * constructor arguments to keep each marker with its value.
     */
    companion object CREATOR : Parcelable.Creator<CustomQuestionDateModel> {
        override fun createFromParcel(parcel: Parcel): CustomQuestionDateModel {
            return CustomQuestionDateModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0){
                        null
                    }
                    else{
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0){
                        null
                    }
                    else{
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0){
                        null
                    }
                    else{
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0){
                        null
                    }
                    else{
                        // A marker of 1 is always followed by the enum name, and valueOf throws if
                        // that name is not a CustomQuestionType constant.
                        CustomQuestionType.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0){
                        null
                    }
                    else{
                        parcel.readInt()
                    }

            )
        }

        override fun newArray(size: Int): Array<CustomQuestionDateModel?> {
            return arrayOfNulls(size)
        }
    }
}
