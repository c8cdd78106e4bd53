/*
 * Holds one visitor record (names, event times, sign-in and sign-out values, questions and
 * questionnaires) and turns it into an Android Parcel and back, so it can be handed between
 * components. writeToParcel and the Parcel constructor visit the fifteen fields in declaration
 * order, so the two must be kept in step. Strings are written directly, while nullable Ints and
 * lists carry a presence flag, and lists also carry a size followed by each element's own parcel
 * data. The framework rebuilds instances through CREATOR.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable and nullable, and equals, hashCode and copy cover all fifteen
 * constructor values.
 */
data class VisitorModel(var id: Int?,
                        var name: String?,
                        var visiting_staff_name: String?,
                        var organization: String?,
                        var event_start:String?,
                        var event_end:String?,
                        var signed_in: Int?,
                        var signed_out: Int?,
                        var type:String?,
                        var vprcq_cq_completed: Int?,
                        var pre_registered_by:String?,
                        var basic_questions: List<VisitorBasicQuestion>?,
                        var questionnaires:List<VisitorCustomQuestionnaire>?,
                        var email:String?,
                        var movement_id: Int?): Parcelable {
    // Each nullable Int and list is preceded by a 0 (null) / 1 (present) flag.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<VisitorBasicQuestion>().also { list ->
                val size = parcel.readInt()
                // Exactly size elements are read, and each element's CREATOR uses up its own
                // bytes, so any mismatch with what was written shifts every later field; a size of
                // 0 gives an empty list, which is different from null.
                for (i in 0 until size) {
                    list.add(VisitorBasicQuestion.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<VisitorCustomQuestionnaire>().also { list ->
                val size = parcel.readInt()
                // The questionnaires are read the same way as the basic questions: the flag, then
                // the size, then that many elements in order.
                for (i in 0 until size) {
                    list.add(VisitorCustomQuestionnaire.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * The write order must match the constructor's read order field by field, so a new field has
     * to go at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is copied into a local val so it can be smart-cast to Int, which Kotlin does
        // not allow on a var property.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(visiting_staff_name)
        parcel.writeString(organization)
        parcel.writeString(event_start)
        parcel.writeString(event_end)
        val signedIn = this.signed_in
        if (signedIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signedIn)
        }
        val signedOut = this.signed_out
        if (signedOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signedOut)
        }
        parcel.writeString(type)
        val cqCompleted = this.vprcq_cq_completed
        if (cqCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cqCompleted)
        }
        parcel.writeString(pre_registered_by)
        val basicQuestions = this.basic_questions
        if (basicQuestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two questions write 1, then 2, then each question's data, while an
            // empty list writes just 1 and 0.
            parcel.writeInt(basicQuestions.size)
            for (question in basicQuestions) {
                question.writeToParcel(parcel, flags)
            }
        }
        val questionnaires = this.questionnaires
        if (questionnaires == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionnaires.size)
            for (questionnaire in questionnaires) {
                questionnaire.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(email)
        val movementId = this.movement_id
        if (movementId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(movementId)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild the class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VisitorModel> {
        override fun createFromParcel(parcel: Parcel): VisitorModel {
            return VisitorModel(parcel)
        }

        /**
         * The returned array is filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<VisitorModel?> {
            return arrayOfNulls(size)
        }
    }


}
