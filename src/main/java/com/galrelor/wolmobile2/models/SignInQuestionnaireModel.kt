/*
 * Holds a list of questions and a list of acknowledgement notices, both optional, and carries them
 * across a Parcel. Each list is written as a flag (0 for null, 1 for present), then a count, then
 * each element's own parcel data. The CREATOR reads the same sequence back, so the questions block
 * must always come before the notices block. A null list and an empty list stay distinct through
 * the round trip.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SignInQuestionnaireModel(val questions: List<BasicQuestionModel>? = null,
                                    val acknowledgement_notices: List<AcknowledgementNoticeModel>? = null) : Parcelable {


    /**
     * Returns true when each list is either null or has no items. For example, an empty questions
     * list with null notices gives true, while a single notice gives false.
     */
    fun isAllEmpty(): Boolean {
        if (questions.isNullOrEmpty() && acknowledgement_notices.isNullOrEmpty()) return true
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (questions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            for (question in questions) {
                question.writeToParcel(parcel, flags)
            }
        }
        if (acknowledgement_notices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(acknowledgement_notices.size)
            for (ack in acknowledgement_notices) {
                ack.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignInQuestionnaireModel> =
            object : Parcelable.Creator<SignInQuestionnaireModel> {

                override fun createFromParcel(parcel: Parcel): SignInQuestionnaireModel {
                    val questions =
                        if (parcel.readInt() == 0) null
                        else {
                            // Example: a present list of 2 questions was written as 1, 2, then two
                            // question records. After the flag, this count sizes the list and
                            // drives the loop, and each element's CREATOR must read exactly what
                            // that element wrote.
                            val questionCount = parcel.readInt()
                            val format =
                                ArrayList<BasicQuestionModel>(questionCount)
                            for (i in 0 until questionCount) {
                                format.add(BasicQuestionModel.CREATOR.createFromParcel(parcel))
                            }
                            format
                        }
                    val acks =
                        if (parcel.readInt() == 0) null
                        else {
                            // A flag of 1 followed by a count of 0 yields an empty list, not null.
                            val ackCount = parcel.readInt()
                            val array =
                                ArrayList<AcknowledgementNoticeModel>(ackCount)
                            for (i in 0 until  ackCount) {
                                array.add(AcknowledgementNoticeModel.CREATOR.createFromParcel(parcel))
                            }
                            array
                        }
                    return SignInQuestionnaireModel(
                        questions = questions,
                        acknowledgement_notices = acks
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<SignInQuestionnaireModel?>(size)
            }
    }
}
