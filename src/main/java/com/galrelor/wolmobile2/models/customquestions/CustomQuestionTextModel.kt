/*
 * Holds a text-type custom question with an optional answer length, and flattens it to an Android
 * Parcel and back. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them in that same order, so the two must always change together. Each nullable
 * non-string field is written after an int flag: 0 for null, 1 for present.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

data class CustomQuestionTextModel(override val id: String?,
                                   override val question: String?,
                                   override val compulsory: Boolean?,
                                   override val timeout: Int?,
                                   override val pause_time: Int?,
                                   override val type: CustomQuestionType?,
                                   override val answer: String?,
                                   val answer_length: Int?) : CustomQuestion() {

    /**
     * Kotlin evaluates the arguments left to right, so each flag is read before its value. For
     * timeout 30 the parcel holds 1 then 30; for null it holds only 0.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(question)
        if (compulsory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int after its presence flag: 1 for true, 0 for false.
            out.writeInt(if (compulsory) 1 else 0)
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
            // The enum is stored by its name and rebuilt with valueOf, so a name that matches no
            // constant makes reading throw.
            out.writeString(type.name)
        }
        out.writeString(answer)
        if (answer_length == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(answer_length)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcel machinery can find it when rebuilding
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<CustomQuestionTextModel> {
        override fun createFromParcel(parcel: Parcel): CustomQuestionTextModel {
            return CustomQuestionTextModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomQuestionTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
