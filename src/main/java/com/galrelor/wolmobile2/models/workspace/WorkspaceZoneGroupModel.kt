/*
 * Describes a zone group with its workspace counts and zones, and serialises it to an Android
 * Parcel. writeToParcel writes the name, then each nullable count as a presence flag plus value,
 * then a flag, count and the zones in order. Creator reads exactly that sequence back and hands
 * each zone to WorkspaceZoneModel's CREATOR.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class WorkspaceZoneGroupModel(
    var name: String? = null,
    var workspace_available: Int? = null,
    var workspace_total: Int? = null,
    var zones: List<WorkspaceZoneModel>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // An Int? also needs a flag, so an available count of 0 is written as 1,0 and read back as
        // 0, whereas null is a single 0 and is read back as null.
        workspace_available?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        workspace_total?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        zones?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (workspace_Zone in it){
                workspace_Zone.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkspaceZoneGroupModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceZoneGroupModel {
            val name: String? = parcel.readString()
            val workspaceAvailable: Int? = parcel.readInt()
                .let { if (it == 0) null else parcel.readInt() }
            val workplaceTotal: Int? = parcel.readInt()
                .let { if (it == 0) null else parcel.readInt() }
            // With a zero flag no count is read and zones stays null; otherwise exactly zonesSize
            // zones are read from the parcel.
            val remoteZones = parcel.readInt()
            var zones: MutableList<WorkspaceZoneModel>? = null
            if (remoteZones != 0) {
                val zonesSize = parcel.readInt()
                zones = mutableListOf()
                for (i in 0 until zonesSize) {
                    val zone: WorkspaceZoneModel =
                        WorkspaceZoneModel.CREATOR.createFromParcel(parcel)
                    zones.add(zone)
                }
            }
            return WorkspaceZoneGroupModel(
                name,
                workspaceAvailable,
                workplaceTotal,
                zones
            )
        }

        override fun newArray(size: Int): Array<WorkspaceZoneGroupModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
