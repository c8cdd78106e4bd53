/*
 * Wraps the list of zone groups so it can be passed through an Android Parcel. writeToParcel
 * writes a presence flag, the group count and each group in turn. Creator rebuilds the list by
 * reading the same flag and count, then that many groups through the group model's CREATOR.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class WorkspaceListModel(
    var zone_groups: List<WorkspaceZoneGroupModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        zone_groups?.let {z ->
            parcel.writeInt(1)
            parcel.writeInt(z.size)
            for (i in z) {
                i.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkspaceListModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceListModel {
            val isZone_Groups = parcel.readInt()
            var zoneGroup: MutableList<WorkspaceZoneGroupModel>? = null
            // A zero flag leaves the list null and no count is read; a flag of 1 with a count of 0
            // gives an empty list.
            if (isZone_Groups != 0) {
                val zoneGroup_size = parcel.readInt()
                zoneGroup = mutableListOf()
                for (i in 0 until zoneGroup_size) {
                    WorkspaceZoneGroupModel.CREATOR.createFromParcel(parcel)
                        .let {
                            zoneGroup.add(it)
                        }
                }
            }
            return WorkspaceListModel(
                zoneGroup
            )
        }

        override fun newArray(size: Int): Array<WorkspaceListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
