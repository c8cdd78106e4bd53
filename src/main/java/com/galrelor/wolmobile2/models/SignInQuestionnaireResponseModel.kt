/*
 * Holds the answers to questions and to acknowledgement notices as two mutable, optional lists and
 * makes them Parcelable. Both lists use the same layout of flag, count and elements, questions
 * first, and the CREATOR reads them back in that order into new ArrayLists.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SignInQuestionnaireResponseModel(var questions: List<BasicQuestionResponseModel>? = null,
                                            var acknowledgement_notices: List<AckNoticeResponseModel>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The properties are var, so Kotlin cannot smart-cast them after the null check, and the
        // !! assertions are needed. A null list writes only the flag 0.
        if (questions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(questions!!.size)
            for (question in questions!!) {
                question.writeToParcel(parcel, flags)
            }
        }
        if (acknowledgement_notices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(acknowledgement_notices!!.size)
            for (ack in acknowledgement_notices!!) {
                ack.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignInQuestionnaireResponseModel> =
            object : Parcelable.Creator<SignInQuestionnaireResponseModel> {

                override fun createFromParcel(parcel: Parcel): SignInQuestionnaireResponseModel {
                    // The sequence 1, 0, 0 reads back as an empty questions list followed by null
                    // notices, because the second flag is read only after the question loop ends.
                    val questions =
                        if (parcel.readInt() == 0) null else {
                            val questionCount = parcel.readInt()
                            val format = ArrayList<BasicQuestionResponseModel>(questionCount)
                            for (i in 0 until questionCount) {
                                format.add(BasicQuestionResponseModel.CREATOR.createFromParcel(parcel))
                            }
                            format
                        }
                    val acks =
                        if (parcel.readInt() == 0) null else {
                            // This count must match the number of AckNoticeResponseModel records
                            // written; otherwise each later read consumes the wrong bytes.
                            val ackCount = parcel.readInt()
                            val array = ArrayList<AckNoticeResponseModel>(ackCount)
                            for (i in 0 until  ackCount) {
                                array.add(AckNoticeResponseModel.CREATOR.createFromParcel(parcel))
                            }
                            array
                        }
                    return SignInQuestionnaireResponseModel(
                        questions = questions,
                        acknowledgement_notices = acks
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<SignInQuestionnaireResponseModel?>(size)
            }
    }
}
