/*
 * Flattens a custom question, with its nested options, video and image entries, into an Android
 * Parcel and rebuilds it from one. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order as positional constructor arguments,
 * so the two sequences form a single layout that must change together. Nested models are handed to
 * their own writeToParcel and CREATOR, which advance the same parcel cursor.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

/**
 * The first seven properties override members of CustomQuestion, and the rest default to null, so
 * a question can be built with only the common fields set.
 */
data class CustomQuestionJson(
    override val id: String?,
    override val question: String?,
    override val compulsory: Boolean?,
    override val timeout: Int?,
    override val pause_time: Int?,
    override val type: CustomQuestionType?,
    override val answer: String?,
    val answer_length: Int? = null,
    val options: List<CustomQuestionOptionModel>? = null,
    val video: VideoCustomQuestionModel? = null,
    val signature: Int? = null,
    val image: List<ImageCustomQuestionWaiverModel>? = null,
    val waiver: String? = null,
    val doc_additional_instructions: String? = null,
    val number: Boolean? = null,
    val valid_from: Boolean? = null,
    val valid_to: Boolean? = null,
    val file_upload: Boolean? = null,
    val additional_instructions: String? = null
) : CustomQuestion() {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            // Strings need no presence flag because Parcel.writeString and readString carry null
            // themselves.
            writeString(id)
            writeString(question)
            // A Boolean is stored as a flag and then 1 or 0. For example, false writes the ints 1,
            // 0, while null writes only 0.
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
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant breaks parcels that were written under the old name.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            writeString(answer)
            if (answer_length == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(answer_length)
            }
            // A non-null list writes its flag, then its size, then each element in order. An empty
            // list writes 1, 0 and is read back as an empty list, not as null.
            if (options == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(options.size)
                for (model in options) {
                    model.writeToParcel(this, flags)
                }
            }
            if (video == null) {
                writeInt(0)
            } else {
                writeInt(1)
                video.writeToParcel(this, flags)
            }
            if (signature == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(signature)
            }
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(image.size)
                for (model in image) {
                    model.writeToParcel(this, flags)
                }
            }
            // These two strings follow the image list directly, so their position depends on the
            // element count written above.
            writeString(waiver)
            writeString(doc_additional_instructions)
            if (number == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (number) 1 else 0)
            }
            if (valid_from == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (valid_from) 1 else 0)
            }
            if (valid_to == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (valid_to) 1 else 0)
            }
            if (file_upload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (file_upload) 1 else 0)
            }
            // This is the last value written, and it matches the final readString in
            // createFromParcel.
            writeString(additional_instructions)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomQuestionJson> {
            override fun createFromParcel(parcel: Parcel): CustomQuestionJson {

                // Kotlin evaluates arguments left to right, so each read consumes the parcel in
                // the order writeToParcel used. A null timeout reads only the flag 0, and the next
                // read moves straight on to pause_time.
                return CustomQuestionJson(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // The size read here sets the loop count and the initial capacity of the
                        // list.
                        val size = parcel.readInt()
                        ArrayList<CustomQuestionOptionModel>(size).apply {
                            repeat(size) {
                                add(CustomQuestionOptionModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else VideoCustomQuestionModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<ImageCustomQuestionWaiverModel>(size).apply {
                            repeat(size) {
                                add(ImageCustomQuestionWaiverModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            // newArray only allocates an array of nulls of the requested size for the platform to
            // fill.
            override fun newArray(size: Int): Array<CustomQuestionJson?> {
                return arrayOfNulls(size)
            }
        }
    }


}
