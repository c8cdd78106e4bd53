/*
 * Holds a multiple-choice custom question and carries it across an Android Parcel. writeToParcel
 * writes the fields in one fixed order, with a leading 0 or 1 before each nullable flag, number
 * and type. CREATOR.createFromParcel reads them back in exactly that order, so both sides must
 * change together. Options are written as a count followed by each option's own parcel record.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

data class CustomQuestionMultiModel(override val id: String?, override val question: String?, override val compulsory: Boolean?, override val timeout: Int?,
                                    override val pause_time: Int?, override val type: CustomQuestionType?, override val answer: String?,
                                    val options: List<CustomQuestionOptionModel>?) : CustomQuestion(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(question)
        // A null value writes a single 0. A value writes 1 and then the value, so false becomes 1,
        // 0 and true becomes 1, 1.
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
            // The enum travels by its constant name, which createFromParcel turns back with
            // valueOf, so the read side needs the name to match an existing constant.
            parcel.writeString(type.name)
        }
        parcel.writeString(answer)
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the records so the reader knows how many to consume; two
            // options write 1, 2, then both records.
            parcel.writeInt(options.size)
            options?.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CustomQuestionMultiModel> {
            override fun createFromParcel(parcel: Parcel): CustomQuestionMultiModel {
                val id = parcel.readString()
                val question = parcel.readString()
                // The first readInt is the presence marker; a second int is read as the value only
                // when that marker is nonzero.
                val compulsory = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val timeout = if (parcel.readInt() == 0) null else parcel.readInt()
                val pause_time = if (parcel.readInt() == 0) null else parcel.readInt()
                val type = if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!)
                val answer = parcel.readString()
                val options = if (parcel.readInt() == 0) null else ArrayList<CustomQuestionOptionModel>().apply { repeat(parcel.readInt()) { this.add(CustomQuestionOptionModel.CREATOR.createFromParcel(parcel)) } }
                return CustomQuestionMultiModel(id, question, compulsory, timeout, pause_time, type, answer, options)
            }
            override fun newArray(size: Int): Array<CustomQuestionMultiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
