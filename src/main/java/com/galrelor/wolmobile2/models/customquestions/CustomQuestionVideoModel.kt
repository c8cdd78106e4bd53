/*
 * Holds a video-type custom question with its answer options and video details, and flattens it to
 * an Android Parcel and back. The field order and the 0/1 null flags match the text question
 * model. The options list and the video object are written as nested parcels through their own
 * writeToParcel, and they are read back through their CREATOR objects. Reading must consume
 * exactly what writing produced, in the same order. Any mismatch shifts every later field.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

data class CustomQuestionVideoModel(override val id: String?,
                                    override val question: String?,
                                    override val compulsory: Boolean?,
                                    override val timeout: Int?,
                                    override val pause_time: Int?,
                                    override val type: CustomQuestionType?,
                                    override val answer: String?,
                                    val options: List<CustomQuestionOptionModel>?,
                                    val video: VideoCustomQuestionModel?) : CustomQuestion() {

    private constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val list = mutableListOf<CustomQuestionOptionModel>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    list.add(CustomQuestionOptionModel.CREATOR.createFromParcel(parcel))
                }
                list
            }, if (parcel.readInt() == 0) null else VideoCustomQuestionModel.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(question)
        if (compulsory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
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
            out.writeString(type.name)
        }
        out.writeString(answer)
        // The count must be written before the items, because the reader uses it to know how many
        // option records follow.
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            for (option: CustomQuestionOptionModel in options) {
                // The same flags are passed on, so each option writes itself under the conditions
                // this call was given.
                option.writeToParcel(out, flags)
            }
        }
        if (video == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The video writes its own fields inline after the flag.
            // VideoCustomQuestionModel.CREATOR must read back exactly what this call writes.
            video.writeToParcel(out, flags)
        }
    }

    /**
     * A return of 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcel machinery can find it when rebuilding
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<CustomQuestionVideoModel> {
        override fun createFromParcel(parcel: Parcel): CustomQuestionVideoModel {
            return CustomQuestionVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomQuestionVideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
