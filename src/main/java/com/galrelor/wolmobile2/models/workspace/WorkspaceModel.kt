/*
 * Holds one selectable workspace and moves it across Android Parcels. writeToParcel writes the
 * fields in declaration order, with 1/0 presence markers before the nullable availability and
 * zone, and Creator reads them back in that same order. getWorkspaceName builds a display label
 * from the zone name and the workspace name.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable
import com.galrelor.wolmobile2.models.ZoneModel

data class WorkspaceModel(
    var id: String? = null,
    var name: String? = null,
    var available: Boolean? = null,
    var zone: ZoneModel? = null,
    var local_selected: Boolean = false,
    var floor_plan: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        available?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        zone?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // local_selected cannot be null, so it is written as a single 0/1 int with no presence
        // marker.
        parcel.writeInt(if (local_selected) 1 else 0)
        parcel.writeString(floor_plan)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getWorkspaceName(): String {
        // Zone "A" with name "Desk 3" gives "A - Desk 3", no zone gives " - Desk 3", and an empty
        // or null name gives just "A".
        val zoneDescription = zone?.name ?: ""
        val nameDescription = if (!name.isNullOrEmpty()) {
            " - $name"
        } else {
            ""
        }
        return "$zoneDescription$nameDescription"
    }

    class Creator : Parcelable.Creator<WorkspaceModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceModel {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the order
            // they were written.
            return WorkspaceModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else ZoneModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WorkspaceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
