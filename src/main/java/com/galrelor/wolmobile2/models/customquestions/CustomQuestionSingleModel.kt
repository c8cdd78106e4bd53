/*
 * Holds a single-choice custom question with its option list and carries it across an Android
 * Parcel. The layout matches the multiple-choice model field for field. Strings are written
 * directly, and the nullable flag, numbers and type each follow a 0/1 presence marker. Options are
 * written as a marker, a count, then each option's record, and writeToParcel and createFromParcel
 * must keep the same order.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

data class CustomQuestionSingleModel(override val id: String?, override val question: String?, override val compulsory: Boolean?, override val timeout: Int?,
                                     override val pause_time: Int?, override val type: CustomQuestionType?, override val answer: String?,
                                     val options: List<CustomQuestionOptionModel>?) : CustomQuestion(), Parcelable {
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
            // A non-null compulsory is stored as an int, so after the marker true writes 1 and
            // false writes 0.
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
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            // Each option writes itself with the same flags, so the option model's own layout
            // decides how much of the parcel each record takes.
            options?.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CustomQuestionSingleModel> {
            override fun createFromParcel(parcel: Parcel): CustomQuestionSingleModel {
                val id = parcel.readString()
                val question = parcel.readString()
                // A 0 marker yields null without a second read; any other marker reads the value,
                // where a nonzero int means true.
                val compulsory = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val timeout = if (parcel.readInt() == 0) null else parcel.readInt()
                val pause_time = if (parcel.readInt() == 0) null else parcel.readInt()
                val type = if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!)
                val answer = parcel.readString()
                // Reads the count, then calls the option CREATOR that many times; a count of 0
                // gives an empty list, not null.
                val options = if (parcel.readInt() == 0) null else ArrayList<CustomQuestionOptionModel>().apply { repeat(parcel.readInt()) { this.add(CustomQuestionOptionModel.CREATOR.createFromParcel(parcel)) } }
                return CustomQuestionSingleModel(id, question, compulsory, timeout, pause_time, type, answer, options)
            }

            override fun newArray(size: Int): Array<CustomQuestionSingleModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
