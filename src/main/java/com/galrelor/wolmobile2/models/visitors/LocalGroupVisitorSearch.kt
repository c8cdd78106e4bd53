/*
 * Packs a section label and an optional list of visitor search results into an Android Parcel and
 * rebuilds them in the same field order. Each visitor record is written inline by
 * VisitorSearchModel's own writeToParcel and read back by its CREATOR, so the two must agree on
 * that record's layout.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class LocalGroupVisitorSearch(
    var section: String?,
    var visitors: MutableList<VisitorSearchModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then item count, then each visitor
        parcel.readInt().let {
            if (it == 0) null else MutableList(parcel.readInt()) { VisitorSearchModel.CREATOR.createFromParcel(parcel) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section)
        // The local copy lets the mutable property be smart-cast to non-null. An empty list writes
        // 1 then 0 and reads back as an empty list, not null.
        val visitors = visitors
        if (visitors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(visitors.size)
            for (model in visitors) model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalGroupVisitorSearch> {
        override fun createFromParcel(parcel: Parcel): LocalGroupVisitorSearch {
            return LocalGroupVisitorSearch(parcel)
        }

        override fun newArray(size: Int): Array<LocalGroupVisitorSearch?> {
            return arrayOfNulls(size)
        }
    }
}
