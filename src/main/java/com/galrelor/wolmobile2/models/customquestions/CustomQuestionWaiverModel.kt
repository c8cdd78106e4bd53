/*
 * A waiver-style custom question that can be passed through Android Parcels. writeToParcel writes
 * every field in a fixed order. Each nullable non-string field is written as an int presence flag
 * (0 for null, 1 otherwise), followed by its value only when present. CREATOR reads the same
 * sequence back, so the read order must match the write order exactly, or every later field is
 * shifted.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

data class CustomQuestionWaiverModel(
    override val id: String?,
    override val question: String?,
    override val compulsory: Boolean?,
    override val timeout: Int?,
    override val pause_time: Int?,
    override val type: CustomQuestionType?,
    override val answer: String?,
    val options: List<CustomQuestionOptionModel>?,
    val signature: Int?,
    val waiver: String?
) : CustomQuestion(), Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CustomQuestionWaiverModel> = object : Parcelable.Creator<CustomQuestionWaiverModel> {
            override fun createFromParcel(source: Parcel): CustomQuestionWaiverModel =
                CustomQuestionWaiverModel(
                    source.readString(),
                    source.readString(),
                    source.readInt().let {
                        // A Boolean takes two ints, the flag and then 1 or 0; for example false is
                        // written as 1, 0 and read back as 0 != 0, which is false.
                        if (it != 0) source.readInt() != 0 else null
                    },
                    source.readInt().let {
                        if (it != 0) source.readInt() else null
                    },
                    source.readInt().let {
                        if (it != 0) source.readInt() else null
                    },
                    source.readInt().let {
                        // The enum travels by its name, so valueOf throws if the name is not a
                        // constant of CustomQuestionType on the reading side.
                        if (it != 0) CustomQuestionType.valueOf(source.readString()!!) else null
                    },
                    source.readString(),
                    source.readInt().let {
                        // The list is read as a flag, a count, and then that many option records
                        // in sequence; an empty list (1, 0) comes back as an empty list, not null.
                        if (it != 0) source.readInt().let { count ->
                                ArrayList<CustomQuestionOptionModel>(count).apply {
                                    repeat(count) {
                                        // Each option consumes its own fields straight from the
                                        // shared parcel, matching the writeToParcel call used for
                                        // it on the writing side.
                                        add(CustomQuestionOptionModel.CREATOR.createFromParcel(source))
                                    }
                                }
                            } else null
                    },
                    source.readInt().let {
                        if (it != 0) source.readInt() else null
                    },
                    source.readString()
                )

            override fun newArray(size: Int): Array<CustomQuestionWaiverModel?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no fields hold file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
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
            if (options == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader can presize the ArrayList and
                // know how many records to pull.
                writeInt(options.size)
                options.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (signature == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(signature)
            }
            // Waiver is written last, matching the final readString in createFromParcel.
            writeString(waiver)
        }
    }
}
