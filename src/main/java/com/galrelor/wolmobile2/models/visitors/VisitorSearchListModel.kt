/*
 * Wraps a nullable list of visitor search results so the whole list can pass through an Android
 * Parcel in one object. The writer puts a presence flag, then the size, then each element through
 * VisitorSearchModel's own writeToParcel, and the Parcel constructor reads them back in that same
 * order.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorSearchListModel(var visitors: List<VisitorSearchModel>?): Parcelable {
    // The list is preceded by a 0 (null) / 1 (present) flag and its size.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<VisitorSearchModel>().also { list ->
                val size = parcel.readInt()
                // A size of 3 reads three elements one after another, while a size of 0 yields an
                // empty list rather than null.
                for (i in 0 until size) {
                    list.add(VisitorSearchModel.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val visitors = this.visitors
        if (visitors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitors.size)
            for (model in visitors) {
                // Each element appends its own fields, which must be exactly what
                // VisitorSearchModel.CREATOR reads back.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorSearchListModel> {
        override fun createFromParcel(parcel: Parcel): VisitorSearchListModel {
            return VisitorSearchListModel(parcel)
        }

        override fun newArray(size: Int): Array<VisitorSearchListModel?> {
            return arrayOfNulls(size)
        }
    }

}
