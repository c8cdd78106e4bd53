/*
 * Lets an optional question model and an optional acknowledgement notice model travel together
 * through an Android Parcel. Each field goes out as an int presence flag, 0 for null and 1 for
 * set, followed when set by that model's own parcel data.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class CombineQuestionAcknowledgement(
    val question: BasicQuestionModel? = null,
    val acknowledgement: AcknowledgementNoticeModel? = null
) : Parcelable {
    companion object CREATOR :  Parcelable.Creator<CombineQuestionAcknowledgement> {
        override fun createFromParcel(parcel: Parcel): CombineQuestionAcknowledgement {
            // Arguments are evaluated left to right, so the question's flag and body are read
            // before the acknowledgement's, matching the order writeToParcel uses.
            return CombineQuestionAcknowledgement(if (parcel.readInt() == 0) null else BasicQuestionModel.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else AcknowledgementNoticeModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CombineQuestionAcknowledgement?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (question == null) out.writeInt(0) else { out.writeInt(1); question.writeToParcel(out, flags) }
        if (acknowledgement == null) out.writeInt(0) else { out.writeInt(1); acknowledgement.writeToParcel(out, flags) }
    }
}
