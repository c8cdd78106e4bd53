/*
 * Carries one certification-type custom question, holding the shared question fields plus four
 * flags and extra instructions, and moves it between Android components through a Parcel.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must be changed together. Each nullable Boolean or Int is written
 * as a presence int followed by its value, and the type is written by its enum name.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

/**
 * The four flags after answer are Boolean? too, so any of them may be absent, and null and false
 * stay distinct across a parcel round trip.
 */
data class CustomQuestionCertificationModel(
        override val id: String?,
        override val question: String?,
        override val compulsory: Boolean?,
        override val timeout: Int?,
        override val pause_time: Int?,
        override val type: CustomQuestionType?,
        override val answer: String?,
        val number: Boolean?,
        val valid_from: Boolean?,
        val valid_to: Boolean?,
        val file_upload: Boolean?,
        val additional_instructions: String?
) : CustomQuestion() {
    /**
     * Returns 0 because none of the written fields is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(question)
        // Presence marker: 0 means null and nothing else follows, while 1 means a value int
        // follows, so compulsory = false writes 1 then 0.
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
        // Type goes as its enum name string, so the reader must find a constant with that exact
        // name, and null writes only the 0 marker.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(answer)
        if (number == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                    if (number) {
                        1
                    } else {
                        0
                    }
            )
        }
        if (valid_from == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                    if (valid_from){
                        1
                    } else{
                        0
                    }
            )
        }
        if (valid_to == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                    if (valid_to){
                        1
                    } else{
                        0
                    }
            )
        }
        if (file_upload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                    if (file_upload){
                        1
                    } else{
                        0
                    }
            )
        }
        // This is the last field written, so a new constructor field needs a matching write here
        // and a read at the same position in createFromParcel.
        out.writeString(additional_instructions)
    }


    /**
     * Rebuilds the model by reading in exactly the order writeToParcel wrote, and the
     * left-to-right evaluation of constructor arguments is what keeps each readInt paired with its
     * field.
     */
    companion object CREATOR : Parcelable.Creator<CustomQuestionCertificationModel> {
        override fun createFromParcel(parcel: Parcel): CustomQuestionCertificationModel {
            return CustomQuestionCertificationModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0){
                        null
                    }
                    else{
                        // The value int is read only when the marker was nonzero, so a written 1
                        // then 0 yields false, and a 0 marker consumes one int and gives null.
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
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant, and the !! relies on writeToParcel always writing a name after
                        // a marker of 1.
                        CustomQuestionType.valueOf(parcel.readString()!!)
                    },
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
                        parcel.readInt() != 0
                    },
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
                        parcel.readInt() != 0
                    },
                    parcel.readString()

            )
        }

        /**
         * Lets Android allocate typed arrays when a list of these is unparcelled, and every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<CustomQuestionCertificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
