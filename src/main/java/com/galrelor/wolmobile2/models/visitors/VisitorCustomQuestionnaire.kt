/*
 * Carries a questionnaire's optional id, its name and an optional list of VisitorCustomQuestion
 * entries through an Android Parcel. The id uses a 0/1 presence flag. The list writes a flag, its
 * size, then each question through that class's own writeToParcel.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorCustomQuestionnaire (
        var id: Int?,
        var name: String?,
        var questions: MutableList<VisitorCustomQuestion>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            // presence flag, then item count, then each question
            parcel.readInt().let {
                // MutableList(size) runs the initializer once per index in order, so each call
                // consumes exactly one question's fields. With three questions, the stream reads
                // 1, 3, then three records.
                if (it == 0) null else MutableList(parcel.readInt()) { VisitorCustomQuestion.CREATOR.createFromParcel(parcel) }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id!!) }
        parcel.writeString(name)
        // The local copy allows a smart cast of the mutable property. A null list writes only 0,
        // while an empty list writes 1, 0.
        val questions = questions
        if (questions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            for (question in questions) question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorCustomQuestionnaire> {
        override fun createFromParcel(parcel: Parcel): VisitorCustomQuestionnaire {
            return VisitorCustomQuestionnaire(parcel)
        }

        override fun newArray(size: Int): Array<VisitorCustomQuestionnaire?> {
            return arrayOfNulls(size)
        }
    }

}
