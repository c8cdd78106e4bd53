/*
 * Holds one custom question of the doc kind, with its shared question fields plus extra
 * instructions, and lets Android pass it between components as a Parcelable. writeToParcel writes
 * the fields in a fixed order and CREATOR.createFromParcel reads them back in that same order, so
 * both sides must change together. Each nullable number, flag or enum is written as a presence int
 * followed by its value.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

/**
 * Custom question docs model
 */
data class CustomQuestionDocModel(
        override val id: String?,
        override val question: String?,
        override val compulsory: Boolean?,
        override val timeout: Int?,
        override val pause_time: Int?,
        override val type: CustomQuestionType?,
        override val answer: String?,
        val doc_additional_instructions: String?) : CustomQuestion() {

    override fun describeContents(): Int = 0

    /**
     * Strings go in directly because Parcel.writeString accepts null; other nullable fields get a
     * leading 0 for null or 1 for present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeString(id)
        writeString(question)
        // The Boolean takes up to two ints: null writes 0, true writes 1 then 1, false writes 1
        // then 0.
        if (compulsory == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (compulsory) 1 else 0)
        }
        if (timeout == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeout)
        }
        if (pause_time == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pause_time)
        }
        // The enum is stored by name, so renaming a constant makes older parcels fail in valueOf
        // on the read side.
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
        writeString(answer)
        writeString(doc_additional_instructions)
    }

    companion object CREATOR : Parcelable.Creator<CustomQuestionDocModel> {
        /**
         * Each readInt that tests for null must run before its value read, which keeps the reads
         * aligned with the write order.
         */
        override fun createFromParcel(parcel: Parcel): CustomQuestionDocModel {
            return CustomQuestionDocModel(
                    id = parcel.readString(),
                    question = parcel.readString(),
                    compulsory = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    timeout = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pause_time = if (parcel.readInt() == 0) null else parcel.readInt(),
                    type = if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!),
                    answer = parcel.readString(),
                    doc_additional_instructions = parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator so typed arrays of this model can be made; the slots
         * start as null.
         */
        override fun newArray(size: Int): Array<CustomQuestionDocModel?> {
            return arrayOfNulls(size)
        }
    }
}
