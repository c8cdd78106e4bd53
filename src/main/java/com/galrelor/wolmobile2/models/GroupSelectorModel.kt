/*
 * Pairs a title with an optional list of selectors and writes both to a Parcel; createFromParcel
 * reads the title, a presence flag, a count and then that many selectors, in the same order
 * writeToParcel uses.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class GroupSelectorModel(
    val title: String? = null,
    var selector_list: List<SelectorModel>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)

        // Null and empty lists stay distinct: null writes flag 0, while an empty list writes 1 and
        // then a count of 0, so the reader rebuilds an empty ArrayList.
        if (selector_list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(selector_list!!.size)
            for (selector in selector_list!!) {
                selector.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GroupSelectorModel> {
        override fun createFromParcel(parcel: Parcel): GroupSelectorModel {
            return GroupSelectorModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<SelectorModel>(count).apply { for (i in 0 until count) add(SelectorModel.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<GroupSelectorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupSelectorModel> = Creator()
    }
}
