/*
 * Holds one image waiver custom question: the shared question fields, a list of options, a
 * signature number and a list of waiver images. It travels as a Parcelable, with writeToParcel
 * writing fields in a fixed order and CREATOR.createFromParcel reading them back in that same
 * order. Nullable scalars and the enum use a presence int (0 for null, 1 for present) before the
 * value. Each list is written as a presence int, then its size, then every element's own parcel
 * data in turn. CustomQuestionOptionModel and ImageCustomQuestionWaiverModel must read and write
 * their parts in matching order, or every later field is misread.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

/**
 * Custom question image waivers model
 */
data class CustomQuestionImageWaiverModel(
        override val id: String?,
        override val question: String?,
        override val compulsory: Boolean?,
        override val timeout: Int?,
        override val pause_time: Int?,
        override val type: CustomQuestionType?,
        override val answer: String?,
        val options: List<CustomQuestionOptionModel>?,
        val signature: Int?,
        val image: List<ImageCustomQuestionWaiverModel>?) : CustomQuestion() {

    override fun describeContents(): Int = 0

    /**
     * The scalar fields up to answer follow the same layout as the doc model; the list and
     * signature fields follow after them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeString(id)
        writeString(question)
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
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
        writeString(answer)
        // For two options the stream holds 1, then 2, then the first option's fields, then the
        // second's. An empty list writes 1 and 0, so it reads back as an empty list rather than
        // null.
        if (options == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(options.size)
            options.forEach { it.writeToParcel(out, flags) }
        }
        if (signature == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(signature)
        }
        // The image list follows the signature and uses the same flag, size and element layout as
        // options.
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(image.size)
            image.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomQuestionImageWaiverModel> {
        /**
         * Nested creators read from the same parcel, so each element has to consume exactly what
         * its writeToParcel produced before the next field is read.
         */
        override fun createFromParcel(parcel: Parcel): CustomQuestionImageWaiverModel {
            return CustomQuestionImageWaiverModel(
                    id = parcel.readString(),
                    question = parcel.readString(),
                    compulsory = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    timeout = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pause_time = if (parcel.readInt() == 0) null else parcel.readInt(),
                    type = if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!),
                    answer = parcel.readString(),
                    options = if (parcel.readInt() == 0) null else {
                        // The size read here sets the loop count and the list's starting capacity.
                        // A size of 0 gives an empty list.
                        val size = parcel.readInt()
                        val toRet = java.util.ArrayList<CustomQuestionOptionModel>(size)
                        for (i in 0 until size) {
                            toRet.add(CustomQuestionOptionModel.CREATOR.createFromParcel(parcel))
                        }
                        toRet
                    },
                    signature = if (parcel.readInt() == 0) null else parcel.readInt(),
                    image = if (parcel.readInt() == 0) null else {
                        // The image list is built the same way as options, using
                        // ImageCustomQuestionWaiverModel.CREATOR for each element.
                        val size = parcel.readInt()
                        val toRet = java.util.ArrayList<ImageCustomQuestionWaiverModel>(size)
                        for (i in 0 until size) {
                            toRet.add(ImageCustomQuestionWaiverModel.CREATOR.createFromParcel(parcel))
                        }
                        toRet
                    }
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays of this model; the slots start as null.
         */
        override fun newArray(size: Int): Array<CustomQuestionImageWaiverModel?> {
            return arrayOfNulls(size)
        }
    }
}
