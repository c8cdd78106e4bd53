/*
 * Wraps a nullable list of VisitorLocation for parceling. The list is written as a presence flag,
 * then a count, then each location's own parcel data in order. createFromParcel reads the same
 * sequence back and hands each element to VisitorLocation.CREATOR.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorListModel (
    var visitor_locations: List<VisitorLocation>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VisitorListModel> {
        override fun createFromParcel(parcel: Parcel): VisitorListModel {
            // A 0 flag means the list was null, so no count follows. An empty list writes 1 then a
            // count of 0 and comes back as an empty list, not as null.
            val visitorLocations = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val tempArray = ArrayList<VisitorLocation>(count)
                repeat(count) {
                    tempArray.add(VisitorLocation.CREATOR.createFromParcel(parcel))
                }
                tempArray
            }
            return VisitorListModel(visitorLocations)
        }

        override fun newArray(size: Int): Array<VisitorListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        visitor_locations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { visitor ->
                visitor.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0
}
