/*
 * Carries one workspace's details, including its nullable location, zone and booked times, across
 * Android Parcel boundaries. writeToParcel writes the fields in a fixed order, putting a 1/0
 * presence marker before each nullable boolean, nested model and list. Creator.createFromParcel
 * reads the same sequence back in that order, so any field change must be made on both sides.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable
import com.galrelor.wolmobile2.models.ZoneModel

data class WorkspaceInfoModel(
    val id: String?,
    val name: String?,
    val availability: Boolean?,
    val location_basic: LocationBasicModel?,
    val zone: ZoneModel?,
    val zonegroup_name: String?,
    val booked_times: List<WorkspaceBookedTimeModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // A Boolean? takes two ints, a presence flag and then the value, so false is written as
        // 1,0 and null as a lone 0.
        availability?.let{
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        location_basic?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        zone?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(zonegroup_name)
        // The list is written as flag, count, then each element; an empty list gives 1,0 and comes
        // back empty, while null gives 0 and comes back null.
        booked_times?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkspaceInfoModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceInfoModel {
            val id: String? = parcel.readString()
            val name: String? = parcel.readString()
            val availability: Boolean? = parcel.readInt().let {
                if (it == 0)
                    null
                else
                    (if (parcel.readInt() != 0) true else false)
            }
            // Each nested model is read through its own CREATOR right after its flag, so its
            // fields must sit exactly at this point in the stream.
            val location_basic: LocationBasicModel? = if (parcel.readInt() == 0) null else LocationBasicModel.CREATOR.createFromParcel(parcel)
            val zone: ZoneModel? = if (parcel.readInt() == 0) null else ZoneModel.CREATOR.createFromParcel(parcel)
            val zonegroup_name: String? = parcel.readString()
            val hasBookedTimes = parcel.readInt()
            var booked_times: MutableList<WorkspaceBookedTimeModel>? = null
            if (hasBookedTimes != 0) {
                val booked_times_size = parcel.readInt()
                booked_times = mutableListOf()
                for (i in 0 until booked_times_size) {
                    val workspaceBooked = WorkspaceBookedTimeModel.CREATOR.createFromParcel(parcel)
                    booked_times.add(workspaceBooked)
                }
            }
            return WorkspaceInfoModel(id, name, availability, location_basic, zone, zonegroup_name, booked_times)
        }

        override fun newArray(size: Int): Array<WorkspaceInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = WorkspaceInfoModel.Creator()
    }
}
