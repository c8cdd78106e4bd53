/*
 * Holds one question page (its kind, titles, options, group selectors and answer) and lets Android
 * pass it between components by flattening it into a Parcel and rebuilding it from one.
 * writeToParcel and the Parcel constructor must keep the same field order. Each nullable
 * non-string field is preceded by an int flag, 0 for null and 1 for present, and the list also
 * writes its size after that flag.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class BasicQuestionModel(
    val identifier: String? = null,
    val page_type: PageType? = null,
    val page_title: String? = null,
    val page_subtitle: String? = null,
    val required: Boolean? = null,
    val question_options: BasicQuestionOptionsModel? = null,
    val show_zone_other: Boolean? = null,
    val group_selector_list: List<GroupSelectorModel>? = null,
    val answer: String? = null
) : Parcelable {

    /**
     * Each value string equals its constant's name; the parcel code stores the name, not this
     * value.
     */
    enum class PageType(val value: String) {
        TimeSelect("TimeSelect"),
        Options("Options"),
        ListSelector("ListSelector"),
        Request("Request"),
        Text("Text"),
        image("image")
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so a read out of order shifts
     * every later field. For page_type the flag comes first, then the stored name goes to valueOf,
     * which throws if no constant has that name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it==0) null else PageType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it==0) null else parcel.readInt()!=0 },
        parcel.readInt().let { if (it==0) null else BasicQuestionOptionsModel.createFromParcel(parcel) },
        parcel.readInt().let { if (it==0) null else parcel.readInt()!=0 },
        parcel.readInt().let { if (it==0) null else ArrayList<GroupSelectorModel>().apply {
            // The count is read once, when the range is built, and then each element is read in
            // turn. For example, flag 1 followed by count 2 reads two GroupSelectorModel entries.
            for (i in 0 until parcel.readInt()) {
                add(GroupSelectorModel.CREATOR.createFromParcel(parcel))
            }
        } },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // A null page_type writes only the 0 flag; otherwise it writes 1 and the constant's name,
        // which the constructor turns back into the enum.
        page_type.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeString(it.name) } }
        parcel.writeString(page_title)
        parcel.writeString(page_subtitle)
        // A Boolean takes up to two ints: the presence flag, then 1 for true or 0 for false. A
        // null required writes a single 0.
        required.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(if(it) 1 else 0) } }
        // The nested options are written inline by their own writeToParcel, so the constructor
        // must call BasicQuestionOptionsModel.createFromParcel at this same point.
        question_options.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); it.writeToParcel(parcel,flags) } }
        show_zone_other.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(if(it) 1 else 0) } }
        group_selector_list.let { if (it==null) parcel.writeInt(0).run { } else parcel.run { writeInt(1); writeInt(it.size); for (e in it) e.writeToParcel(parcel,flags) } }
        parcel.writeString(answer)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<BasicQuestionModel> {
        override fun createFromParcel(parcel: Parcel): BasicQuestionModel {
            return BasicQuestionModel(parcel)
        }

        override fun newArray(size: Int): Array<BasicQuestionModel?> {
            return arrayOfNulls(size)
        }
    }

}
