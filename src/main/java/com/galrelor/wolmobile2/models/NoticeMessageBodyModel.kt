/*
 * Holds the body of a notice message and converts it to and from an Android Parcel. writeToParcel
 * writes the ten nullable strings in declaration order, then the actions list, then the visitor
 * answer. The list and the answer each sit behind an int presence flag. CREATOR.createFromParcel
 * reads the values back in exactly that sequence. Actions and the visitor answer are written and
 * read by their own writeToParcel and CREATOR, so their formats share one parcel position with
 * this one.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeMessageBodyModel(
    val title: String? = null,
    val message: String? = null,
    val name: String? = null,
    val photo: String? = null,
    val arrived_on_desc: String? = null,
    val signed_in_from_desc: String? = null,
    val signed_in_from_name: String? = null,
    val from: String? = null,
    val sender: String? = null,
    val extra_info: String? = null,
    val actions: List<ActionBtnModel>? = null,
    val answer_share_visitor: AnswerShareVisitorModel? = null,
): Parcelable {

    /**
     * A Parcel has no field names. Reads must match writeToParcel's order one for one, because a
     * swapped or added field on either side shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<NoticeMessageBodyModel> {
        override fun createFromParcel(parcel: Parcel): NoticeMessageBodyModel {

            // Parcel.readString returns null where writeString was given null, so the nullable
            // strings need no separate presence flag.
            var title: String? = parcel.readString()

            var message: String? = parcel.readString()

            var name: String? = parcel.readString()

            var photo: String? = parcel.readString()

            var arrived_on_desc: String? = parcel.readString()

            var signed_in_from_desc: String? = parcel.readString()

            var signed_in_from_name: String? = parcel.readString()

            var from: String? = parcel.readString()

            var sender: String? = parcel.readString()

            var extra_info: String? = parcel.readString()

            // Flag 0 means actions was null. Otherwise the next int is the element count. An empty
            // list is written as 1 then 0 and comes back empty, not null.
            val mact: ArrayList<ActionBtnModel>? = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()

                val arrayList = ArrayList<ActionBtnModel>(size)

                for (i in 0 until size) {
                    // Each element reads its own bytes from the shared parcel position, so this
                    // loop depends on ActionBtnModel reading exactly what its writeToParcel wrote.
                    arrayList.add(ActionBtnModel.CREATOR.createFromParcel(parcel))
                }

                arrayList
            }

            // The same flag-then-record layout as actions, with no count.
            val answer_sharie_visitor: AnswerShareVisitorModel? =
                if (parcel.readInt() == 0) { null }
                else { AnswerShareVisitorModel.CREATOR.createFromParcel(parcel) }

            return NoticeMessageBodyModel(
                title,
                message,
                name,
                photo,
                arrived_on_desc,
                signed_in_from_desc,
                signed_in_from_name,
                from,
                sender,
                extra_info,
                mact,
                answer_sharie_visitor
            )
        }

        override fun newArray(size: Int): Array<NoticeMessageBodyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order defines the layout that CREATOR.createFromParcel expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)

        out.writeString(message)

        out.writeString(name)

        out.writeString(photo)

        out.writeString(arrived_on_desc)

        out.writeString(signed_in_from_desc)

        out.writeString(signed_in_from_name)

        out.writeString(from)

        out.writeString(sender)

        out.writeString(extra_info)

        // For a list of two actions the parcel holds 1, then 2, then each action's own fields in
        // list order.
        if (actions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(actions.size)
            actions.forEach { item ->
                item.writeToParcel(out, flags)
            }
        }

        if (this.answer_share_visitor == null) {
            out.writeInt(0)
        } else {
            // Flag 1 tells the reader that a nested AnswerShareVisitorModel record follows.
            out.writeInt(1)
            this.answer_share_visitor.writeToParcel(out,flags)
        }

    }

}
