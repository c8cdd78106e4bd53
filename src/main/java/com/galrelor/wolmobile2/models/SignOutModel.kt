/*
 * Holds three optional lists (questions, acknowledgement notices and dialogs) and carries them
 * across an Android Parcel. writeToParcel writes each list in a fixed order: a presence flag (0
 * for null, 1 otherwise), then the size, then each item's own parcel data. createFromParcel in the
 * companion reads the lists back in that same order, so the two methods must change together.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SignOutModel( val questions: List<BasicQuestionModel>? = null,
                         val acknowledgement_notices: List<AcknowledgementNoticeModel>? = null,
                         val dialogs: List<DialogModel>? = null
) : Parcelable{


    /**
     * Dialogs are not checked, so this returns true when questions and notices are each null or
     * empty, even if dialogs has items.
     */
    fun isAllEmpty(): Boolean{
        return (questions.isNullOrEmpty() && acknowledgement_notices.isNullOrEmpty())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes only the flag 0, while an empty list writes 1 then size 0, so the reader
        // rebuilds an empty list rather than null.
        if (questions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(questions!!.size)
            for (item in questions!!) {
                item.writeToParcel(out, flags)
            }
        }
        if (acknowledgement_notices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(acknowledgement_notices!!.size)
            for (item in acknowledgement_notices!!) {
                item.writeToParcel(out, flags)
            }
        }
        if (dialogs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dialogs!!.size)
            for (item in dialogs!!) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignOutModel> {
        override fun createFromParcel(parcel: Parcel): SignOutModel {
            val questions: ArrayList<BasicQuestionModel>?
            val haveQuestions = parcel.readInt() != 0
            // A 0 flag means no size or items follow, so the next int read belongs to the
            // following list.
            if(!haveQuestions)
                questions = null
            else {
                val size = parcel.readInt()
                questions = ArrayList(size)
                for (index in 0 until size) {
                    // Each item reads from the parcel's current position, so it must consume
                    // exactly what its writeToParcel wrote, or every later field shifts.
                    questions.add(BasicQuestionModel.createFromParcel(parcel))
                }
            }
            // These are the acknowledgement notices, passed as the second constructor argument.
            val alarms: ArrayList<AcknowledgementNoticeModel>?
            val haveAlarms = parcel.readInt() != 0
            if(!haveAlarms)
                alarms = null
            else {
                val size = parcel.readInt()
                alarms = ArrayList(size)
                for (index in 0 until size) {
                    alarms.add(AcknowledgementNoticeModel.CREATOR.createFromParcel(parcel))
                }
            }
            val dialogs: ArrayList<DialogModel>?
            val haveDialogs = parcel.readInt() != 0
            if(!haveDialogs)
                dialogs = null
            else {
                val size = parcel.readInt()
                dialogs = ArrayList(size)
                for (index in 0 until size) {
                    dialogs.add(DialogModel.createFromParcel(parcel))
                }
            }

            return SignOutModel(questions, alarms, dialogs)
        }

        override fun newArray(size: Int): Array<SignOutModel?> {
            return arrayOfNulls(size)
        }
    }


}
