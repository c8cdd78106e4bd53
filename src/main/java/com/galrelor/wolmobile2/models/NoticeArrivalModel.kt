/*
 * Represents an arrival notice and sends it through Android Parcels. writeToParcel writes the ten
 * string fields in declaration order, then the optional action list and the optional
 * visitor-answer object, each behind an int flag. The companion CREATOR's createFromParcel reads
 * the same sequence back, so the two methods must change together. Nested values use
 * ActionBtnModel and AnswerShareVisitorModel parcel code, and that code must read exactly what it
 * writes.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeArrivalModel(
    val title: String? = null,
    val description: String? = null,
    val name: String? = null,
    val photo: String? = null,
    val arrived_on_desc: String? = null,
    val signed_in_from_desc: String? = null,
    val signed_in_from_name: String? = null,
    val from: String? = null,
    val sender: String? = null,
    val extra_info: String? = null,
    val actions: List<ActionBtnModel>? = null,
    val answer_share_visitor: AnswerShareVisitorModel? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NoticeArrivalModel> {
        override fun createFromParcel(parcel: Parcel): NoticeArrivalModel {
            // Arguments are matched by position: each readString feeds the next constructor
            // parameter. Reordering the fields or the writes would put values into the wrong
            // properties without any error.
            return NoticeArrivalModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else ArrayList(List(readInt(), { ActionBtnModel.CREATOR.createFromParcel(parcel) })) },
                parcel.run { if (readInt() == 0) null else AnswerShareVisitorModel.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<NoticeArrivalModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(arrived_on_desc)
        parcel.writeString(signed_in_from_desc)
        parcel.writeString(signed_in_from_name)
        parcel.writeString(from)
        parcel.writeString(sender)
        parcel.writeString(extra_info)
        // A leading 0/1 flag marks whether the nullable value follows
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the flag. Two actions give 1, 2, then both elements; an empty list
            // gives 1, 0 and is read back as an empty list, not null.
            parcel.writeInt(actions.size)
            actions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (answer_share_visitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            answer_share_visitor.writeToParcel(parcel, flags)
        }
    }
}
