/*
 * Parcels one location with its id, name, nullable flag and nullable visitor list. Each nullable
 * non-string field is written as a 1/0 presence int before its value. createFromParcel reads the
 * fields in exactly the order writeToParcel emits them. Visitors are nested by calling
 * VisitorBasicModel's own writeToParcel and CREATOR, so that type's layout must also stay in step.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorLocation(
    var location_id: Int?,
    var location_name: String?,
    var vprcq_enabled: Boolean?,
    var visitors: List<VisitorBasicModel>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VisitorLocation> {
        override fun createFromParcel(parcel: Parcel): VisitorLocation {
            val locationId = if (parcel.readInt() == 0) null else parcel.readInt()
            val locationName = parcel.readString()
            // The Boolean takes up to two ints, presence then value, so null parcels as 0, false
            // as 1 0 and true as 1 1.
            val vprqEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val visitors = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val tempVisitors = ArrayList<VisitorBasicModel>(count)
                repeat(count) {
                    tempVisitors.add(VisitorBasicModel.CREATOR.createFromParcel(parcel))
                }
                tempVisitors
            }
            return VisitorLocation(locationId, locationName, vprqEnabled, visitors)
        }

        override fun newArray(size: Int): Array<VisitorLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        location_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(location_name)

        vprcq_enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) { 1 } else { 0 })
        } ?: parcel.writeInt(0)

        // The count comes before the elements so the reader can size its ArrayList and know how
        // many nested records to consume before the parcel ends.
        visitors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { visitor ->
                visitor.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }
}
