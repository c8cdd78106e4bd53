/*
 * Records an answer to one custom question and moves it through a Parcel: the text answer, the
 * chosen options, an optional certification and a signature string. writeToParcel writes the
 * fields in a fixed sequence, and CREATOR reads them back in exactly that sequence. Any field
 * added to one side must be added to the other at the same position.
 */
package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcel
import android.os.Parcelable

class CustomQuestionAnswerModel(
        var question_id: String?,
        var type: CustomQuestionType?,
        var answer: String = "",
        var options: List<CustomQuestionAnswerOptionModel> = emptyList(),
        var certification: CustomQuestionAnswerCertificationModel? = null,
        var signature: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question_id)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The type is stored by its name and rebuilt with valueOf when read.
            dest.writeString(type!!.name)
        }
        dest.writeString(answer)
        // The count comes before the entries so the reader knows how many to read. Two options
        // write 2 and then two option bodies; an empty list writes only 0.
        dest.writeInt(options.size)
        for(option in options) {
            option.writeToParcel(dest, flags)
        }
        if (certification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            certification!!.writeToParcel(dest, flags)
        }
        dest.writeString(signature)
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CustomQuestionAnswerModel> {
            override fun createFromParcel(parcel: Parcel): CustomQuestionAnswerModel {
                return CustomQuestionAnswerModel(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else CustomQuestionType.valueOf(parcel.readString()),
                        parcel.readString(),
                        (0 until parcel.readInt()).map {CustomQuestionAnswerOptionModel.CREATOR.createFromParcel(parcel) },
                        if (parcel.readInt() == 0) null else CustomQuestionAnswerCertificationModel.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CustomQuestionAnswerModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
